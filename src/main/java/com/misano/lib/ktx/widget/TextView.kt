package com.misano.lib.ktx.widget

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.EditText
import android.widget.TextView
import util.ConditionUtil
import app.format.getDrawableOrNull

/**
 * Directions are indices into compoundDrawablesRelative: 0 start, 1 top, 2 end, 3 bottom. No
 * arguments clears all four; unknown indices are ignored.
 */
fun TextView.removeCompoundDrawables(vararg directions: Int) {
    // The current drawables are read first so that sides not named keep what they had.
    var start: Drawable? = compoundDrawablesRelative[0]
    var top: Drawable? = compoundDrawablesRelative[1]
    var end: Drawable? = compoundDrawablesRelative[2]
    var bottom: Drawable? = compoundDrawablesRelative[3]
    // No directions means clear all four sides, not none.
    if (directions.isEmpty()) {
        start = null
        top = null
        end = null
        bottom = null
    } else {
        // A repeated index only clears its side again, so duplicates are harmless.
        for (index in directions) {
            when (index) {
                0 -> start = null
                1 -> top = null
                2 -> end = null
                3 -> bottom = null
            }
        }
    }
    // Relative setters are used so start and end follow layout direction instead of left and
    // right.
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}


/**
 * Null only when the editable text is null.
 */
fun EditText.getTextString(): String? {
    return text?.toString()
}


/**
 * A null typeface means the default family in the given style, so a custom font set earlier is
 * replaced.
 */
fun TextView.setBold(bold: Boolean) {
    setTypeface(null, ConditionUtil.select(bold, Typeface.BOLD, Typeface.NORMAL))
}


/**
 * 扩展函数：为 EditText 设置文本并将光标定位到末尾
 */
fun EditText.setTextAndMoveCursorToEnd(text: String?) {
    // 设置文本
    setText(text)

    // 将光标移到文本末尾 (the text kept, which a length filter may have cut short)
    setSelection(this.text.length)
}

/**
 * 扩展函数：设置 TextView 的复合 Drawable（保留原有 Drawable）
 *
 * @param start 左侧 Drawable（null 时保留原值）
 * @param top 顶部 Drawable（null 时保留原值）
 * @param end 右侧 Drawable（null 时保留原值）
 * @param bottom 底部 Drawable（null 时保留原值）
 */
fun TextView.setCompoundDrawablesKeepingDefaults(
    start: Drawable?,
    top: Drawable?,
    end: Drawable?,
    bottom: Drawable?
) {
    // 设置复合 Drawable，null 时使用原值
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(
        start ?: compoundDrawablesRelative[0],
        top ?: compoundDrawablesRelative[1],
        end ?: compoundDrawablesRelative[2],
        bottom ?: compoundDrawablesRelative[3]
    )
}


/**
 * 扩展函数：通过 Drawable id 设置 TextView 的复合 Drawable
 *
 * @param start 左侧 Drawable id（null 表示不修改）
 * @param top 顶部 Drawable id（null 表示不修改）
 * @param end 右侧 Drawable id（null 表示不修改）
 * @param bottom 底部 Drawable id（null 表示不修改）
 */
fun TextView.setCompoundDrawableResIds(
    start: Int? = 0,
    top: Int? = 0,
    end: Int? = 0,
    bottom: Int? = 0
) {
    // 先获取 Drawable（注意：getDrawable 可能返回 null）
    val startDrawable = start.getDrawableOrNull(context)
    // Ids that resolve to null leave the current drawable on that side in place.
    val topDrawable = top.getDrawableOrNull(context)
    val endDrawable = end.getDrawableOrNull(context)
    val bottomDrawable = bottom.getDrawableOrNull(context)

    // 调用扩展函数（自动处理 null 值）
    this.setCompoundDrawablesKeepingDefaults(startDrawable, topDrawable, endDrawable, bottomDrawable)
}

package app.format

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import java.math.RoundingMode
import appcontext.AppContextInit

/**
 * 将 Int 类型资源 ID 转换为 Drawable，0 或 null 返回 null。
 */
fun Int?.getDrawableOrNull(context: Context): Drawable? =
    if (this == null || this == 0) null else ContextCompat.getDrawable(context, this)

fun dpToPx(dp: Float): Int {
    val scale = AppContextInit.getContext()?.resources?.displayMetrics?.density
    // Adds 0.5 before truncation to round to the nearest pixel, e.g. 10dp at density 2.75 gives
    // 27.5 + 0.5, so 28. Returns 0 when there is no context.
    return if (scale != null) (dp * scale + 0.5f).toInt() else 0
}

fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

fun pxToDp(px: Int): Float {
    val scale = AppContextInit.getContext()?.resources?.displayMetrics?.density
    // No rounding offset: the Float keeps the exact value, so 28px at density 2.75 gives about 10.18.
    return if (scale != null) (px / scale) else 0f
}

fun Float.roundFloat(scale: Int, roundingMode: RoundingMode = RoundingMode.HALF_UP): Float {
    // Builds the BigDecimal from the string form so binary float noise does not affect rounding,
    // e.g. 2.675f at scale 2 gives 2.68.
    val bigDecimal = BigDecimal(this.toString())
    val roundedDecimal = bigDecimal.setScale(scale, roundingMode)
    return roundedDecimal.toFloat()
}

fun Double.formatDouble(): String = this.toString().trimTrailingZeros()

fun Float.formatFloat(): String = this.toString().trimTrailingZeros()

fun String.trimTrailingZeros(): String {
    if (!this.contains(".")) return this
    return this.split(".").let { parts ->
        val integerPart = parts[0]
        // Strips trailing zeros and drops the decimal part entirely if nothing remains, e.g. "3.0"
        // gives "3" and "3.50" gives "3.5".
        val decimalPart = parts[1].dropLastWhile { it == '0' }.takeIf { it.isNotEmpty() }
        decimalPart?.let { "$integerPart.$it" } ?: integerPart
    }
}

/**
 * The helpers above for callers that name them as NumericUtils.x(value).
 */
object NumericUtils {
    fun formatFloat(value: Float): String = value.formatFloat()

    fun roundFloat(value: Float, scale: Int): Float = value.roundFloat(scale)

    fun pxToDp(px: Int): Float = app.format.pxToDp(px)
}

package com.yb.common.util

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import items.BaseItem

/**
 * Describes one menu entry: a text and an icon resource plus the action run on the activity it is
 * picked over.
 */
class MenuItem(
    @param:DrawableRes val iconId: Int,
    @StringRes titleRes: Int,
    private val action: Context.() -> Unit
) : BaseItem(titleRes) {
    override fun onClick(context: Context) = context.action()
}

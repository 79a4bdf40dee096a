package com.yb.common.util

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import items.BaseItem

/**
 * Describes one menu entry: a text and an icon resource plus the click handler for its view.
 */
class MenuItem(
    @param:StringRes val textRes: Int,
    @param:DrawableRes val iconRes: Int,
    val onClick: (View) -> Unit
) : BaseItem()

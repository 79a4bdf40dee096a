package ui

import android.view.View

/**
 * Padding by side: 1 left, 2 top, 3 right, 4 bottom.
 */
object ViewPaddingUtils {
    @JvmStatic
    fun getPadding(view: View, side: Int): Int = when (side) {
        1 -> view.paddingLeft
        2 -> view.paddingTop
        3 -> view.paddingRight
        4 -> view.paddingBottom
        else -> throw IllegalArgumentException("side $side")
    }

    @JvmStatic
    fun setPadding(view: View, value: Int, side: Int) {
        view.setPadding(
            if (side == 1) value else view.paddingLeft,
            if (side == 2) value else view.paddingTop,
            if (side == 3) value else view.paddingRight,
            if (side == 4) value else view.paddingBottom,
        )
    }
}

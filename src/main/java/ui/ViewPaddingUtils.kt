package ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar looks, and padding by side: 1 left, 2 top, 3 right, 4 bottom.
 */
object ViewPaddingUtils {
    /**
     * Content is drawn under a transparent status bar; fits-system layouts pad for it.
     */
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        // Passing false lets content draw behind the system bars, and the transparent colour lets
        // it show through.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * As setTransparentStatusBar, with the navigation bar transparent too.
     */
    @JvmStatic
    fun applyEdgeToEdge(activity: Activity) {
        setTransparentStatusBar(activity)
        activity.window.navigationBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setStatusBarDarkText(activity: Activity, dark: Boolean) {
        // true means a light status bar, which gets dark icons and text.
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }

    /**
     * A side outside 1 to 4 throws IllegalArgumentException.
     */
    @JvmStatic
    fun getPadding(view: View, side: Int): Int = when (side) {
        1 -> view.paddingLeft
        2 -> view.paddingTop
        3 -> view.paddingRight
        4 -> view.paddingBottom
        else -> throw IllegalArgumentException("side $side")
    }

    /**
     * The other sides keep their padding; a side outside 1 to 4 changes nothing.
     */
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

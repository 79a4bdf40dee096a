package screen

import appcontext.AppContextInit

object ScreenUtil {
    @JvmStatic
    fun getScreenWidth(): Int = AppContextInit.get().resources.displayMetrics.widthPixels

    /**
     * The system status bar height in pixels, 0 when the system declares none.
     */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = AppContextInit.get().resources
        // Looked up by name because this dimen is internal to the platform and is not in the
        // public R.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}

package app.router

import android.app.Application

/**
 * The app's environment: server address, debug and production flags, and the application.
 */
interface DebugService {
    fun baseUrl(): String

    fun isDebuggable(): Boolean

    fun isProduction(): Boolean

    fun application(): Application

    /** The same application, read as a property. */
    val application: Application
        get() = application()

    /** The debuggable flag under the names its other callers use. */
    fun isDebug(): Boolean = isDebuggable()

    /**
     * isDebug and isDebugMode both delegate here, so overriding isDebuggable changes all three.
     */
    fun isDebugMode(): Boolean = isDebuggable()

    /** The dialogs' theme. */
    val dialogStyle: Int
        get() = com.yb.basic.R.style.BaseDialogStyle
}

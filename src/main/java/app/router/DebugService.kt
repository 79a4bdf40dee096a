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
}

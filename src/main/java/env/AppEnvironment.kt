package env

import app.router.RouterServiceAccessor

/**
 * The build the app runs as.
 */
object AppEnvironment {

    /**
     * Lets Java callers write AppEnvironment.getInstance() as they would for any singleton.
     */
    @JvmStatic
    fun getInstance(): AppEnvironment = this

    /** A release build: the app's DebugService reports production. */
    fun isRelease(): Boolean = RouterServiceAccessor.getDebugService().isProduction()
}

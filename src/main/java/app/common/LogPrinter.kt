package app.common

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import appcontext.AppContextInit

/**
 * Shows the app's messages to the user as a toast; a priority above 0 shows it longer.
 */
object LogPrinter {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun log(text: String, priority: Int = 0) {
        val duration = if (priority > 0) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        // Posted to the main looper, so log may be called from any thread. A missing app context
        // throws there, not at the caller.
        mainHandler.post { Toast.makeText(AppContextInit.get(), text, duration).show() }
    }

    /** A warning for the user, shown briefly. */
    @JvmStatic
    fun warn(text: String) = log(text)

    /** An error for the user, shown longer. */
    @JvmStatic
    fun error(text: String) = log(text, 1)
}

/*
 * Sends strings to LogPrinter, with a variant that logs only when the debug service reports
 * debuggable, and wraps a string as an HTML body.
 */
package app.extensions

import app.router.RouterServiceAccessor.getDebugService
import app.common.LogPrinter

fun String.logMessage(priority: Int = 0) {
    LogPrinter.log(this, priority)
}

fun String.logDebug(priority: Int = 0) {
    // The debug service is looked up through the service locator on every call.
    if (getDebugService().isDebuggable()) {
        logMessage(priority)
    }
}

/**
 * The viewport tag turns off zooming, and the style shrinks images to the page width and lets long
 * words break anywhere.
 */
fun String.wrapInHtml(): String = "<html><header>" +
        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">" +
        "<style>img{max-width:100%;width:auto;height:auto;}" +
        " *{\n" +
        "   word-break:break-all;\n" +
        "  }</style></header>" +
        "<body>$this</body></html>"

package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import appcontext.AppContextInit

/**
 * The system clipboard, through the app context.
 */
object ClipboardUtil {

    /**
     * Fetched per call; without a clipboard service, reads return null and copies do nothing.
     */
    private val manager: ClipboardManager?
        get() = AppContextInit.get().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    /** What the clipboard holds, or null when it is empty. */
    @JvmStatic
    fun primaryClip(): ClipData? = manager?.primaryClip

    @JvmStatic
    fun copyText(text: CharSequence) {
        manager?.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}

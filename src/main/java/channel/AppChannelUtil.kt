package channel

import android.content.Context
import app.ui.getMetaDataString

/**
 * The distribution channel, from the manifest meta-data CHANNEL.
 */
object AppChannelUtil {
    @JvmStatic
    fun getChannel(context: Context): String = context.getMetaDataString("CHANNEL")

    /**
     * The channel as it is shown in logs.
     */
    @JvmStatic
    fun getChannelName(context: Context): String = getChannel(context)

    /**
     * Case-insensitive: "hg" and "Hg" also count as HG.
     */
    @JvmStatic
    fun isHgChannel(context: Context): Boolean = getChannel(context).equals("HG", ignoreCase = true)
}

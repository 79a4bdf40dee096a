package config

import appcontext.AppContextInit
import com.yb.common.R

/**
 * Where the invite poster's base image is served; the setting share.posterUrl, when set, names
 * another place (runs and tests point it at the stand-in server).
 */
object ShareConfig {
    /**
     * The property is read on every call, and whenever it is set it wins over the string resource.
     */
    fun currentBaseUrl(): String = System.getProperty("share.posterUrl") ?: AppContextInit.getString(R.string.share_poster_url)
}

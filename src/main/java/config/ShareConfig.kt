package config

import appcontext.AppContextInit
import com.yb.common.R

/**
 * Where the invite poster's base image is served.
 */
object ShareConfig {
    fun currentBaseUrl(): String = AppContextInit.getString(R.string.share_poster_url)
}

package ad

import com.yb.adx.constant.AdSdkTypeEnum

/**
 * The app's settings for the ad layer, registered with the locator where the app starts.
 */
interface AdConfig {
    fun isSplashAdForbidden(): Boolean

    /** Splash timeout in milliseconds. */
    fun timeout(): Long

    fun isProduction(): Boolean

    fun isDebugEnabled(): Boolean

    /**
     * Also decides leagueType below, so changing the type changes which union the backend is told.
     */
    fun sdkType(): AdSdkTypeEnum

    fun publicKey(): String

    fun sdkVersion(): Pair<Int, String>

    fun title(): String?

    fun accountCode(): String?

    fun registerTime(): String?

    fun getAppId(): Int

    /** The ad union the backend knows this app's mediation SDK by. */
    val leagueType: Int
        get() = sdkType().leagueType
}

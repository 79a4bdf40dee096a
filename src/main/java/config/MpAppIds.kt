package config

/**
 * The app's id on the ad middle platform.
 */
object MpAppIds {
    /**
     * A const val, so Java code and annotations can use it as a constant.
     */
    const val mpAppId = "1001"
}

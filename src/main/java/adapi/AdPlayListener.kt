package adapi

import com.yb.adx.bean.AdxInfo

/**
 * What happens to a shown ad. onClose gets true when the ad ran its course: rewarded for a video,
 * closed normally for a splash or interstitial.
 */
fun interface AdPlayListener {
    /**
     * The one abstract member, so a lambda can implement the listener.
     */
    fun onClose(completed: Boolean)

    fun onError(code: String, msg: String) {}

    fun onShow(adxInfo: AdxInfo) {}

    fun onClick(adxInfo: AdxInfo) {}

    fun onCanceled(earlyExit: Boolean) {}

    fun onRewarded() {}
}

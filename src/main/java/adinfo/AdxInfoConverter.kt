package adinfo

import com.misano.lib.ktx.text.toMD5
import com.velrilio.sdk.models.AdInfo
import com.yb.adx.bean.AdxInfo
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.constant.LeaguePlatformEnum

/**
 * Turns the mediation SDK's info about a filled ad into the ad layer's AdxInfo.
 */
object AdxInfoConverter {
    /**
     * Uses the same lookup as convert, so names match AdxInfo's platform name.
     */
    fun getChannelName(channelId: Int): String = LeaguePlatformEnum.ofChannel(channelId).platformName

    fun convert(adInfo: AdInfo, adType: AdTypeEnum): AdxInfo {
        val platform = LeaguePlatformEnum.ofChannel(adInfo.networkId)
        // The network placement id fills two fields. Integer division truncates the cents: "250"
        // becomes 2. A missing or non-integer eCPM such as "2.5" becomes 0.
        return AdxInfo(
            adInfo.placementId,
            platform,
            adInfo.networkPlacementId.orEmpty(),
            platform.platformName,
            adInfo.networkPlacementId.orEmpty(),
            // eCPM comes in cents
            (adInfo.geteCPM()?.toIntOrNull() ?: 0) / 100,
            adInfo.currency.orEmpty(),
            adInfo.loadId.orEmpty(),
            adInfo.groupId.orEmpty(),
            adType,
            getMd5(adInfo)
        )
    }

    /** The request's load id hashed, or "" when the SDK gave none. */
    fun getMd5(adInfo: AdInfo): String = adInfo.loadId?.takeIf { it.isNotEmpty() }?.toMD5().orEmpty()
}

fun AdInfo.convert(adType: AdTypeEnum): AdxInfo = AdxInfoConverter.convert(this, adType)

fun AdInfo.md5(): String = AdxInfoConverter.getMd5(this)

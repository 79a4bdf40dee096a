/*
 * A flag counts as on only when it equals 1, and null info reads as off. getPlacementId gives the
 * first matching policy's placement id, or null.
 */
package strategy

import com.yb.adx.bean.ChannelInfoVo

/**
 * Reads the backend's channel strategy.
 */
object AdUtils {
    fun getPlacementId(info: ChannelInfoVo?, type: Int): String? =
        info?.policyDetails?.firstOrNull { it.type == type }?.placementId

    fun isComplianceChannel(info: ChannelInfoVo?): Boolean = info?.isCompliance == 1

    fun isAdEnabledChannel(info: ChannelInfoVo?): Boolean = info?.excitationSwitch == 1

    fun isAttributedChannel(info: ChannelInfoVo): Boolean = info.isSource == 1
}

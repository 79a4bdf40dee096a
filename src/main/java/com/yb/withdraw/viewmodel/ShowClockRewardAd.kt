/*
 * Shows a rewarded video of the withdraw clock type and suspends until it returns; a non-null
 * result is then checked against the limited withdraw super red trigger.
 */
package com.yb.withdraw.viewmodel

import androidx.fragment.app.FragmentActivity
import com.yb.common.constant.VideoAdTypeEnum
import com.yb.common.interfaces.AdSdkProvider
import com.yb.common.util.AppSuperRedCore

internal suspend fun showClockRewardAd(activity: FragmentActivity) {
    val adSdkApi = AdSdkProvider.getCore()
    val rewardResult = adSdkApi.showRewardVideo(activity, VideoAdTypeEnum.WITHDRAW_CLOCK, "rv009")
    if (rewardResult != null) {
        // 有奖励时触发超红
        with(AppSuperRedCore) { rewardResult.checkTriggerLimitWithdrawSuperRed(activity) }
    }
}

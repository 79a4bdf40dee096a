/*
 * Plays the rewarded video for a task and picks one of two paths by flag. Tasks not flagged
 * DOWNLOAD_APP use playVideoAdFinish and go straight to videoFinishHandler when it calls back.
 * DOWNLOAD_APP tasks first request a permission through AppCountQueryRunner. They then play the ad
 * with error, click and complete callbacks that share one click flag.
 */
package com.yb.red.core

import androidx.fragment.app.FragmentActivity
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.SuperRedFlagEnum
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import com.yb.red.util.AppCountQueryRunner
import kotlin.jvm.internal.Ref.BooleanRef
import config.SuperRedConfig
import handler.SuperRedVideoDelegate

/** 播放激励广告 */
internal suspend fun videoAdFlow(
    info: SuperRedInfo,
    activity: FragmentActivity,
    delegate: SuperRedVideoDelegate,
    config: SuperRedConfig,
    dialog: ISuperRedVideoTaskDialog
) {
    if (info.flag != SuperRedFlagEnum.DOWNLOAD_APP) {
        // 不需要去验证任务状态的广告
        delegate.playVideoAdFinish(activity, info) {
            videoFinishHandler(dialog, info)
        }
        return
    }
    val appCountQueryRunner = AppCountQueryRunner()
    // The same BooleanRef reaches the click and complete handlers, so a click recorded by
    // videoClickHandler makes videoCompleteHandler return early.
    val click = BooleanRef()
    // 需要去验证任务状态的广告
    appCountQueryRunner.requestPermission(activity)
    delegate.playVideoAd(activity, info,
        onError = { code, msg -> videoPlayFailedHandler(config, info, activity, dialog, code, msg) },
        onClick = { videoClickHandler(click, info, activity, dialog) },
        onComplete = { videoCompleteHandler(click, config, info, activity, dialog) }
    )
}

/*
 * Runs when a DOWNLOAD_APP video finishes playing. It does nothing unless the stored info is still
 * at VIDEO_AD and the ad was never clicked. Otherwise it calls the configured download-experience
 * callback and, if that returns true, shows the video ad again.
 */
package com.yb.red.core

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.SuperRedStage
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import kotlin.jvm.internal.Ref.BooleanRef
import config.SuperRedConfig
import app.common.LogPrinter
import debug.DebugSwitch

/**
 * 视频播放完成之后，如果用户没点击广告跳转的话就默认需要展示体验下载
 */
internal suspend fun videoCompleteHandler(
    click: BooleanRef,
    config: SuperRedConfig,
    info: SuperRedInfo,
    activity: FragmentActivity,
    dialog: ISuperRedVideoTaskDialog
) {
    if (DebugSwitch.isEnabled()) {
        Log.d("SuperRed", "视频广告播放完成，信息状态：${SuperRedSdk.currentInfo?.stage}")
    }
    val currentInfo = SuperRedSdk.currentInfo
    // A null currentInfo also fails the stage check and returns here.
    if (currentInfo?.stage != SuperRedStage.VIDEO_AD || click.element) {
        return
    }
    val experienceAppEvent = config.downloadExperience
    // Without a callback, only a warning is logged and the stage stays as it is.
    if (experienceAppEvent == null) {
        LogPrinter.warn("请点击视频中的下载体验,马上就可以领奖了哦")
        return
    }
    // The callback gets the activity and the scene type; a false result leaves the dialog as it
    // is.
    if (experienceAppEvent(activity, info.sceneType)) {
        SuperRedSdk.showSuperRedVideoAd(activity, dialog, info)
    }
}

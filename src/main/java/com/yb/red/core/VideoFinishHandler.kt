/*
 * Marks the end of a video that needs no task check. It logs this when the debug switch is on and
 * passes the dialog and info to RewardNotifier.notifyVideoFinished.
 */
package com.yb.red.core

import android.util.Log
import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import debug.DebugSwitch
import handler.RewardNotifier

/** 视频广告播放完成 */
internal suspend fun videoFinishHandler(dialog: ISuperRedVideoTaskDialog, info: SuperRedInfo) {
    if (DebugSwitch.isEnabled()) {
        Log.d("SuperRed", "视频广告播放完成")
    }
    RewardNotifier.notifyVideoFinished(dialog, info)
}

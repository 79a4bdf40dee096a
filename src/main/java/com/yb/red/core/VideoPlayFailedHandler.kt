/*
 * Handles a failed DOWNLOAD_APP video. It logs the code and message when the debug switch is on
 * and asks the config's dialog creator whether the failure calls for a flag change. If so, it
 * opens the exit-confirm dialog with the CHANGE option.
 */
package com.yb.red.core

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.ExitConfirmOptionEnum
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import config.SuperRedConfig
import debug.DebugSwitch

/** 视频广告播放失败 */
internal suspend fun videoPlayFailedHandler(
    config: SuperRedConfig,
    info: SuperRedInfo,
    activity: FragmentActivity,
    dialog: ISuperRedVideoTaskDialog, code: String, msg: String
) {
    if (DebugSwitch.isEnabled()) {
        Log.w("SuperRed", "下载完成方式视频播放失败，code=${code}, msg=${msg}")
    }
    // With no dialog creator configured, the failure goes no further than the log.
    val dialogCreator = config.dialogCreator ?: return
    // The decision rests on the creator's check of the info, code and message.
    if (dialogCreator.shouldChangeFlag(info, code, msg)) {
        SuperRedSdk.showExitConfirmDialog(activity, dialog as ISuperRedPrimaryDialog, dialogCreator, ExitConfirmOptionEnum.CHANGE)
    }
}

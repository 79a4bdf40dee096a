/*
 * Handles a click on the rewarded video by setting the shared click flag. When info.verifyProcess
 * is true it then starts watching the app count through SuperRedSdk. Otherwise it re-queries the
 * task info and shows the refreshed copy in the dialog.
 */
package com.yb.red.core

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import kotlin.jvm.internal.Ref.BooleanRef
import debug.DebugSwitch

internal suspend fun videoClickHandler(
    click: BooleanRef,
    info: SuperRedInfo,
    activity: FragmentActivity,
    dialog: ISuperRedVideoTaskDialog
) {
    if (DebugSwitch.isEnabled()) {
        Log.d("SuperRed", "视频广告有点击行为")
    }
    // This is set before any return, so videoCompleteHandler sees the click even if the query
    // below fails.
    click.element = true
    if (info.verifyProcess) {
        SuperRedSdk.startObserveAppCount(activity, dialog, info)
    } else {
        val requester = SuperRedSdk.requester ?: return
        val newInfo = requester.queryInfo(info, SuperRedSdk.remark)
        // A null result leaves both the stored info and the dialog unchanged.
        if (newInfo == null) {
            return
        }
        SuperRedSdk.updateSuperRedInfo(newInfo)
        dialog.showSuperRedInfo(newInfo)
    }
}

/*
 * Refreshes a red packet after its video: asks SuperRedSdk's requester, then stores and shows the
 * reply. With no requester or a null reply, nothing changes.
 */
package handler

import com.yb.red.bean.SuperRedInfo
import com.yb.red.core.SuperRedSdk
import com.yb.red.interfaces.ISuperRedVideoTaskDialog

object RewardNotifier {
    /** 看完一个视频：向服务端查询新的红包信息（视频数、阶段）并展示 */
    suspend fun notifyVideoFinished(dialog: ISuperRedVideoTaskDialog, info: SuperRedInfo) {
        val newInfo = SuperRedSdk.requester?.queryInfo(info, SuperRedSdk.remark) ?: return
        SuperRedSdk.updateSuperRedInfo(newInfo)
        dialog.showSuperRedInfo(newInfo)
    }
}

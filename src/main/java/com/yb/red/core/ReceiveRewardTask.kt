/*
 * Confirms the reward through SuperRedSdk.requester. On success it stores the info at stage
 * COMPLETE and may close the video task dialog.
 */
package com.yb.red.core

import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.SuperRedStage
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import config.SuperRedInfoUtil
import provider.DialogCreator

/** 领奖任务 */
internal suspend fun receiveRewardTask(
    info: SuperRedInfo,
    dialogCreator: DialogCreator,
    dialog: ISuperRedVideoTaskDialog
) {
    val requester = SuperRedSdk.requester ?: return
    // A false result ends the task without touching the stored stage or the dialog.
    if (!requester.confirmReward(info, SuperRedSdk.remark)) {
        return
    }
    SuperRedSdk.updateSuperRedInfo(SuperRedInfoUtil.withStage(info, SuperRedStage.COMPLETE))
    // Whether to close depends only on the scene type, as judged by the dialog creator.
    if (dialogCreator.shouldDismissDialog(info.sceneType)) {
        SuperRedSdk.dismissSuperRedDialog(dialog)
    }
}

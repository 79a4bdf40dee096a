/*
 * Decides whether a reward should lead to a limited-time withdraw super red dialog, and shows
 * super red dialogs through the SDK provider. The trigger checks read the reward's trigger flag,
 * map it to an ad key and pass the flag on as the dialog remark. When a limited dialog completes,
 * a withdrawable reward opens the withdraw dialog with the SDK's super red id; any other reward
 * shows its own reward dialog. The task dialog uses the normal withdraw scene, refreshes the
 * withdraw config when it completes and then passes the reward back.
 */
package com.yb.common.util

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.extensions.launchWithLifecycle
import com.yb.basic.util.FlagHolder
import com.yb.common.bean.CommonRewardVo
import com.yb.common.bean.showRewardDialog
import com.yb.common.bean.isWithdrawable
import com.yb.common.bean.isLimitedRemit
import com.yb.common.constant.SuperRedSceneEnum
import com.yb.common.constant.WithdrawTypeEnum
import com.yb.common.interfaces.SuperRedSdkProvider
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.interfaces.WithdrawConfigProvider
import com.yb.common.interfaces.WithdrawDialogProvider

object AppSuperRedCore {

    fun CommonRewardVo.checkTriggerLimitWithdrawSuperRed(activity: FragmentActivity) {
        if (FlagHolder.flag) Log.d(
            "LogInstance",
            "checkTriggerLimitWithdrawSuperRed()>>>triggerLimitRemitFlag=$triggerLimitRemitFlag"
        )
        activity.launchWithLifecycle {
            if (isLimitedRemit()) {
                // The flag is matched as text, so 1 gives "super004", 2 gives "super003", and any
                // other value, such as 0 or 3, falls back to "super001".
                val adKey = when (triggerLimitRemitFlag.toString()) {
                    "1" -> "super004"
                    "2" -> "super003"
                    else -> "super001"
                }
                showLimitedSuperRedDialog(
                    activity = activity,
                    sceneType = SuperRedSceneEnum.LIMITED_TIME_WITHDRAW,
                    adKey = adKey,
                    autoWithdrawType = WithdrawTypeEnum.LIMITED_TIME_WITHDRAW,
                    remark = triggerLimitRemitFlag.toString()
                )
            }
        }
    }

    fun CommonRewardVo.checkTriggerTypeLimitWithdrawSuperRed(
        activity: FragmentActivity,
        newTriggerType: Int
    ) {
        if (FlagHolder.flag) Log.i(
            "LogInstance",
            "checkTriggerLimitWithdrawSuperRed()>>>triggerLimitRemitFlag=$triggerLimitRemitFlag , newTriggerType=$newTriggerType"
        )
        // Only trigger types 1 and 2 replace the receiver's trigger flag on a copy before
        // checking; the receiver itself is never modified.
        if (newTriggerType.toString() == "2" || newTriggerType.toString() == "1") {
            copy(triggerLimitRemitFlag = newTriggerType).checkTriggerLimitWithdrawSuperRed(activity)
        } else if (isLimitedRemit()) {
            checkTriggerLimitWithdrawSuperRed(activity)
        }
    }

    /** 同上，奖励作为第一个参数 */
    @JvmName("checkTriggerTypeLimitWithdrawSuperRedOf")
    fun checkTriggerTypeLimitWithdrawSuperRed(reward: CommonRewardVo, activity: FragmentActivity, newTriggerType: Int) =
        reward.checkTriggerTypeLimitWithdrawSuperRed(activity, newTriggerType)

    fun showLimitedSuperRedDialog(
        activity: FragmentActivity,
        sceneType: SuperRedSceneEnum,
        adKey: String,
        autoWithdrawType: WithdrawTypeEnum,
        remark: String = "0",
        complete: (CommonRewardVo) -> Unit = {}
    ) {
        // The remark is passed before the ad key in this call, so the argument order matters; the
        // listener receives the super red id together with the resulting reward.
        SuperRedSdkProvider.get().showSuperRedDialog(
            activity,
            sceneType,
            remark,
            adKey,
            onSuperRedCompleteListener = { superRedId, reward ->
                if (reward.isWithdrawable) {
                    activity.launchWithLifecycle {
                        if (sceneType == SuperRedSceneEnum.LIMITED_TIME_WITHDRAW) {
                            // Teenager mode is switched off only for the limited-time withdraw
                            // scene, before the withdraw dialog is requested.
                            UserInfoProvider.get().setTeenagerMode(false)
                        }
                        WithdrawDialogProvider.get()
                            .showWithdrawDialog(activity, autoWithdrawType, superRedId)
                    }
                } else {
                    activity.launchWithLifecycle {
                        reward.showRewardDialog(activity)
                    }
                }
                complete(reward)
            }
        )
    }

    fun showWithdrawSuperRedTaskDialog(
        activity: FragmentActivity,
        configId: String,
        complete: (CommonRewardVo) -> Unit
    ) {
        // The configId is passed in the remark position, and the ad key is always "super002" for
        // this scene.
        SuperRedSdkProvider.get().showSuperRedDialog(
            activity,
            SuperRedSceneEnum.NORMAL_WITHDRAW,
            configId,
            "super002",
            onSuperRedCompleteListener = { _, reward ->
                WithdrawConfigProvider.get().refresh()
                complete(reward)
            }
        )
    }
}

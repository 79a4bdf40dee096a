/*
 * Loads the daily task list over HTTP into a read-only state flow, and runs the cash reward flows
 * behind the task screen. Each reward flow is one coroutine on viewModelScope: it shows a reward
 * video, splits the returned reward into gold and money, awaits the congratulation dialog, plays
 * the reward animation, and then hands the result to AppSuperRedCore's limited-withdraw check. Two
 * other entry points open the limited super-red dialog directly, each with its own scene.
 */
package com.yb.answer.viewmodel

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.yb.answer.bean.DailyTaskVo
import com.yb.answer.http.HttpApiTask
import com.yb.common.bean.rewardAmount
import com.yb.common.constant.RewardTypeEnum
import com.yb.common.constant.SuperRedSceneEnum
import com.yb.common.constant.VideoAdTypeEnum
import com.yb.common.constant.WithdrawTypeEnum
import com.yb.common.http.request.lazyHttpRequest
import com.yb.common.http.request.request
import com.yb.common.interfaces.AdSdkProvider
import com.yb.common.interfaces.RewardDialogControllerProvider
import com.yb.common.util.AppSuperRedCore
import com.yb.common.viewmodel.BaseAppViewModel
import com.misano.lib.httpktx.request.HttpRequest
import com.misano.lib.ktx.lazy.lazyMutableStateFlow
import com.misano.lib.ktx.lazy.lazyStateFlow
import kotlinx.coroutines.launch

class TaskViewModel(application: Application) : BaseAppViewModel(application) {
    /**
     * Built lazily, so no API object exists until the first task list load.
     */
    private val api by lazy { HttpApiTask() }
    private val taskRequest: HttpRequest by lazyHttpRequest()

    /**
     * Starts as an empty list and is written only by loadTaskList; the UI reads it through
     * taskListFlow, which gives no write access.
     */
    private val taskListFlowInner by lazyMutableStateFlow<List<DailyTaskVo>>(emptyList())
    val taskListFlow by taskListFlowInner.lazyStateFlow()

    fun loadTaskList() {
        viewModelScope.launch {
            taskRequest.request(
                block = { api.loadTaskList() },
                onSuccess = { list ->
                    taskListFlowInner.value = list ?: emptyList()
                },
            )
        }
    }

    //立即提现
    fun onClickSuperRedEntrance(activity: FragmentActivity) {
        // Shares the ad key and withdraw type with showLimitedTimeWithdrawDialog but uses the
        // limited-time withdraw scene and passes a remark.
        AppSuperRedCore.showLimitedSuperRedDialog(
            activity = activity,
            sceneType = SuperRedSceneEnum.LIMITED_TIME_WITHDRAW,
            adKey = "super001",
            autoWithdrawType = WithdrawTypeEnum.LIMITED_TIME_WITHDRAW,
            remark = "-1",
        )
    }

    //领取现金
    fun receiveCash(activity: FragmentActivity) {
        viewModelScope.launch {
            // A null result from showRewardVideo ends the coroutine, so no dialog, animation or
            // super-red check follows.
            val rewardVo = AdSdkProvider.adSdkCore()
                .showRewardVideo(activity, VideoAdTypeEnum.RECEIVE_CASH, "rv004")
                ?: return@launch
            // Both amounts come from the same rewardVo, one per reward type.
            val goldAmount = rewardVo.rewardAmount(RewardTypeEnum.GOLD_COIN)
            val moneyAmount = rewardVo.rewardAmount(RewardTypeEnum.MONEY)
            val controller = RewardDialogControllerProvider.controller()
            // The dialog is awaited before showCongratulationRewardAnim, so the animation plays only
            // after the dialog returns, using the amounts it hands back rather than goldAmount and
            // moneyAmount directly.
            val (dialogGold, dialogMoney, result) = controller
                .showCongratulationRewardDialog(activity, goldAmount, moneyAmount)
            controller.showCongratulationRewardAnim(activity, dialogGold, dialogMoney)
            // Runs only after the animation call returns, and gets both the original rewardVo and
            // the dialog's result.
            AppSuperRedCore.checkTriggerTypeLimitWithdrawSuperRed(rewardVo, activity, result)
        }
    }

    /**
     * Opens the same dialog for the daily task scene, with no remark.
     */
    fun showLimitedTimeWithdrawDialog(activity: FragmentActivity) {
        AppSuperRedCore.showLimitedSuperRedDialog(
            activity = activity,
            sceneType = SuperRedSceneEnum.DAILY_TASK,
            adKey = "super001",
            autoWithdrawType = WithdrawTypeEnum.LIMITED_TIME_WITHDRAW,
        )
    }

    /**
     * Runs the same steps as receiveCash with the same video type; only the ad key differs.
     */
    fun watchVideo(activity: FragmentActivity) {
        viewModelScope.launch {
            val rewardVo = AdSdkProvider.adSdkCore()
                .showRewardVideo(activity, VideoAdTypeEnum.RECEIVE_CASH, "rv005")
                ?: return@launch
            val goldAmount = rewardVo.rewardAmount(RewardTypeEnum.GOLD_COIN)
            val moneyAmount = rewardVo.rewardAmount(RewardTypeEnum.MONEY)
            val controller = RewardDialogControllerProvider.controller()
            val (dialogGold, dialogMoney, result) = controller
                .showCongratulationRewardDialog(activity, goldAmount, moneyAmount)
            controller.showCongratulationRewardAnim(activity, dialogGold, dialogMoney)
            AppSuperRedCore.checkTriggerTypeLimitWithdrawSuperRed(rewardVo, activity, result)
        }
    }
}

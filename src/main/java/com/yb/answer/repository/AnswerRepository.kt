/*
 * Drives the answer flow for the current question. It loads the question into a replaying shared
 * flow, submits the chosen option, and reacts to the result with sounds, reward dialogs and a
 * reload of the cash-task list. The question flow's replay cache is the shared state: answer reads
 * the current topic from it. Re-emitting that topic, or loading the next one, makes collectors
 * redraw the options. The cash-task list lives in a state flow that only a successful load with
 * non-null data replaces.
 */
package com.yb.answer.repository

import androidx.fragment.app.FragmentActivity
import com.misano.lib.ktx.lazy.lazyMutableStateFlow
import com.misano.lib.ktx.lazy.lazyStateFlow
import com.yb.answer.R
import com.yb.answer.bean.CashTaskVo
import com.yb.answer.bean.TopicVo
import com.yb.answer.http.HttpApiTask
import com.yb.common.bean.rewardAmount
import com.yb.common.constant.RewardTypeEnum
import com.yb.common.constant.VideoAdTypeEnum
import com.yb.common.http.request.lazyHttpRequest
import com.yb.common.http.request.request
import com.yb.common.interfaces.AdSdkProvider
import com.yb.common.interfaces.RewardDialogControllerProvider
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.util.AppSuperRedCore
import com.yb.common.util.SoundPlayerUtil
import com.yb.withdraw.repository.WithdrawRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 答题：题目、判题与奖励，以及答题赚钱任务列表
 */
class AnswerRepository {

    /**
     * Created on first access through the companion's invoke, so no API object is built until a
     * request runs.
     */
    private val api by lazy { HttpApiTask() }

    // region 题目
    /** 重新发出同一道题时选项也会重置，所以不用 StateFlow */
    private val questionInfo = MutableSharedFlow<TopicVo>(replay = 1)

    private val questionRequest by lazyHttpRequest()

    /**
     * With replay set to 1, a new collector immediately receives the latest question, if one has
     * been loaded.
     */
    fun questionInfoFlow(): Flow<TopicVo> = questionInfo

    /**
     * A failed request or null data emits nothing, so collectors keep showing the previous
     * question.
     */
    suspend fun loadQuestionInfo() {
        questionRequest.request(block = { api.loadQuestionInfo() }, onSuccess = {
            it?.let { topic -> questionInfo.emit(topic) }
        })
    }
    // endregion

    // region 答题赚钱任务
    private val cashTaskList by lazyMutableStateFlow(listOf<CashTaskVo>())
    /**
     * Read-only view over cashTaskList, exposed so callers cannot write the list themselves.
     */
    private val cashTaskListReadOnly by cashTaskList.lazyStateFlow()

    private val cashTaskRequest by lazyHttpRequest()

    fun cashTaskListFlow(): StateFlow<List<CashTaskVo>> = cashTaskListReadOnly

    /**
     * Returns the loaded list, or null on failure. When the response data is null the state flow
     * keeps its old list.
     */
    suspend fun loadCashTaskList(): List<CashTaskVo>? {
        return cashTaskRequest.request(block = { api.loadCashTaskList() }, onSuccess = {
            it?.let { list -> cashTaskList.value = list }
        }).getOrNull()?.data
    }
    // endregion

    // region 答题
    private val answerRequest by lazyHttpRequest()

    /**
     * 回答当前题目：强制视频题先看完激励视频；答对播放答对音效、奖励弹窗和数钱动画，答错播放答错音效；
     * 然后加载下一题。视频没看完或请求失败时重新展示本题。
     */
    suspend fun answer(activity: FragmentActivity, option: String) {
        // Does nothing until a question has been emitted, since the replay cache is empty before
        // the first successful load.
        val topic = questionInfo.replayCache.lastOrNull() ?: return
        // For forced-video questions, the reward returned by the video is kept and later added to
        // the answer reward.
        val videoReward = if (topic.isForceVideoAd) {
            AdSdkProvider.get().showRewardVideo(activity, VideoAdTypeEnum.DOUBLE_REWARD, "rv001")
                ?: return questionInfo.emit(topic)
        } else null
        // The chosen option's text, not an index, is sent with the topic ID.
        val result = answerRequest.request(block = { api.answer(topic.topicId, option) })
            .getOrNull()?.data ?: return questionInfo.emit(topic)

        if (result.isCorrect) {
            SoundPlayerUtil.play(activity, R.raw.answer_correct)
            WithdrawRepository.bumpDailyAnswerCorrectNum()
            result.reward?.let { reward ->
                // 强制视频题的视频奖励与答题奖励一起展示
                val coin = reward.rewardAmount(RewardTypeEnum.GOLD_COIN) +
                        (videoReward?.rewardAmount(RewardTypeEnum.GOLD_COIN) ?: 0)
                val money = reward.rewardAmount(RewardTypeEnum.MONEY) +
                        (videoReward?.rewardAmount(RewardTypeEnum.MONEY) ?: 0)
                val controller = RewardDialogControllerProvider.get()
                // The amounts animated next come from the dialog's result rather than from coin
                // and money directly. The trigger type from the dialog is passed on to the
                // super-red check.
                val (dialogCoin, dialogMoney, triggerType) =
                    controller.showCongratulationRewardDialog(activity, coin, money)
                controller.showCongratulationRewardAnim(activity, dialogCoin, dialogMoney)
                AppSuperRedCore.checkTriggerTypeLimitWithdrawSuperRed(reward, activity, triggerType)
            }
            // 余额与答对数变了，赚钱任务可能已可领取
            UserInfoProvider.get().refreshBalance()
            // Called after refreshBalance, and its result is ignored. Only the state flow update
            // matters here.
            loadCashTaskList()
        } else {
            SoundPlayerUtil.play(activity, R.raw.answer_mistake)
            // 留出时间展示选错的标记
            delay(1000)
        }
        // Runs for both correct and wrong answers; after a wrong one it waits out the delay first.
        // Its emission resets the option views to the next question.
        loadQuestionInfo()
    }
    // endregion
}

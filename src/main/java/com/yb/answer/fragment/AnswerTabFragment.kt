/*
 * Shows a two-option quiz question alongside the user's coin and money balances, withdraw-progress
 * tips, a right-answer task bar and several entrance buttons. initData asks the view model to load
 * data, and initListener starts coroutines on the view lifecycle that collect user info, the
 * question, the cash task list and two withdraw tip configs. The latest task and tip configs are
 * cached in fields, so any later emission from any of these flows can redraw the task bar and
 * tips. Clicking an option cancels the finger hint and hands the chosen option to the view model,
 * and each new question emitted starts the hint again.
 */
package com.yb.answer.fragment

import android.graphics.Color
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import reward.RewardEventBus
import com.yb.answer.R
import com.yb.answer.bean.CashTaskVo
import com.yb.answer.bean.TopicVo
import com.yb.answer.databinding.FragmentAnswerTabBinding
import com.yb.answer.viewmodel.AnswerViewModel
import com.yb.basic.base.BaseAppFragment
import com.yb.common.R as CommonR
import com.yb.common.bean.UserInfoChecker
import com.yb.common.constant.NavigationTabEnum
import com.yb.common.constant.RewardTypeEnum
import com.yb.common.interfaces.AppRouterProvider
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.interfaces.WithdrawConfigProvider
import com.yb.common.interfaces.WithdrawConfigSource
import com.yb.common.util.AppRouter
import com.yb.common.util.SoundPlayerUtil
import com.misano.lib.ktx.widget.setOnViewClickListener
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import util.ConditionUtil
import java.util.Objects
import app.extensions.hideAnimation
import app.extensions.launchWithLifecycle
import app.extensions.showAnimation
import app.format.formatFloat
import appconfig.AppConfigHolder
import span.highlight

/**
 * 答题tab
 */
@Keep
class AnswerTabFragment : BaseAppFragment<FragmentAnswerTabBinding>() {

    /**
     * The view model is scoped to this fragment, so it outlives view recreation but not the
     * fragment itself.
     */
    private val viewModel: AnswerViewModel by viewModels()

    // 当前要完成的赚钱任务
    private var cashTask: CashTaskVo? = null

    // 提现相关配置，仅用于提现进度提示文本显示
    private var moneyTipConfig: WithdrawConfigSource.WithdrawTipConfig? = null
    /**
     * Both configs stay null until their flow first emits, and showWithdrawProgressTip skips the
     * part whose config is still null.
     */
    private var coinTipConfig: WithdrawConfigSource.WithdrawTipConfig? = null

    /**
     * Balances are read from the provider on each emission rather than from userInfo, and only
     * super red eligibility uses the emitted value; collection stops when the view is destroyed.
     */
    private fun collectUserInfoFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            UserInfoProvider.instance().userInfoFlow.collect { userInfo ->
                // 金币余额
                binding.tvBalanceCoinNum.text = UserInfoProvider.instance().goldCoin.toString()
                // 人民币余额
                binding.tvBalanceMoneyNum.text = UserInfoProvider.instance().balanceMoney.toString()
                // 提现进度
                showWithdrawProgressTip()
                // 答题赚钱任务
                showCashTaskInfo()
                // 特价红包
                binding.groupSuperRed.visibility = if (UserInfoChecker.isSuperRedEligible(userInfo)) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Two separate launches are needed because collect suspends until its flow ends, so a second
     * collect in the same coroutine would not run while the first flow is still active.
     */
    private fun collectWithdrawConfigTipFlow() {
        val withdrawConfigTipSource = WithdrawConfigProvider.instance()
        viewLifecycleOwner.lifecycleScope.launch {
            withdrawConfigTipSource.getTipFlow().collect {
                moneyTipConfig = it
                showWithdrawProgressTip()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            withdrawConfigTipSource.getWithdrawTipFlow().collect {
                coinTipConfig = it
                showWithdrawProgressTip()
            }
        }
    }

    /**
     * 答题任务信息flow
     */
    private fun collectAnswerFlow() {
        // 答题
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.questionInfoFlow.collect { questionInfo ->
                showQuestionInfo(questionInfo)
            }
        }

        // 答题任务
        viewLifecycleOwner.lifecycleScope.launch {
            // If the list is empty or every task is already received, cashTask becomes null and
            // showCashTaskInfo hides the task group.
            viewModel.cashTaskListFlow.collect { cashTasks ->
                // 未领取奖励的任务就是当前要完成的任务
                cashTask = cashTasks.firstOrNull { !it.isReceived }
                // 答题任务进度，需要依赖 cashTask 和答题数量
                showCashTaskInfo()
            }
        }
    }

    /**
     * 展示答题任务
     */
    fun showCashTaskInfo() {
        // 配置了答题奖励任务才展示
        binding.groupCashTask.visibility = if (Objects.nonNull(cashTask)) View.VISIBLE else View.GONE
        // The local copy gives a non-null value for the rest of the method, because the field is a
        // var that the collectors can reassign.
        val cashTask = cashTask ?: return
        // 赚钱任务
        binding.pbCashTask.max = cashTask.requireRightAnswer
        val rightAnswerCount = UserInfoProvider.instance().totalRightAnswer
        // Progress may exceed max, which ProgressBar clamps, but the text is clamped here
        // explicitly: 12 right answers against a requirement of 10 shows "10/10".
        binding.pbCashTask.progress = rightAnswerCount
        val shownCount = rightAnswerCount.coerceAtMost(cashTask.requireRightAnswer)
        binding.tvCashTaskProgress.text = "$shownCount/${cashTask.requireRightAnswer}".highlight(
            shownCount.toString(),
            Color.parseColor("#E2D400")
        )
        // 赚钱任务入口
        val remainingCount = max(cashTask.requireRightAnswer - UserInfoProvider.instance().totalRightAnswer, 0)
        // For example, requiring 10 with 7 right gives remainingCount 3, and the max call keeps it
        // at 0 once the requirement is passed.
        val color = requireActivity().getColor(CommonR.color.color_ea0000)
        binding.tvCashTaskEntranceTip.text = getString(R.string.answer_tab_cash_task_entrance_tip, remainingCount).highlight(
            remainingCount.toString(),
            color,
        ).let {
            it.highlight(
                getString(R.string.answer_tab_cash_task_entrance_highlight_word),
                color,
            )
        }
    }

    // 手指提示动画，延迟配置的秒数后展示
    private var tipJob: Job? = null

    /**
     * The hint anchor is moved to the correct option first, then the animation shows after the
     * configured delay, for example 3 seconds becomes delay(3000).
     */
    private fun showFingerTipAnim(isFirstCorrect: Boolean) {
        tipJob = launchWithLifecycle {
            binding.spaceTipAnim.apply {
                // 锚点对齐到正确答案所在的选项
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToTop = ConditionUtil.select(isFirstCorrect, binding.optionFirst, binding.optionSecond).id
                }
            }
            delay(AppConfigHolder.instance().answerTipDelaySeconds() * 1000L)
            binding.ivAnswerTipAnim.showAnimation()
        }
    }

    /**
     * Cancelling during the delay stops the animation from ever showing, and hideAnimation covers
     * the case where it is already visible.
     */
    private fun cancelFingerTipAnim() {
        tipJob?.cancel()
        tipJob = null
        binding.ivAnswerTipAnim.hideAnimation()
    }

    /**
     * Called for every question emission, so each new question refills both options and re-arms
     * the finger hint.
     */
    fun showQuestionInfo(questionInfo: TopicVo) {
        binding.tvQuestion.text = getString(R.string.answer_tab_question, questionInfo.topic)
        binding.optionFirst.setOptionContent(questionInfo.answerOne, questionInfo.isFirstCorrect, questionInfo.isForceVideoAd)
        binding.optionSecond.setOptionContent(questionInfo.answerTwo, questionInfo.isSecondCorrect, questionInfo.isForceVideoAd)
        showFingerTipAnim(questionInfo.isFirstCorrect)
    }

    /**
     * 提现进度文本提示
     */
    fun showWithdrawProgressTip() {
        // One highlight colour is shared by both tips. A tip group is set to INVISIBLE rather than
        // GONE when targetAmount is empty, so it keeps its layout space.
        val color = Color.parseColor("#DC2300")
        // 人民币
        moneyTipConfig?.let { config ->
            binding.groupBalanceMoneyTip.visibility = if (config.targetAmount.isEmpty()) View.INVISIBLE else View.VISIBLE
            // The money tip measures the gap between targetCoin and redPacket, not balanceMoney;
            // for example targetCoin 3000 and redPacket 2550 give 450, which becomes 4.5 before
            // formatFloat.
            val upRequire = config.targetCoin - UserInfoProvider.instance().redPacket

            // A gap of zero or below means the target is reached, so the "match" text is shown
            // with only the amount highlighted.
            val realTip = if (upRequire > 0) {
                //未满足提现条件
                val upRequireYuan = (upRequire / 100f).formatFloat()

                // highlight is applied twice in a chain, so both the missing amount and the target
                // amount are coloured in the same text.
                getString(CommonR.string.balance_money_withdraw_tip_content_not_match, upRequireYuan, config.targetAmount)
                    .highlight(upRequireYuan, color)
                    // 高亮提现文字
                    .highlight(config.targetAmount, color)
            } else {
                // 已经满足提现条件
                // 提现文字高亮
                getString(CommonR.string.balance_withdraw_tip_content_match, config.targetAmount)
                    .highlight(config.targetAmount, color)
            }
            binding.tvBalanceMoneyTip.text = realTip
        }

        // 金币
        coinTipConfig?.let { config ->
            binding.groupBalanceCoinTip.visibility = if (config.targetAmount.isEmpty()) View.INVISIBLE else View.VISIBLE

            // The coin gap is shown raw with no scaling, for example target 10000 and goldCoin
            // 8200 display 1800.
            val upRequire = config.targetCoin - UserInfoProvider.instance().goldCoin
            val realTip = if (upRequire > 0) {
                getString(CommonR.string.balance_coin_withdraw_tip_content_not_match, upRequire, config.targetAmount)
                    .highlight(upRequire.toString(), color)
                    .highlight(config.targetAmount, color)
            } else {
                getString(CommonR.string.balance_withdraw_tip_content_match, config.targetAmount)
                    .highlight(config.targetAmount, color)
            }
            binding.tvBalanceCoinTip.text = realTip
        }
    }

    override fun initView(view: View) {

    }

    /**
     * These loads only start requests, and their results reach the UI through the flows collected
     * in initListener.
     */
    override fun initData() {
        // 最开始获取一次问题信息
        viewModel.loadQuestionInfo()

        // 赚钱任务
        viewModel.loadCashTaskList()

        // 解锁红包信息
        binding.tvUnfreezeAmount.text = "￥" + AppConfigHolder.instance().unfreezeAmount()

        // 预加载音效
        val activity = requireActivity()
        // The correct, mistake and reward sounds are preloaded here so they can play without a
        // load delay later.
        SoundPlayerUtil.preloadSounds(
            context = activity,
            R.raw.answer_correct,
            R.raw.answer_mistake,
            CommonR.raw.congratulation_reward
        )


    }

    /**
     * All collectors are started here, and each one redraws only its own part of the screen from
     * the cached fields and provider values.
     */
    override fun initListener() {
        // 用户信息
        collectUserInfoFlow()

        // 答题信息相关信息
        collectAnswerFlow()

        // 提现tip
        collectWithdrawConfigTipFlow()

        // 点击提现
        binding.ivBalanceCoinWithdraw.setOnViewClickListener {
            // 跳转提现界面
            AppRouter.openMainTab(NavigationTabEnum.WITHDRAW)
            // 默认定位到金币界面
            RewardEventBus.rewardType().value = RewardTypeEnum.GOLD_COIN
        }

        // Both withdraw buttons open the same withdraw tab and then set the reward type on the
        // event bus, which picks the coin or money section.
        binding.ivBalanceMoneyWithdraw.setOnViewClickListener {
            // 跳转提现界面
            AppRouter.openMainTab(NavigationTabEnum.WITHDRAW)
            // 默认定位到现金
            RewardEventBus.rewardType().value = RewardTypeEnum.MONEY
        }

        // 领现金入口
        binding.ivReceiveCashEntrance.setOnViewClickListener {
            // The entrance buttons below pass the host activity, because the dialogs and pages
            // they open need an Activity.
            AppRouterProvider.instance().showReceiveCashDialog(requireActivity())
        }

        // 答题赚钱弹窗
        binding.ivCashTaskEntrance.setOnViewClickListener {
            viewModel.showCashTaskDialog(requireActivity())
        }

        // 解锁红包入口
        binding.ivUnfreezeEntrance.setOnViewClickListener {
            AppRouter.openUnfreezeRedPacket()
        }

        // 特价红包入口
        binding.ivSuperRedEntrance.setOnViewClickListener {
            viewModel.onClickSuperRedEntrance(activity = requireActivity())
        }

        // it is the clicked option view; its own option is passed on, so the view model, not the
        // fragment, judges right or wrong.
        binding.optionFirst.setOnViewClickListener(clickAction = {
            it.notifyClicked()
            // 取消手指提示动画
            cancelFingerTipAnim()
            // 选择第一个答案
            viewModel.answer(requireActivity(), it.option)
        })

        // Same sequence as the first option, with the hint cancelled before answering so it cannot
        // appear after the choice.
        binding.optionSecond.setOnViewClickListener(clickAction = {
            it.notifyClicked()

            // 取消手指提示动画
            cancelFingerTipAnim()
            // 选择第二个答案
            viewModel.answer(requireActivity(), it.option)
        })

    }
}

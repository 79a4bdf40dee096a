/*
 * Backs the withdrawal screen: it forwards config loading and record paging to the shared
 * WithdrawRepository, exposes its flows, and draws one option's condition progress into views the
 * caller supplies. A withdrawal tap builds an ordered list of inner condition classes and hands it
 * to LaunchWithdrawAction. Each condition has a check, an executeIfFailed that usually shows a tip
 * dialog, and in some cases an executeToContinueIfFailed that suspends for login or clock
 * completion. Conditions that read configFlow.value treat a missing config as not met, so
 * loadWithdrawConfig should have delivered data first. Balances and level come from
 * UserInfoProvider at the moment of each call.
 */
package com.yb.withdraw.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import appconfig.AppConfigHolder
import com.yb.common.bean.CommonRewardVo
import com.yb.common.bean.WithdrawConfigVo
import com.yb.common.bean.WithdrawTapVo
import com.yb.common.constant.SuperRedSceneEnum
import com.yb.common.constant.WithdrawTypeEnum
import com.yb.common.interfaces.LoginCheckerProvider
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.util.AppSuperRedCore
import com.yb.common.viewmodel.BaseAppViewModel
import com.yb.withdraw.R
import com.yb.withdraw.dialog.WithdrawConditionTipDialog
import com.yb.withdraw.dialog.WithdrawSequenceTipDialog
import com.yb.withdraw.repository.WithdrawRepository
import condition.Condition as LaunchCondition
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.extensions.logMessage
import app.format.formatFloat
import app.format.roundFloat
import span.applySpan
import span.highlight
import kotlin.coroutines.resume

class WithdrawViewModel(app: Application) : BaseAppViewModel(app) {
    /**
     * Resolves to the WithdrawRepository object itself, so every instance of this view model
     * shares the same config and paging state.
     */
    internal val repo by lazy { WithdrawRepository }
    /**
     * A getter rather than a stored value: each read goes back to repo, and the conditions below
     * read .value when they run, so they see the latest loaded config.
     */
    val configFlow get() = repo.configReadOnly
    val recordPaging get() = repo.recordPaging
    /**
     * Looked up from resources on every access; each dialog and progress text pays one getColor
     * call.
     */
    private val highlightColor: Int
        get() = app.getColor(R.color.color_withdraw_highlight_EA0000)

    /**
     * 提现是否需要审核
     */
    private val CommonRewardVo.withdrawNeedAudit: Boolean
        get() = withdrawCheckFlag == 1

    /**
     * Exposes the private extension to the rest of the module; true only when withdrawCheckFlag is
     * exactly 1, and every other value, including 0, means no audit.
     */
    internal fun getWithdrawNeedAudit(vo: CommonRewardVo): Boolean = vo.withdrawNeedAudit

    /**
     * 启动提现新流程
     */
    fun launchWithdraw(activity: FragmentActivity, data: WithdrawTapVo) {
        // Runs in viewModelScope, so the whole chain, including any suspended login or clock
        // dialog wait, is cancelled when the view model is cleared.
        viewModelScope.launch {
            // Fresh inner instances are built on every tap; each one reads this view model's
            // configFlow and strings when it runs, not when it is created.
            val conditions = listOf<LaunchCondition<WithdrawTapVo>>(
                LoginCondition(),
                BindWeChatCondition(),
                SuperRedCondition(),
                VideoAdNumCondition(),
                ClockNumCondition(),
                AnswerNumCondition(),
                LevelCondition(),
                CurrencyCondition(),
                OpportunityCondition(),
                SequenceCondition(),
            )
            // The list order decides which tip the user sees first; the action runs the chain,
            // then the withdrawal request and the steps after it.
            LaunchWithdrawAction(data, this@WithdrawViewModel, activity, conditions).run()
        }
    }

    /**
     * 加载界面配置
     */
    fun loadWithdrawConfig() {
        // Fire-and-forget: this returns before the request finishes, and the result reaches the UI
        // only through configFlow.
        viewModelScope.launch {
            repo.loadWithdrawConfig()
        }
    }

    /**
     * 刷新提现记录列表
     */
    fun refreshWithdrawRecordList() {
        // The result arrives through recordPaging, not through a return value.
        viewModelScope.launch {
            repo.refreshRecordPaging()
        }
    }

    /**
     * 加载提现记录列表
     */
    fun loadWithdrawRecordList() {
        // Like refresh, this only starts the request; observers of recordPaging see the new page.
        viewModelScope.launch {
            repo.loadRecordsPage()
        }
    }

    /**
     * 点击超级红入口，展示超级红弹窗
     */
    fun onClickSuperRedEntrance(activity: FragmentActivity) {
        // Scene and auto-withdraw type are both the limited-time withdraw values, and the trailing
        // "-1" is passed by position after the named arguments.
        AppSuperRedCore.showLimitedSuperRedDialog(
            activity = activity,
            sceneType = SuperRedSceneEnum.LIMITED_TIME_WITHDRAW,
            adKey = "super001",
            autoWithdrawType = WithdrawTypeEnum.LIMITED_TIME_WITHDRAW,
            "-1"
        )
    }

    /**
     * 展示提现某货币类型的配置条件。开始处理前，要求已获取动态数据！
     */
    fun showWithdrawConfigCondition(
        config: WithdrawTapVo,
        tvCondition: TextView,
        pbProgress: ProgressBar,
        tvProgress: TextView,
    ) {
        // With no config loaded yet, the views keep whatever they showed before; nothing is
        // cleared.
        val configData = configFlow.value ?: return
        // Conditions are drawn in the order currency, answer, video, super red, level, and each
        // one overwrites the same three views, so the views end up on the first unmet condition,
        // or on the last enabled one when all are met. Example: 150 of 100 coins, then 2 of 5
        // answers, draws coins first, then replaces it with 2/5 and stops.
        config.run {
            if (hasCurrencyCondition) {
                //需要金币或红包
                val curData = if (isGoldCoinType) {
                    // Gold coin values are shown as plain integers, so the default formatting in
                    // showConditionProgress is used.
                    val coinData = UserInfoProvider.get().goldCoin
                    tvCondition.showConditionProgress(
                        pbProgress = pbProgress,
                        tvProgress = tvProgress,
                        format = R.string.withdraw_condition_of_coin,
                        curData = coinData,
                        totalData = requireCurrencyNum
                    )
                    coinData
                } else {
                    // The comparison and the progress bar use the integer redPacket, while the
                    // text shows balanceMoney and the requirement divided by 100 with two-decimal
                    // rounding; a requirement of 500 is displayed from 5.0 while the bar's max
                    // stays 500.
                    val moneyData = UserInfoProvider.get().redPacket
                    tvCondition.showConditionProgress(
                        pbProgress = pbProgress,
                        tvProgress = tvProgress,
                        format = R.string.withdraw_condition_of_money,
                        curData = moneyData,
                        totalData = requireCurrencyNum,
                        curDataFmt = UserInfoProvider.get().balanceMoney.roundFloat(2).formatFloat(),
                        totalDataFmt = (requireCurrencyNum / 100f).roundFloat(2).formatFloat()
                    )
                    moneyData
                }
                //不满足，不再判断后续
                if (curData < requireCurrencyNum) return
            }
            // Answer, video and super red counts come from the loaded config, which is why this
            // method needs configData at all.
            if (hasAnswerNumCondition) {
                //需要答题进度
                val curData = configData.dailyRightAnswerNum
                tvCondition.showConditionProgress(
                    pbProgress = pbProgress,
                    tvProgress = tvProgress,
                    format = R.string.withdraw_condition_of_answer_num,
                    curData = curData,
                    totalData = requireTodayAnswerNum
                )
                //不满足，不再判断后续
                if (curData < requireTodayAnswerNum) return
            }
            if (hasVideoAdNumCondition) {
                //需要观看视频进度
                val curData = configData.todayVideoNum
                tvCondition.showConditionProgress(
                    pbProgress = pbProgress,
                    tvProgress = tvProgress,
                    format = R.string.withdraw_condition_of_video_ad,
                    curData = curData,
                    totalData = requireTodayVideoNum
                )
                //不满足，不再判断后续
                if (curData < requireTodayVideoNum) return
            }
            if (hasSuperRedNumCondition) {
                //需要超级红进度
                val curData = configData.completeSuperRedNum
                tvCondition.showConditionProgress(
                    pbProgress = pbProgress,
                    tvProgress = tvProgress,
                    format = R.string.withdraw_condition_of_super_red,
                    curData = curData,
                    totalData = requireSuperRedNum
                )
                //不满足，不再判断后续
                if (curData < requireSuperRedNum) return
            }
            // Level is the last condition, so it has no early return; its progress stays on screen
            // whenever every earlier condition is met.
            if (hasLevelCondition) {
                //需要等级进度
                val curData = UserInfoProvider.get().userLevel
                tvCondition.showConditionProgress(
                    pbProgress = pbProgress,
                    tvProgress = tvProgress,
                    format = R.string.withdraw_condition_of_level,
                    curData = curData,
                    totalData = requireLevelNum
                )
            }
        }
    }

    /**
     * TextView展示进度
     */
    private fun TextView.showConditionProgress(
        pbProgress: ProgressBar,
        tvProgress: TextView,
        @StringRes format: Int,
        curData: Int,
        totalData: Int,
        curDataFmt: String = curData.toString(),
        totalDataFmt: String = totalData.toString(),
    ) {
        // The format arguments pass the total before the current value; the string resource
        // decides where each one appears in the sentence.
        text = getString(format, totalDataFmt, curDataFmt)
            .let {
                // highlight matches text, so when current and total format to the same
                // string, both highlight passes hit that same text.
                it.highlight(curDataFmt, highlightColor)
            }.let {
                it.highlight(totalDataFmt, highlightColor)
            }


        // Max is set before progress because ProgressBar clamps progress to the current max; with
        // the order swapped, 80 of 100 could be clamped against an older, smaller max. A current
        // value above the total, such as 150 of 100, shows a full bar.
        pbProgress.max = totalData
        pbProgress.progress = curData
        // Only the current value gets the fixed yellow span in the short "current/total" label;
        // the total keeps the view's own color.
        tvProgress.text = "$curDataFmt/$totalDataFmt".applySpan(
            span = ForegroundColorSpan(Color.parseColor("#FFF229")), keyword = curDataFmt
        )
    }

    /**
     * 提现规则对话框
     */
    fun showWithdrawRuleDialog(context: Context) {
        // The rule dialog action runs in viewModelScope and receives this view model so it can use
        // its state.
        viewModelScope.launch {
            ShowWithdrawRuleDialogAction(context, this@WithdrawViewModel).run()
        }
    }

    /**
     * 校验登录
     */
    inner class LoginCondition : LaunchCondition<WithdrawTapVo> {
        /**
         * 未满足时执行登录
         */
        override suspend fun executeToContinueIfFailed(activity: FragmentActivity, data: WithdrawTapVo): Boolean {
            // Called when check fails; the result of authorize is returned as whether the chain
            // may go on, so a cancelled authorization stops the withdrawal.
            return LoginCheckerProvider.get().authorize(activity)
        }

        override suspend fun check(activity: FragmentActivity, data: WithdrawTapVo): Boolean {
            // Passes when the app config does not require login, or when the user is in teenager
            // mode, whatever the login state.
            return !AppConfigHolder.get().isLoginRequired || UserInfoProvider.get().isTeenagerMode
        }

        /**
         * Left empty: the failure is handled by executeToContinueIfFailed instead of a dialog.
         */
        override fun executeIfFailed(activity: FragmentActivity, data: WithdrawTapVo) {}
    }

    /**
     * 校验是否完成首次绑定微信（登录）
     *
     * 注意与LoginCondition区分开
     */
    inner class BindWeChatCondition : LaunchCondition<WithdrawTapVo> {
        /**
         * 微信登录成功后直接更新用户信息
         */
        override suspend fun executeToContinueIfFailed(activity: FragmentActivity, data: WithdrawTapVo): Boolean {
            // apply returns authorize's boolean unchanged; user info is requested only after a
            // successful authorization, so later conditions can read updated user data.
            return LoginCheckerProvider.get().authorize(activity = activity).apply {
                if (this) {
                    UserInfoProvider.get().requestUserInfo()
                }
            }
        }

        override suspend fun check(activity: FragmentActivity, data: WithdrawTapVo): Boolean {
            // Reads the user's logged-in state directly, unlike LoginCondition, which only looks
            // at the config flag and teenager mode.
            return UserInfoProvider.get().isLoggedIn
        }

        override fun executeIfFailed(activity: FragmentActivity, data: WithdrawTapVo) {}
    }

    /**
     * 校验任务进度（超级红）
     */
    inner class SuperRedCondition : LaunchCondition<WithdrawTapVo> {
        override suspend fun check(activity: FragmentActivity, data: WithdrawTapVo): Boolean {
            // A missing config counts as not met, which sends the chain to executeIfFailed.
            val configData = configFlow.value ?: return false
            //判断超级红进度
            return configData.completeSuperRedNum >= data.requireSuperRedNum
        }

        override fun executeIfFailed(activity: FragmentActivity, data: WithdrawTapVo) {
            // With no config, the failure shows no dialog at all and simply returns.
            val configData = configFlow.value ?: return
            // The dialog does not close itself when the config changes; its action receives the
            // tapped option and this view model.
            configData.completeSuperRedNum.let { curData ->
                WithdrawConditionTipDialog(
                    activity = activity,
                    title = getString(R.string.launch_withdraw_tip_title_task),
                    contentText = getString(
                        R.string.launch_withdraw_tip_progress_super_red,
                        curData, data.requireSuperRedNum
                    ).highlight(curData.toString(), highlightColor),
                    btnText = getString(R.string.launch_withdraw_tip_operation_super_red),
                    autoCloseOnConfigChanged = false,
                    operationListener = SuperRedConditionFailedAction(activity, data, this@WithdrawViewModel)
                ).show()
            }
        }
    }

    /**
     * 校验观看视频进度
     */
    inner class VideoAdNumCondition : LaunchCondition<WithdrawTapVo> {
        /**
         * The elvis return makes a missing config fail the check before any comparison happens;
         * otherwise it passes when today's video count reaches the requirement.
         */
        override suspend fun check(activity: FragmentActivity, data: WithdrawTapVo): Boolean {
            //判断看视频进度
            return (configFlow.value?.todayVideoNum ?: return false) >= data.requireTodayVideoNum
        }

        override fun executeIfFailed(activity: FragmentActivity, data: WithdrawTapVo) {
            val configData = configFlow.value ?: return
            // Unlike the super red tip, this dialog is set to close itself when the config
            // changes.
            WithdrawConditionTipDialog(
                activity = activity,
                title = getString(R.string.launch_withdraw_tip_title_task),
                contentText = configData.buildProgressText(data),
                btnText = getString(R.string.launch_withdraw_tip_operation_video_ad),
                autoCloseOnConfigChanged = true,
                operationListener = VideoAdNumConditionFailedAction(this@WithdrawViewModel, activity)
            ).show()
        }

        /**
         * 构建进度文案
         * @param data WithdrawTapVo
         * @return CharSequence
         */
        private fun WithdrawConfigVo.buildProgressText(data: WithdrawTapVo): CharSequence =
            getString(
                R.string.launch_withdraw_tip_progress_video_ad,
                todayVideoNum, data.requireTodayVideoNum
            ).let {
                // Only the current count is highlighted, for example "3" in a 3 of 10 tip.
                it.highlight(todayVideoNum.toString(), highlightColor)
            }
    }

    /**
     * 校验时钟进度
     */
    inner class ClockNumCondition: LaunchCondition<WithdrawTapVo> {
        override suspend fun check(activity: FragmentActivity, data: WithdrawTapVo): Boolean {
            val configData = configFlow.value ?: return false
            // Passes when the config does not need the clock, or when isClockComplete reports it
            // done; a missing config fails.
            return !configData.needClock || configData.isClockComplete()
        }

        /**
         * Left empty because a failed clock check is handled by the suspending
         * executeToContinueIfFailed.
         */
        override fun executeIfFailed(activity: FragmentActivity, data: WithdrawTapVo) {}

        /**
         * 需要时钟完成，但是当前时钟未完成，弹出时钟任务弹窗，异步等待弹窗消失
         */
        override suspend fun executeToContinueIfFailed(activity: FragmentActivity, data: WithdrawTapVo): Boolean {
            // A missing config returns false without showing a dialog, so the chain does not
            // continue.
            val configData = configFlow.value ?: return false
            // Suspends the withdrawal chain until the continuation is resumed, either by the
            // dismiss callback or by collectClockProgress, and that value decides whether the
            // chain goes on.
            return suspendCancellableCoroutine { cont ->
                WithdrawConditionTipDialog(
                    activity = activity,
                    title = getString(R.string.launch_withdraw_tip_title_clock),
                    contentText = progressText(configData),
                    btnText = getString(R.string.launch_withdraw_tip_operation_video_ad),
                    autoCloseOnConfigChanged = true,
                    operationListener = ClockNumConditionFailedAction(this@WithdrawViewModel, activity),
                    dismissListener = ClockNumTipDismissCallback(cont),
                    nativeAdPosition = "native006"
                ).apply {
                    //监听时钟配置的变化，如果完成了就自动关闭并影响能否提现的结果
                    val dialog = this
                    // Launched on the dialog's own lifecycleScope before show(), so the collector
                    // ends with the dialog's lifecycle rather than the view model's.
                    lifecycleScope.launch {
                        collectClockProgress(configFlow, dialog, this@WithdrawViewModel, cont)
                    }
                }.show()
            }
        }
    }

    /**
     * Takes the config as a parameter, so callers can rebuild the text from a newer config; it
     * highlights the completed clock count next to the required count.
     */
    internal fun progressText(config: WithdrawConfigVo) =
        getString(
            R.string.launch_withdraw_tip_progress_video_ad,
            config.completeClockNum, config.requireClockNum
        ).let {
            it.highlight(config.completeClockNum.toString(), highlightColor)
        }

    /**
     * 校验答题进度
     */
    inner class AnswerNumCondition : LaunchCondition<WithdrawTapVo> {
        override suspend fun check(activity: FragmentActivity, data: WithdrawTapVo): Boolean {
            // A missing config fails the check through the elvis return; otherwise it passes when
            // today's correct answers reach the requirement.
            return (configFlow.value?.dailyRightAnswerNum ?: return false) >= data.requireTodayAnswerNum
        }

        override fun executeIfFailed(activity: FragmentActivity, data: WithdrawTapVo) {
            // Unlike the other config-based tips, a missing config still shows the dialog, with 0
            // as the current count.
            val curData = configFlow.value?.dailyRightAnswerNum ?: 0
            WithdrawConditionTipDialog(
                activity = activity,
                title = getString(R.string.launch_withdraw_tip_title_answer),
                contentText = getString(
                    R.string.launch_withdraw_tip_progress_answer, curData, data.requireTodayAnswerNum
                ).highlight(curData.toString(), highlightColor),
                btnText = getString(R.string.launch_withdraw_tip_operation_answer),
                autoCloseOnConfigChanged = false,
                operationListener = AnswerNumConditionFailedAction
            ).show()
        }
    }

    /**
     * 检验等级进度
     */
    inner class LevelCondition : LaunchCondition<WithdrawTapVo> {
        /**
         * Level comes from UserInfoProvider, not from the config, so this check works even before
         * the config has loaded.
         */
        override suspend fun check(activity: FragmentActivity, data: WithdrawTapVo): Boolean {
            //判断等级进度
            return UserInfoProvider.get().userLevel >= data.requireLevelNum
        }

        override fun executeIfFailed(activity: FragmentActivity, data: WithdrawTapVo) {
            // Uses applySpan with the level as keyword instead of highlight, and reads userLevel
            // twice, once for the text and once for the keyword.
            WithdrawConditionTipDialog(
                activity = activity,
                title = getString(R.string.launch_withdraw_tip_title_level),
                contentText = getString(
                    R.string.launch_withdraw_tip_progress_level,
                    UserInfoProvider.get().userLevel,
                    data.requireLevelNum
                ).applySpan(
                    span = ForegroundColorSpan(highlightColor),
                    keyword = UserInfoProvider.get().userLevel.toString()
                ),
                btnText = getString(R.string.launch_withdraw_tip_operation_level),
                autoCloseOnConfigChanged = false,
                operationListener = LevelConditionFailedAction
            ).show()
        }
    }

    /**
     * 校验余额
     */
    inner class CurrencyCondition : LaunchCondition<WithdrawTapVo> {
        override suspend fun check(activity: FragmentActivity, data: WithdrawTapVo): Boolean {
            // The money type compares the integer redPacket, not balanceMoney, against
            // requireCurrencyNum.
            return if (data.isGoldCoinType) {
                UserInfoProvider.get().goldCoin >= data.requireCurrencyNum
            } else {
                UserInfoProvider.get().redPacket >= data.requireCurrencyNum
            }
        }

        override fun executeIfFailed(activity: FragmentActivity, data: WithdrawTapVo) {
            // A val assigned in exactly one branch, so the two dialog forms share a single show()
            // call.
            val dialog: WithdrawConditionTipDialog
            if (data.isGoldCoinType) {
                dialog = UserInfoProvider.get().goldCoin.let { curData ->
                    WithdrawConditionTipDialog(
                        activity = activity,
                        title = getString(R.string.launch_withdraw_tip_title_balance),
                        contentText = getString(
                            R.string.launch_withdraw_tip_progress_balance_coin,
                            curData, data.requireCurrencyNum
                        ).highlight(curData.toString(), highlightColor),
                        btnText = getString(com.yb.basic.R.string.common_known_it),
                        autoCloseOnConfigChanged = false,
                        operationListener = CurrencyConditionFailedAction
                    )
                }
            } else {
                // The money tip shows balanceMoney rounded to two decimals and the requirement
                // divided by 100; a requirement of 30 is shown from 0.3.
                dialog = UserInfoProvider.get().balanceMoney.roundFloat(2).formatFloat().let { curDataText ->
                    WithdrawConditionTipDialog(
                        activity = activity,
                        title = getString(R.string.launch_withdraw_tip_title_balance),
                        contentText = getString(
                            R.string.launch_withdraw_tip_progress_balance_money,
                            curDataText,
                            (data.requireCurrencyNum / 100f).roundFloat(2).formatFloat()
                        ).highlight(curDataText, highlightColor),
                        btnText = getString(com.yb.basic.R.string.common_known_it),
                        autoCloseOnConfigChanged = false,
                        operationListener = CurrencyConditionFailedAction
                    )
                }
            }
            dialog.show()
        }
    }

    /**
     * 检测机会
     */
    inner class OpportunityCondition : LaunchCondition<WithdrawTapVo> {
        override suspend fun check(activity: FragmentActivity, data: WithdrawTapVo): Boolean {
            // Reads the flag carried on the tapped option itself; no config or user data is
            // consulted.
            return data.hasOpportunity
        }

        override fun executeIfFailed(activity: FragmentActivity, data: WithdrawTapVo) {
            // No dialog here: the failure only sends the message text to logMessage.
            getString(R.string.launch_withdraw_insufficient_opportunity).logMessage()
        }
    }

    /**
     * 按照红包->余额的顺序提现
     */
    inner class SequenceCondition : LaunchCondition<WithdrawTapVo> {
        override suspend fun check(activity: FragmentActivity, data: WithdrawTapVo): Boolean {
            val configData = configFlow.value ?: return false
            // Passes only when the tapped option equals the first option with an opportunity in
            // the coin list or in the money list, using ==. Example: coins [A no, B yes, C yes],
            // so tapping B passes and tapping C fails. An empty list yields null, which never
            // matches.
            return configData.coinTypeConfigList.firstOrNull { it.hasOpportunity } == data
                    || configData.moneyTypeConfigList.firstOrNull { it.hasOpportunity } == data
        }

        override fun executeIfFailed(activity: FragmentActivity, data: WithdrawTapVo) {
            // The tip takes no option data, so it shows the same content whichever option was
            // tapped.
            WithdrawSequenceTipDialog(activity = activity).show()
        }
    }
}

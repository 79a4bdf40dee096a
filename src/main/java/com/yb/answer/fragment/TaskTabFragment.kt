/*
 * Shows a task screen with the balance money and gold coin figures, withdraw-progress tips, a
 * receive-coin progress bar and a daily task list, where each row acts according to its taskType.
 * The user-info flow and two withdraw-config flows are each collected in their own coroutine on
 * the view lifecycle scope. Every emission stores or reads the latest value and calls
 * showWithdrawProgressTip, which redraws all tips from both cached configs and the current user
 * values, so the order in which the flows emit does not matter. initData loads tasks through the
 * view model and feeds each emitted list to the lazily created TaskAdapter. initListener starts
 * the collectors and wires the entrance clicks.
 */
package com.yb.answer.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.text.buildSpannedString
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.extensions.hideAnimation
import app.extensions.showAnimation
import appconfig.AppConfigHolder
import com.yb.answer.R
import com.yb.answer.bean.DailyTaskVo
import com.yb.answer.databinding.FragmentTaskTabBinding
import com.yb.answer.databinding.ItemTaskListBinding
import com.yb.answer.viewmodel.TaskViewModel
import com.yb.basic.base.BaseAppFragment
import com.yb.basic.base.BaseAppViewHolder
import com.yb.common.constant.NavigationTabEnum
import com.yb.common.constant.RewardTypeEnum
import com.yb.common.interfaces.AppRouterProvider
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.interfaces.WithdrawConfigProvider
import com.yb.common.interfaces.WithdrawConfigSource
import com.yb.common.bean.UserInfoChecker
import com.yb.common.util.AppRouter
import com.misano.lib.ktx.widget.setBold
import com.misano.lib.ktx.widget.setImageRes
import com.misano.lib.ktx.widget.setOnViewClickListener
import com.misano.library.adapter.BaseRecyclerAdapter
import com.misano.library.adapter.viewholder.base.BaseRecyclerViewHolder
import util.ConditionUtil
import kotlinx.coroutines.launch
import app.format.NumericUtils
import reward.RewardEventBus
import span.applySpan
import span.highlight

/**
 * <p>任务列表
 *
 */
class TaskTabFragment : BaseAppFragment<FragmentTaskTabBinding>() {

    /**
     * Scoped to this fragment by viewModels(); the inner adapter and view holder call into the
     * same instance.
     */
    private val viewModel: TaskViewModel by viewModels()

    /**
     * 提现配置信息（钱）
     */
    private var moneyTipConfig: WithdrawConfigSource.WithdrawTipConfig? = null

    /**
     * 提现配置信息（金币）
     */
    private var coinTipConfig: WithdrawConfigSource.WithdrawTipConfig? = null

    /**
     * 收集用户信息相关的数据流
     */
    private fun collectUserInfoFlow() {
        // Balance texts are read from UserInfoProvider rather than from the emitted user; only the
        // super-red visibility uses the emitted value.
        val userInfoFlow = UserInfoProvider.get().userInfoFlow
        viewLifecycleOwner.lifecycleScope.launch {
            userInfoFlow.collect { user ->
                binding.tvBalanceMoneyNum.text = "${UserInfoProvider.get().balanceMoney}"
                binding.tvBalanceCoinNum.text = "${UserInfoProvider.get().goldCoin}"
                // Tips are redrawn on each user emission because both tip differences depend on
                // the user's redPacket and goldCoin.
                showWithdrawProgressTip()
                // 超级红
                binding.groupSuperRed.isVisible = UserInfoChecker.isSuperRedEligible(user)
            }
        }
    }

    /**
     * 收集提现配置信息相关的数据流
     */
    private fun collectWithdrawConfigTipFlow() {
        // Each flow gets its own launch because collect suspends for as long as its flow runs, so
        // a single coroutine collecting both in turn would not reach the second until the first
        // completed.
        WithdrawConfigProvider.get().also {
            val moneyFlow = it.getTipFlow()
            viewLifecycleOwner.lifecycleScope.launch {
                moneyFlow.collect { config ->
                    moneyTipConfig = config
                    showWithdrawProgressTip()
                }
            }
            val coinFlow = it.getWithdrawTipFlow()
            viewLifecycleOwner.lifecycleScope.launch {
                coinFlow.collect { config ->
                    coinTipConfig = config
                    showWithdrawProgressTip()
                }
            }
        }
    }

    /**
     * 初始化任务列表
     */
    private val adapter: TaskAdapter by lazy {
        TaskAdapter()
    }

    /**
     * 显示提现进度提示
     */
    private fun showWithdrawProgressTip() {
        // A config that has not emitted yet is null, so its block is skipped and those views keep
        // their layout text until the first emission.
        val highColor = "#DC2300".toColorInt()
        moneyTipConfig?.also { config ->
            binding.groupBalanceMoneyTip.isInvisible = config.targetAmount.isEmpty()
            // The money difference is counted against redPacket and shown divided by 100, e.g.
            // targetCoin 500 and redPacket 320 give diff 180, passed to formatFloat as 1.8.
            val diff = config.targetCoin - UserInfoProvider.get().redPacket
            // A diff of zero or less counts as reached and switches to the match text with only
            // the target amount highlighted.
            binding.tvBalanceMoneyTip.text = if (diff > 0) {
                val diffText = NumericUtils.formatFloat(diff / 100.0f)
                getString(
                    com.yb.common.R.string.balance_money_withdraw_tip_content_not_match,
                    diffText, config.targetAmount
                ).highlight(diffText, highColor)
                    .highlight(config.targetAmount, highColor)
            } else {
                getString(com.yb.common.R.string.balance_withdraw_tip_content_match, config.targetAmount)
                    .highlight(config.targetAmount, highColor)
            }
        }
        coinTipConfig?.also { config ->
            binding.groupBalanceCoinTip.isInvisible = config.targetAmount.isEmpty()
            // The coin difference stays in raw coin units, e.g. targetCoin 1000 and goldCoin 650
            // give diff 350, highlighted as "350".
            val diff = config.targetCoin - UserInfoProvider.get().goldCoin
            binding.tvBalanceCoinTip.text = if (diff > 0) {
                getString(
                    com.yb.common.R.string.balance_coin_withdraw_tip_content_not_match, diff, config.targetAmount
                ).highlight(diff.toString(), highColor)
                    .highlight(config.targetAmount, highColor)
            } else {
                getString(com.yb.common.R.string.balance_withdraw_tip_content_match, config.targetAmount)
                    .highlight(config.targetAmount, highColor)
            }
            // 领现页
            val cashWithdrawAmountText = getString(R.string.task_receive_coin_withdraw_amount, config.targetAmount)
            binding.tvReceiveCoinWithdrawTip.text = if (diff > 0) {
                val coinDiff = diff.coerceAtLeast(0)
                val coinDiffText = getString(R.string.task_receive_coin_withdraw_coin_diff, coinDiff)
                // The progress sentence highlights and bolds two inserted segments, the cash
                // amount text and the coin-difference text, located by their string content.
                getString(
                    R.string.task_receive_coin_withdraw_progress_content, cashWithdrawAmountText,
                    coinDiffText
                ).highlight(
                    cashWithdrawAmountText,
                    requireActivity().getColor(com.yb.common.R.color.color_ea0000)
                )
                    .highlight(
                        coinDiffText,
                        requireActivity().getColor(com.yb.common.R.color.color_ea0000)
                    )
                    .applySpan(StyleSpan(Typeface.BOLD), cashWithdrawAmountText)
                    .applySpan(StyleSpan(Typeface.BOLD), coinDiffText)
            } else {
                getString(R.string.task_receive_coin_withdraw_progress_complete, cashWithdrawAmountText)
                    .highlight(cashWithdrawAmountText, requireActivity().getColor(com.yb.common.R.color.color_ea0000))
                    .applySpan(StyleSpan(Typeface.BOLD), cashWithdrawAmountText)
            }
            // Capped at the target so the label never reads past the total, e.g. goldCoin 1200 and
            // targetCoin 1000 show "1000/1000".
            val shownCoin = UserInfoProvider.get().goldCoin.coerceAtMost(config.targetCoin)
            binding.tvReceiveCoinWithdrawProgress.text = buildSpannedString {
                append(
                    shownCoin.toString().highlight(
                        shownCoin.toString(),
                        "#FFF229".toColorInt()
                    )
                )
                append("/")
                append(config.targetCoin.toString())
            }
            // max is set before progress so the new progress is clamped against the new maximum;
            // ProgressBar limits progress to max, so the raw goldCoin below fills the bar at most.
            binding.pbReceiveCoinProgress.max = config.targetCoin
            binding.pbReceiveCoinProgress.progress = UserInfoProvider.get().goldCoin
        }
    }

    /**
     * Each list emitted by taskListFlow replaces the adapter's whole data list; touching adapter
     * here creates it if initView has not already done so.
     */
    override fun initData() {
        viewModel.loadTaskList()
        val taskListFlow = viewModel.taskListFlow
        viewLifecycleOwner.lifecycleScope.launch {
            taskListFlow.collect {
                adapter.dataHolder.setDataList(it)
            }
        }
        // 待解冻红包数
        binding.tvUnfreezeAmount.text = "￥${AppConfigHolder.get().unfreezeAmount()}"
    }

    /**
     * Collectors started here run on viewLifecycleOwner's scope, so they are cancelled when the
     * fragment's view is destroyed.
     */
    override fun initListener() {
        collectUserInfoFlow()

        collectWithdrawConfigTipFlow()

        // Both withdraw entrances open the WITHDRAW tab and then post a reward type on the event
        // bus; they differ only in GOLD_COIN versus MONEY.
        setOnViewClickListener(binding.ivBalanceCoinWithdraw) { // 金币提现
            AppRouter.instance.openMainTab(NavigationTabEnum.WITHDRAW)
            RewardEventBus.instance.rewardType().setValue(RewardTypeEnum.GOLD_COIN)
        }
        setOnViewClickListener(binding.ivBalanceMoneyWithdraw) { // 余额提现
            AppRouter.instance.openMainTab(NavigationTabEnum.WITHDRAW)
            RewardEventBus.instance.rewardType().setValue(RewardTypeEnum.MONEY)
        }
        setOnViewClickListener(binding.ivReceiveCashEntrance) { // 领现
            AppRouterProvider.get().showReceiveCashDialog(requireActivity())
        }
        setOnViewClickListener(binding.ivUnfreezeEntrance) { // 解冻
            AppRouter.instance.openUnfreezeRedPacket()
        }
        // Both this entrance and a type-2 task row call onClickSuperRedEntrance on the view model.
        setOnViewClickListener(binding.ivReceiveCoinOperation) { // 领取红包
            viewModel.receiveCash(requireActivity())
        }
        setOnViewClickListener(binding.ivSuperRedEntrance) { // 超级红
            viewModel.onClickSuperRedEntrance(requireActivity())
        }
    }

    override fun initView(view: View) {
        binding.rvTaskList.adapter = adapter
    }

    /**
     * <p>任务列表 adapter
     *
     */
    inner class TaskAdapter : BaseRecyclerAdapter<DailyTaskVo>() {

        /**
         * The item click callback is registered once, when the adapter is created, and every row
         * click goes through handleItemClick.
         */
        init {
            callbackHolder.addOnItemClickCallback { view, data, position ->
                handleItemClick(view, data, position)
            }
        }

        private fun handleItemClick(view: View, data: DailyTaskVo, position: Int) {
            // Only taskType values 1 to 4 are handled; any other value makes a click do nothing.
            when(data.taskType) {
                3 -> {// 看广告获金币
                    viewModel.watchVideo(requireActivity())
                }
                1 -> { // 限时提现任务
                    viewModel.showLimitedTimeWithdrawDialog(requireActivity())
                }
                // Type 4 switches to the ANSWER tab and then also opens the receive-cash dialog
                // over the current activity.
                4 -> {// 答题得红包
                    AppRouter.instance.openMainTab(NavigationTabEnum.ANSWER)
                    AppRouterProvider.get().showReceiveCashDialog(requireActivity())
                }
                2 -> { // 超级红
                    viewModel.onClickSuperRedEntrance(requireActivity())
                }
            }
        }

        /**
         * Every row uses the same holder; viewType is ignored.
         */
        override fun onCreateVHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<DailyTaskVo> {
            return ViewHolder(parent)
        }
    }

    /**
     * <p>任务item
     *
     */
    inner class ViewHolder(parent: ViewGroup) :
        BaseAppViewHolder<DailyTaskVo, ItemTaskListBinding>(parent, R.layout.item_task_list) {
        /**
         * Each bind resets the title style, progress and animations, because holders are recycled
         * between rows of different types.
         */
        @SuppressLint("SetTextI18n")
        override fun onBindData(item: DailyTaskVo, position: Int) {
            binding.ivTaskIcon.setImageRes(item.taskIconResId)
            binding.tvTaskTitle.text = item.taskDetail
            binding.tvTaskTitle.setBold(item.isSuperRedTaskType)
            // Super-red rows get a bold red title; all others get a plain black one, so a reused
            // holder never keeps the red style.
            binding.tvTaskTitle.setTextColor(ConditionUtil.select(item.isSuperRedTaskType, "#EA0000".toColorInt(), Color.BLACK))
            // Shows the completed count over the required count, e.g. completeSchedule 2 and
            // requireSchedule 5 give "2/5".
            binding.tvTaskProgress.text = "${item.completeSchedule}/${item.requireSchedule}"
            // Both animations are hidden on every bind, and only type 1 shows them again.
            binding.ivLottieAnim.hideAnimation()
            binding.ivFingerAnim.hideAnimation()
            // For a taskType outside 1 to 4, the operation and reward views are not set during
            // this bind.
            when(item.taskType) {
                3 -> {// 看广告获金币
                    binding.ivTaskOperation.isSelected = true
                    binding.tvTaskOperation.text = getString(R.string.task_list_operation_available)
                    // Types 3 and 2 use a dark operation text; types 1 and 4 set white again, so a
                    // recycled holder does not keep another row's colour.
                    binding.tvTaskOperation.setTextColor(Color.parseColor("#283E36"))
                    binding.tvTaskRewardNum.text = "X${item.showRewardNum}"
                }
                1 -> {// 限时提现任务
                    binding.ivTaskOperation.isSelected = false
                    binding.tvTaskOperation.text = getString(R.string.task_list_operation_todo)
                    binding.tvTaskOperation.setTextColor(Color.WHITE)
                    // Type 1 is the only type whose reward text appends the currency unit string
                    // after the number.
                    binding.tvTaskRewardNum.text = "X${item.showRewardNum}${getString(com.yb.basic.R.string.common_currency_unit)}"
                    binding.ivLottieAnim.showAnimation()
                    binding.ivFingerAnim.showAnimation()
                }
                4 -> {// 答题得红包
                    binding.ivTaskOperation.isSelected = false
                    binding.tvTaskOperation.text = getString(R.string.task_list_operation_todo)
                    binding.tvTaskOperation.setTextColor(Color.WHITE)
                    binding.tvTaskRewardNum.text = "X${item.showRewardNum}"
                }
                2 -> {// 超级红
                    binding.ivTaskOperation.isSelected = true
                    binding.tvTaskOperation.text = getString(R.string.task_list_operation_available)
                    binding.tvTaskOperation.setTextColor(Color.parseColor("#283E36"))
                    binding.tvTaskRewardNum.text = "X${item.showRewardNum}"
                }
            }
        }
    }
}

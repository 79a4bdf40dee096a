/*
 * Shows the withdrawal tab: the user's header, the balance in the chosen currency, a single-choice
 * list of withdrawal tiers and the selected tier's condition. Two collectors tied to the view
 * lifecycle feed it, one for user info and one for the view model's configFlow, and each emission
 * redraws the balance. rewardType is shared state: the two type icons and RewardEventBus change it
 * through switchRewardType, which redraws the balance and rebuilds the list from the latest
 * config. The selected tier lives in the adapter's selectManager, which the withdraw button and
 * the condition display read.
 */
package com.yb.withdraw.fragment

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.extensions.notifySelectionChanged
import app.extensions.selectItem
import app.format.formatFloat
import app.format.roundFloat
import appconfig.AppConfigHolder
import reward.RewardEventBus
import com.misano.lib.ktx.widget.setOnViewClickListener
import com.misano.library.adapter.BaseRecyclerAdapter
import com.misano.library.adapter.viewholder.base.BaseRecyclerViewHolder
import com.yb.basic.base.BaseAppFragment
import com.yb.basic.base.BaseAppViewHolder
import com.yb.common.bean.UserInfoBean
import com.yb.common.bean.UserInfoChecker
import com.yb.common.bean.WithdrawConfigVo
import com.yb.common.bean.WithdrawTapVo
import com.yb.common.constant.RewardTypeEnum
import com.yb.common.interfaces.AppRouterProvider
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.util.AppRouter
import com.yb.common.util.SoundPlayerUtil
import com.yb.withdraw.R
import com.yb.withdraw.databinding.FragmentWithdrawTabBinding
import com.yb.withdraw.databinding.ItemWithdrawConfigBinding
import com.yb.withdraw.dialog.loadAvatar
import com.yb.withdraw.viewmodel.WithdrawViewModel
import kotlinx.coroutines.launch

/**
 * 提现tab
 */
@Keep
class WithdrawTabFragment : BaseAppFragment<FragmentWithdrawTabBinding>() {

    /**
     * Scoped to this fragment; it holds configFlow and carries out the withdraw, condition and
     * dialog actions.
     */
    private val viewModel: WithdrawViewModel by viewModels()

    /**
     * Created on first use; as an inner class it calls back into showWithdrawCondition when a tier
     * is tapped.
     */
    private val adapter by lazy { ConfigAdapter() }

    // 当前展示的货币类型
    private var rewardType = RewardTypeEnum.GOLD_COIN

    private fun collectUserInfoFlow() {
        // Collecting in the view lifecycle scope stops when the fragment's view is destroyed, so
        // the binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            UserInfoProvider.get().getUserInfoFlow().collect { userInfo ->
                showUserInfo(userInfo)
                // showBalance reads the coin and money values from the provider, so it is redrawn
                // on every user update.
                showBalance()
                // 余额、等级变化后重新判断提现条件
                showWithdrawCondition()
            }
        }
    }

    private fun collectConfigFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A null config is skipped for that emission only; collection continues.
            viewModel.configFlow.collect { config ->
                config ?: return@collect
                showConfigList(config)
                // Repeated here because the conversion line depends on coinExchangeRate from the
                // config.
                showBalance()
                // 打卡条件
                binding.tvClockCondition.isVisible = config.needClock
                // Fills the clock-in template with the completed count first, then the required
                // count.
                binding.tvClockCondition.text = getString(
                    R.string.withdraw_daily_clock_condition, config.completeClockNum, config.requireClockNum
                )
            }
        }
    }

    private fun showUserInfo(userInfo: UserInfoBean) {
        binding.ivHeadAvatar.loadAvatar(userInfo.headAvatar)
        binding.tvUserName.text = userInfo.nickname
        binding.tvUserLevel.text = getString(R.string.wihtdraw_user_level, userInfo.userLevel)
        binding.tvAccountCode.text = getString(R.string.withdraw_account_code, userInfo.accountCode.orEmpty())
        // 特价红包
        binding.groupSuperRed.isVisible = UserInfoChecker.isSuperRedEligible(userInfo)
    }

    /**
     * 余额：金币页为金币数（可折合现金），现金页为余额（元）
     */
    private fun showBalance() {
        val user = UserInfoProvider.get()
        // Without a loaded config the rate is 0, which hides the conversion line and skips the
        // division below.
        val rate = viewModel.configFlow.value?.coinExchangeRate ?: 0
        val isCoin = rewardType == RewardTypeEnum.GOLD_COIN
        binding.tvBalanceNum.text = if (isCoin) user.goldCoin.toString() else user.balanceMoney.roundFloat(2).formatFloat()
        binding.tvBalanceConversionAmount.isVisible = isCoin && rate > 0
        if (isCoin && rate > 0) {
            // The converted amount is coins divided by the rate as a float; for example, 12345
            // coins at rate 10000 gives 1.2345 before roundFloat(2).
            binding.tvBalanceConversionAmount.text = getString(
                R.string.withdraw_balance_conversion, (user.goldCoin.toFloat() / rate).roundFloat(2).formatFloat()
            )
        }
    }

    /**
     * 展示当前货币类型的档位；保留之前选中的档位，否则选中第一个还有机会的档位
     */
    private fun showConfigList(config: WithdrawConfigVo) {
        val list = if (rewardType == RewardTypeEnum.GOLD_COIN) config.coinTypeConfigList else config.moneyTypeConfigList
        // The previous selection's id is read before the data is replaced, so it can be matched in
        // the new list.
        val selectedId = adapter.selectManager.selectedItem?.id
        adapter.dataHolder.setDataList(list)
        // Preference order: the tier with the same id, then the first tier with hasOpportunity,
        // then the first tier. With ids 1, 2 and 3, where only 3 has an opportunity and the old id
        // was 5, tier 3 is chosen; for an empty list nothing is selected here.
        val selected = list.firstOrNull { it.id == selectedId } ?: list.firstOrNull { it.hasOpportunity } ?: list.firstOrNull()
        selected?.let { adapter.selectManager.selectItem(it) }
        showWithdrawCondition()
    }

    /**
     * 选中档位的第一个未满足的条件及其进度
     */
    private fun showWithdrawCondition() {
        val config = adapter.selectManager.selectedItem
        // The group shows only for a selected tier that has at least one of the five condition
        // flags.
        binding.groupCondition.isVisible = config != null && (config.hasCurrencyCondition || config.hasAnswerNumCondition
                || config.hasVideoAdNumCondition || config.hasSuperRedNumCondition || config.hasLevelCondition)
        // With no selection the group is already hidden, so nothing more is drawn.
        config ?: return
        // The view model fills the condition text, progress bar and progress label for this tier.
        viewModel.showWithdrawConfigCondition(
            config, binding.tvWithdrawCondition, binding.pbConditionProgress, binding.tvConditionProgress
        )
    }

    private fun switchRewardType(type: RewardTypeEnum) {
        // Stored first because showBalance and showConfigList both branch on it.
        rewardType = type
        binding.ivTypeCoin.isSelected = type == RewardTypeEnum.GOLD_COIN
        binding.tvTypeCoin.isSelected = type == RewardTypeEnum.GOLD_COIN
        binding.ivTypeMoney.isSelected = type == RewardTypeEnum.MONEY
        binding.tvTypeMoney.isSelected = type == RewardTypeEnum.MONEY
        showBalance()
        // Uses the last config value; if none has arrived yet, the list is filled when configFlow
        // emits.
        viewModel.configFlow.value?.let { showConfigList(it) }
    }

    /**
     * 进入提现页：刷新配置、播放提现页语音
     */
    private fun onTabShown() {
        viewModel.loadWithdrawConfig()
        SoundPlayerUtil.play(requireContext(), R.raw.voice_withdraw_tab)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) onTabShown()
    }

    override fun initView(view: View) {
        binding.rvContent.adapter = adapter
        // Applies the initial rewardType so the icon states and balance match it from the start.
        switchRewardType(rewardType)
    }

    override fun initData() {
        // 待解冻红包数
        binding.tvUnfreezeAmount.text = "￥${AppConfigHolder.get().unfreezeAmount()}"
        // initData also counts as showing the tab, so the config loads and the voice plays on
        // first display.
        onTabShown()
    }

    override fun initListener() {
        collectUserInfoFlow()

        collectConfigFlow()

        // 其他页面指定的货币类型
        RewardEventBus.rewardType().observe(viewLifecycleOwner) { switchRewardType(it) }

        // The config reload is fired without waiting; the refresh indicator finishes once
        // requestUserInfo returns.
        binding.srlRefresh.setOnRefreshListener { layout ->
            viewModel.loadWithdrawConfig()
            viewLifecycleOwner.lifecycleScope.launch {
                UserInfoProvider.get().requestUserInfo()
                layout.finishRefresh()
            }
        }
        binding.ivTypeCoin.setOnViewClickListener { switchRewardType(RewardTypeEnum.GOLD_COIN) }
        binding.ivTypeMoney.setOnViewClickListener { switchRewardType(RewardTypeEnum.MONEY) }
        // 提现
        binding.ivWithdrawOperation.setOnViewClickListener {
            // A tap with no selected tier does nothing.
            val config = adapter.selectManager.selectedItem ?: return@setOnViewClickListener
            viewModel.launchWithdraw(requireActivity(), config)
        }
        binding.tvWithdrawRule.setOnViewClickListener { viewModel.showWithdrawRuleDialog(requireActivity()) }
        binding.ivWithdrawRecord.setOnViewClickListener { AppRouter.openWithdrawRecords() }
        binding.ivSetting.setOnViewClickListener { AppRouter.openSetting() }
        binding.ivFeedback.setOnViewClickListener { AppRouter.openFeedback() }
        // 解冻红包
        binding.ivUnfreezeEntrance.setOnViewClickListener { AppRouter.openUnfreezeRedPacket() }
        // 领现金
        binding.ivReceiveCashEntrance.setOnViewClickListener {
            AppRouterProvider.get().showReceiveCashDialog(requireActivity())
        }
        // 特价红包
        binding.ivSuperRedEntrance.setOnViewClickListener { viewModel.onClickSuperRedEntrance(requireActivity()) }
    }

    /**
     * 提现档位 adapter，单选
     */
    inner class ConfigAdapter : BaseRecyclerAdapter<WithdrawTapVo>() {

        init {
            // An item that a reload replaced is no longer held, so only held items are redrawn.
            selectManager.addOnSelectChangeListener { item, _ ->
                if (dataHolder.indexOf(item) >= 0) notifySelectionChanged(item)
            }
            // A tap selects the item and immediately redraws the condition for it.
            callbackHolder.addOnItemClickCallback { _, data, _ ->
                selectManager.selectItem(data)
                showWithdrawCondition()
            }
        }

        override fun onCreateVHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<WithdrawTapVo> {
            return ConfigViewHolder(parent)
        }
    }

    inner class ConfigViewHolder(parent: ViewGroup) :
        BaseAppViewHolder<WithdrawTapVo, ItemWithdrawConfigBinding>(parent, R.layout.item_withdraw_config) {

        /**
         * The amount is divided by 100 as a float before formatting; for example, 150 becomes 1.5
         * ahead of formatFloat.
         */
        override fun onBindData(item: WithdrawTapVo, position: Int) {
            // 金额单位为分
            binding.tvConfigAmount.text = (item.withdrawAmount / 100f).formatFloat()
            binding.tvConfigLabel.text = item.label
            // An empty label hides its view.
            binding.tvConfigLabel.isVisible = item.label.isNotEmpty()
            binding.tvLimited.text = getString(R.string.withdraw_config_limited, item.opportunityNum)
        }

        override fun onItemSelectChanged(item: WithdrawTapVo, position: Int) {
            // Sets the board's selected state from selectManager, not from position.
            binding.ivConfigBoard.isSelected = adapter.selectManager.isSelected(item)
        }
    }
}

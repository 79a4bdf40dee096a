/*
 * Shows a coin/cash reward dialog, with cash in cents, and offers three actions. Close and direct
 * receive both report the current amounts and withdraw type through completeBlock, then dismiss.
 * The video option plays a rewarded ad and, on a result, replaces this dialog with a new one
 * holding the summed amounts and the same completeBlock. The callback therefore fires only from
 * the dialog the user finally claims on. While the dialog lives, withdraw tip configs are
 * collected into WithdrawProgressCollector, which redraws the progress area.
 */
package com.yb.common.dialog

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.extensions.launchWithLifecycle
import com.yb.basic.base.BaseAppDialog
import com.yb.common.bean.isLimitedRemit
import com.yb.common.bean.rewardAmount
import com.yb.common.constant.RewardTypeEnum
import com.yb.common.constant.VideoAdTypeEnum
import com.yb.common.databinding.DialogCongratulationRewardBinding
import com.yb.common.interfaces.AdSdkProvider
import com.yb.common.interfaces.WithdrawConfigProvider
import com.misano.lib.ktx.widget.setOnViewClickListener
import kotlinx.coroutines.launch

/**
 * 奖励展示弹框
 *
 * @param completeBlock (coinNum, moneyNum, triggerLimitSuperRedType) 领取完成回调
 */
class CongratulationRewardDialog(
    context: Context,
    // 金币数量
    private val coinNum: Int,
    // 现金，单位：分
    private val moneyNum: Int,
    // 基础奖励领取完成回调，第三个参数为 triggerLimitSuperRedType
    private val completeBlock: ((Int, Int, Int) -> Unit)
) : BaseAppDialog<DialogCongratulationRewardBinding>(context, adKey = "native001") {

    /** 随完成回调一起传出的提现类型 */
    private var triggerLimitSuperRedType: Int = 0

    /**
     * 带 triggerLimitSuperRedType 参数的构造函数
     */
    constructor(
        context: Context,
        coinNum: Int,
        moneyNum: Int,
        triggerLimitSuperRedType: Int,
        completeBlock: ((Int, Int, Int) -> Unit)
    ) : this(context, coinNum, moneyNum, completeBlock) {
        // Runs after the primary constructor and property initializers, so it overrides the
        // default 0.
        this.triggerLimitSuperRedType = triggerLimitSuperRedType
    }

    /**
     * With both amounts zero, both areas are hidden.
     */
    override fun initView() {
        // 显示或隐藏现金区域
        binding.crvMoney.visibility = if (moneyNum > 0) View.VISIBLE else View.GONE
        // 显示或隐藏金币区域
        binding.crvCoin.visibility = if (coinNum > 0) View.VISIBLE else View.GONE
    }

    override fun initData() {
        binding.crvMoney.setRewardNum(moneyNum)
        binding.crvCoin.setRewardNum(coinNum)
    }

    override fun initListener() {
        // 关闭按钮
        binding.ivClose.setOnViewClickListener {
            // The callback runs before dismiss; both claim buttons report identical values.
            completeBlock.invoke(coinNum, moneyNum, triggerLimitSuperRedType)
            this@CongratulationRewardDialog.dismiss()
        }

        // 直接领取按钮
        binding.tvDirectReceive.setOnViewClickListener {
            completeBlock.invoke(coinNum, moneyNum, triggerLimitSuperRedType)
            this@CongratulationRewardDialog.dismiss()
        }

        // 看视频可兑换操作按钮：点击后请求看广告奖励
        binding.ivVideoAdOperation.setOnViewClickListener {
            onClickVideoAdOperation()
        }

        // 监听提现配置 Flow，通过独立 FlowCollector 驱动进度 UI 刷新
        val tipFlow = WithdrawConfigProvider.instance().getWithdrawTipFlow()
        // Collection runs in owner's lifecycleScope; owner is this dialog, whose lifecycle ends
        // when it is dismissed, so the collection ends with it.
        owner.lifecycleScope.launch {
            // Each emitted config is handed to a collector built around this dialog and its
            // binding.
            tipFlow.collect(WithdrawProgressCollector(this@CongratulationRewardDialog, binding))
        }
    }

    /**
     * 点击"看视频可兑换操作"按钮后的处理：
     * 请求看广告奖励，合并金币/现金的广告奖励，
     * 然后以累加后的奖励数值和广告的提现类型重新升级为新的基础奖励弹框。
     */
    private fun onClickVideoAdOperation() {
        // If the ad call returns null, the block returns early: this dialog stays open and
        // completeBlock is not called.
        launchWithLifecycle {
            // 请求看广告奖励
            val vo = AdSdkProvider.instance().showRewardVideo(
                activity,
                VideoAdTypeEnum.DOUBLE_REWARD,
                "rv002"
            ) ?: return@launchWithLifecycle

            // 合并广告奖励
            val adCoin = vo.rewardAmount(RewardTypeEnum.GOLD_COIN)
            // Ad amounts are added to the current ones below, e.g. 100 coins plus 50 from the ad
            // gives 150 in the new dialog.
            val adMoney = vo.rewardAmount(RewardTypeEnum.MONEY)

            // 广告奖励：有提现类型用广告的，否则沿用当前的提现类型
            val superRedType = if (vo.isLimitedRemit()) {
                // The ad's flag is used only when the ad reports a limited remit; otherwise the
                // type this dialog already carries is kept.
                vo.triggerLimitRemitFlag
            } else {
                triggerLimitSuperRedType
            }

            // Passing the same completeBlock lets the chain repeat through further ads while still
            // reporting once, with the accumulated totals.
            CongratulationRewardDialog(
                context = context,
                coinNum = coinNum + adCoin,
                moneyNum = moneyNum + adMoney,
                triggerLimitSuperRedType = superRedType,
                completeBlock = completeBlock
            ).show()

            // Dismissing here does not invoke completeBlock; that is left to the new dialog.
            this@CongratulationRewardDialog.dismiss()
        }
    }
}

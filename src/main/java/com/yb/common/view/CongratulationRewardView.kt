/*
 * Shows a reward icon and an amount text whose format depends on a reward type code. The code
 * comes from the rewardType XML attribute or from setRewardType. Both the icon choice and
 * setRewardNum branch on the stored code and fall back to the gold-coin form for any unknown code.
 * Set the type before the amount, because setRewardNum formats with whatever type is stored at
 * that moment and does not redo the text when the type changes.
 */
package com.yb.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import app.format.formatFloat
import com.yb.basic.base.BaseAppView
import com.yb.common.R
import com.yb.common.constant.RewardTypeEnum
import com.yb.common.databinding.ViewCongratulationRewardBinding
import com.misano.lib.ktx.widget.setImageRes

/**
 * @功能：奖励提示组件
 */
class CongratulationRewardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAppView<ViewCongratulationRewardBinding>(context, attrs, defStyleAttr) {

    /**
     * Stored as the enum's integer code, the same form the XML attribute supplies.
     */
    private var rewardType = RewardTypeEnum.GOLD_COIN.code

    init {
        // Without XML attributes, no icon is set here and the highest label keeps the visibility
        // given in its layout.
        if (attrs != null) {
            val attr =
                context.obtainStyledAttributes(attrs, R.styleable.CongratulationRewardView)

            rewardType = attr.getInt(
                R.styleable.CongratulationRewardView_rewardType, RewardTypeEnum.GOLD_COIN.code
            )
            setRewardType(rewardType)
            // 控制最高标签的显示
            binding.tvRewardHighest.isVisible = attr.getBoolean(
                R.styleable.CongratulationRewardView_showHighestLabel, true
            )

            attr.recycle()
        }
    }

    private fun setRewardType(type: Int) {
        rewardType = type
        // 设置对应的图标
        binding.ivRewardIcon.setImageRes(if (rewardType == RewardTypeEnum.GOLD_COIN.code) R.drawable.icon_congratulation_coin else if (rewardType == RewardTypeEnum.MONEY.code) R.drawable.icon_congratulation_money else R.drawable.icon_congratulation_coin)
    }

    /** 设置奖励金额/数量 */
    fun setRewardNum(num: Int) {
        // Money amounts are given in hundredths: 150 becomes 1.5 before formatFloat, while coin
        // counts are shown as the raw integer.
        binding.tvRewardNum.text = if (rewardType == RewardTypeEnum.GOLD_COIN.code) context.getString(
            R.string.congratulation_coin_reward, num
        ) else if (rewardType == RewardTypeEnum.MONEY.code) context.getString(
            R.string.congratulation_money_reward, (num / 100f).formatFloat()
        ) else context.getString(R.string.congratulation_coin_reward, num)
    }

    /** 设置奖励类型 */
    fun setRewardType(type: RewardTypeEnum) {
        setRewardType(type.code)
    }

}

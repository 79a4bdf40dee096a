/*
 * Shows a withdrawal result. isAlipay picks the icon and channel label and sets the selected state
 * of three views. amount is shown as a decimal, and the user's avatar and nickname follow a
 * user-info flow. Showing the dialog plays a sound. The operation icon opens the unfreeze red
 * packet route before dismissing, while the close icon only dismisses.
 */
package com.yb.withdraw.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.yb.basic.base.BaseAppDialog
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.util.AppRouter
import com.yb.common.util.SoundPlayerUtil
import com.yb.withdraw.R
import com.yb.withdraw.databinding.DialogWithdrawResultBinding
import com.misano.lib.ktx.widget.setImageRes
import com.misano.lib.ktx.widget.setOnViewClickListener
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.format.formatFloat
import util.ConditionUtil

/**
 * 提现结果弹窗
 */
class WithdrawResultDialog(
    context: Context,
    private val isAlipay: Boolean,
    private val amount: Int,
) : BaseAppDialog<DialogWithdrawResultBinding>(context) {

    override fun initView() {

        binding.run {
            ivIcon.setImageRes(if (isAlipay) R.drawable.icon_withdraw_result_alipay else R.drawable.icon_withdraw_result_wx)
            tvChannel.text = ConditionUtil.select(isAlipay, getString(R.string.withdraw_result_channel_alipay), getString(R.string.withdraw_result_channel_wx))
            // Setting isSelected changes only the views' selected state, so one boolean lets their
            // state-based resources switch between the Alipay and the wx look.
            ivTopBoard.isSelected = isAlipay
            tvChannel.isSelected = isAlipay
            ivOperation.isSelected = isAlipay
        }
    }

    override fun initData() {
        val userInfoFlow = UserInfoProvider.getInstance().getUserInfoFlow()
        // Collection runs in owner's lifecycle scope, so every later emission of the user info
        // rewrites the avatar and nickname until that scope is cancelled.
        owner.lifecycleScope.launch {
            userInfoFlow.collect {
                binding.run {
                    ivHeadAvatar.loadAvatar(it.headAvatar)
                    tvNickname.text = it.nickname
                }
            }
        }
        // amount is in hundredths, for example 1250 becomes 12.5f before formatFloat turns it into
        // text.
        binding.tvAmount.text = (amount / 100f).formatFloat()
    }

    override fun initListener() {
        binding.ivClose.setOnViewClickListener {
            dismiss()
        }
        binding.ivOperation.setOnViewClickListener {
            AppRouter.openUnfreezeRedPacket()
            dismiss()
        }
    }

    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)
        SoundPlayerUtil.play(context, R.raw.voice_withdraw_result)
    }
}

/*
 * Shows a non-cancelable welcome panel with game statistics that follows the run of an animation.
 * initData fills three texts from the app's game data, and initListener registers two animator
 * listeners before the dialog appears. onShow then starts the animation. The text group becomes
 * visible when the animation starts, and the dialog dismisses itself when the animation ends.
 * Because the dialog is not cancelable, the end of the animation is the only exit the code
 * provides.
 */
package com.prinotro.dtllz.dialog

import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.DialogWelcomeBannerBinding
import com.yb.basic.base.BaseAppDialog
import appconfig.AppConfigHolder

/**
 * 欢迎面板，展示参与人数、提现金额等游戏数据
 * 动画开始时显示文字，动画结束后自动关闭
 */
class WelcomeBannerDialog(
    context: Context
) : BaseAppDialog<DialogWelcomeBannerBinding>(
    context = context,
    dialogCancelable = false
) {

    override fun onShow(dialog: DialogInterface) {
        // super runs first, so the base dialog's show handling completes before the animation
        // starts.
        super.onShow(dialog)
        // 自动播放动画
        binding.ivAnim.playAnimation()
    }

    override fun initData() {
        // Without game data the texts are left unset, but the animation still plays and closes the
        // dialog.
        val gameVo = AppConfigHolder.get().getGameData() ?: return
        binding.tvJoinCount.text = getString(R.string.welcome_total_join_number, gameVo.joinGameNum)
        binding.tvWithdrawAmount.text = getString(R.string.welcome_total_withdraw_amount, gameVo.totalWithdrawAmount)
        binding.tvDescProbability.text = getString(R.string.welcome_desc_probability, gameVo.similarGamePercent)
    }

    override fun initView() {

    }

    override fun initListener() {
        val ivAnim = binding.ivAnim
        // The first listener only reveals the text group when playback begins.
        ivAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.groupTv.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        // The second listener closes the dialog when the animation ends.
        ivAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }
}

/*
 * Shows a top-aligned dialog announcing a coin and/or cash reward, where cash arrives in cents and
 * is shown rounded to two decimals. initData fills both rows and decides their visibility. onShow
 * plays the Lottie animation of each visible row and hooks a listener to one of them, so the end
 * of that animation closes the dialog. onDismiss strips listeners from both animation views. The
 * coin row doubles as the fallback when there is no cash, so a zero reward still shows one row.
 */
package com.yb.common.dialog

import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import app.extensions.showAnimation
import app.format.NumericUtils
import com.airbnb.lottie.LottieAnimationView
import com.yb.basic.base.BaseAppDialog
import com.yb.common.databinding.DialogCongratulationAnimBinding

/**
 * 奖励展示弹框
 */
class CongratulationAnimDialog(
    context: Context,
    // 金币数量
    private val coinNum: Int,
    // 现金，单位：分
    private val moneyNum: Int
) : BaseAppDialog<DialogCongratulationAnimBinding>(context) {
    /**
     * 设置对话框位置
     * */
    override val dialogGravity: Int = Gravity.TOP

    override fun initView() {
    }

    override fun initData() {
        binding.tvRewardNumCoin.text = "+${coinNum}"
        // Coin row shows when coins are positive or there is no cash: coin 0 and money 0 shows
        // "+0", while coin 0 and money 50 hides it.
        binding.tvRewardNumCoin.visibility = if (coinNum > 0 || moneyNum <= 0) View.VISIBLE else View.GONE

        // Cents to currency units, e.g. 250 becomes 2.5, then rounded to two places before
        // formatting.
        val num = moneyNum / 100F
        binding.tvRewardNumMoney.text = "+${(NumericUtils.formatFloat(NumericUtils.roundFloat(num, 2)))}"
        binding.tvRewardNumMoney.visibility = if (moneyNum > 0) View.VISIBLE else View.GONE
    }

    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)
        // Same condition as the coin row's visibility, so an animation only plays on a row that is
        // shown.
        if (coinNum > 0 || moneyNum <= 0) {
            binding.ivAnimCoin.showAnimation()
        }
        if (moneyNum > 0) {
            binding.ivAnimMoney.showAnimation()
        }
        // Chooses the animation whose end closes the dialog: coin when coins are positive, else
        // money when cash is positive, else coin, which is then the only one playing; coin 0,
        // money 50 picks money.
        val watchAnimationView: LottieAnimationView =
            if (coinNum > 0) {
                binding.ivAnimCoin
            } else {
                if (moneyNum > 0) {
                    binding.ivAnimMoney
                } else {
                    binding.ivAnimCoin
                }
            }
        watchAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Only the watched view's end dismisses; the other animation, if playing, is not
                // waited for.
                dismiss()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 关闭时移除所有动画监听器
        binding.ivAnimCoin.removeAllAnimatorListeners()
        binding.ivAnimMoney.removeAllAnimatorListeners()
    }

    override fun initListener() {
    }

}

/*
 * Presents a newbie welfare offer where tapping the background plays a reward video. The result
 * then goes either to a withdraw dialog or to a congratulation reward dialog followed by the super
 * red check. On show, the dialog plays a sound and, when the ad SDK is not compliant, starts a
 * countdown that taps the background itself at zero. timerJob is shared between the countdown and
 * the click handler, and the handler cancels it before the video starts.
 */
package com.prinotro.dtllz.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.DialogNewbieWelfareBinding
import com.yb.adx.core.AdSdkCore
import com.yb.basic.base.BaseAppDialog
import com.yb.common.bean.rewardAmount
import com.yb.common.bean.isWithdrawable
import com.yb.common.constant.RewardTypeEnum
import com.yb.common.constant.VideoAdTypeEnum
import com.yb.common.constant.WithdrawTypeEnum
import com.yb.common.interfaces.AdSdkProvider
import com.yb.common.interfaces.RewardDialogControllerProvider
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.interfaces.WithdrawDialogProvider
import com.yb.common.util.AppSuperRedCore
import com.yb.common.util.SoundPlayerUtil
import com.misano.lib.flow.timerDown
import com.misano.lib.ktx.widget.setOnViewClickListener
import appconfig.AppConfigHolder
import app.extensions.launchWithLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.router.RouterServiceAccessor
import span.applySpan
import app.ui.findActivity

/**
 * Back-press and outside-touch cancel are allowed only when the debug service reports debug.
 */
class NewbieWelfareDialog(context: Context) :
  BaseAppDialog<DialogNewbieWelfareBinding>(context, dialogCancelable = RouterServiceAccessor.getDebugService().isDebug()) {

  private var timerJob: Job? = null

  private fun startTimer() {
    timerJob?.cancel()
    timerJob = null
    val seconds = AppConfigHolder.get().getNewbieWelfareCountdown()
    // A configured countdown of zero or less shows no timer and never starts the video by itself.
    if (seconds > 0) {
      timerJob = owner.lifecycleScope.launch {
        timerDown(seconds).collect { remaining ->
          binding.tvTimer.text = getString(R.string.text_skip_with_timer, remaining)
          if (remaining <= 0) {
            // This goes through the background click listener, so reaching zero acts like a user
            // tap, including cancelling this job.
            binding.ivDialogBg.performClick()
          }
        }
      }
    }
  }

  private fun watchVideo() {
    val activity = context.findActivity()
    // Without a FragmentActivity behind the context, a tap does nothing and the dialog stays open.
    if (activity is FragmentActivity) {
      activity.launchWithLifecycle {
        // A null result returns early, leaving the dialog open with no reward shown.
        val result = AdSdkProvider.get().showRewardVideo(
          activity = activity,
          videoAdTypeEnum = VideoAdTypeEnum.NEWBIE_WELFARE_NEW,
          videoTaskType = "rv006"
        ) ?: return@launchWithLifecycle
        // Cash info is refreshed before dismissal and before any follow-up dialog appears.
        UserInfoProvider.get().requestCashInfo()
        dismiss()
        if (result.isWithdrawable) {
          WithdrawDialogProvider.get().showWithdrawDialog(
            activity,
            WithdrawTypeEnum.NEWBIE_WELFARE
          )
        } else {
          val gold = result.rewardAmount(RewardTypeEnum.GOLD_COIN)
          val cash = result.rewardAmount(RewardTypeEnum.MONEY)
          // Only the third value of the reward dialog's result is used, as the trigger type for
          // the super red check.
          val triggerType =
            RewardDialogControllerProvider.get().showCongratulationRewardDialog(context, gold, cash).third
          AppSuperRedCore.checkTriggerTypeLimitWithdrawSuperRed(result, activity, triggerType)
          if (result.isWithdrawable) {
            WithdrawDialogProvider.get().showWithdrawDialog(
              activity,
              WithdrawTypeEnum.NEWBIE_WELFARE
            )
          }
        }
      }
    }
  }

  override fun initView() {}

  override fun initData() {
    // The configured amount fills the format string and is also the text within it that gets the
    // RelativeSizeSpan of 1.8333334.
    binding.tvAmount.text = getString(R.string.text_newbie_welfare_gold, AppConfigHolder.get().getNewbieWelfareAmount()).applySpan(
      RelativeSizeSpan(1.8333334f),
      AppConfigHolder.get().getNewbieWelfareAmount()
    )
  }

  override fun initListener() {
    binding.ivClose.setOnViewClickListener { dismiss() }
    binding.ivDialogBg.setOnViewClickListener {
      // Stopping the countdown first keeps a later tick from clicking again while the video loads.
      timerJob?.cancel()
      timerJob = null
      binding.tvTimer.visibility = View.INVISIBLE
      watchVideo()
    }
  }

  override fun onShow(dialog: DialogInterface) {
    super.onShow(dialog)
    SoundPlayerUtil.play(context, R.raw.types_goldfalloff)
    // The countdown runs only when AdSdkCore.isCompliant() returns false; otherwise only a tap
    // starts the video.
    if (!AdSdkCore.isCompliant()) {
      startTimer()
    }
  }
}

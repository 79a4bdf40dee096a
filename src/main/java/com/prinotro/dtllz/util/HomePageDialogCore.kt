/*
 * Runs the home screen's startup sequence in the activity's lifecycleScope. It loads the withdraw
 * config first, then shows the welcome banner and the newbie dialog strictly one after the other.
 * Each show suspends until its dialog callback resumes the coroutine. It then starts the
 * withdraw-result marquee and attaches the idle interstitial and reward-video helpers. Cancelling
 * the scope stops the sequence at whichever step is pending.
 */
package com.prinotro.dtllz.util

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.prinotro.dtllz.dialog.NewbieWelfareDialog
import com.prinotro.dtllz.dialog.WelcomeBannerDialog
import com.yb.common.bean.UserInfoChecker
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.interfaces.WithdrawConfigProvider
import com.yb.common.interfaces.WithdrawResultNotifierProvider

import kotlin.coroutines.resume

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import appconfig.AppConfigHolder

object HomePageDialogCore {

    suspend fun showNewbieDialog(context: Context) {
        // Only newbie users see the dialog; for others the function returns without suspending.
        if (!UserInfoChecker.isNewbie(UserInfoProvider.get().getUserInfo())) {
            return
        }
        // Stays suspended until the dialog's registered callback resumes it, so later steps in
        // start wait for the dialog to finish.
        suspendCancellableCoroutine<Unit> { continuation ->
            val newbieWelfareDialog = NewbieWelfareDialog(context).registerDialogCallback {
                continuation.resume(Unit)
            }
            newbieWelfareDialog.show()
        }
    }

    suspend fun showWelcomeBanner(activity: FragmentActivity) {
        // Skipped entirely when no game data is configured.
        if (AppConfigHolder.get().getGameData() == null) return
        suspendCancellableCoroutine<Unit> {
            val welcomeBannerDialog = WelcomeBannerDialog(activity).registerDialogCallback { _ ->
                it.resume(Unit)
            }
            welcomeBannerDialog.show()
        }
    }

    fun start(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            // Awaited before any dialog appears, so later steps can rely on the loaded withdraw
            // config.
            WithdrawConfigProvider.get().loadWithdrawConfig()

            showWelcomeBanner(activity)

            showNewbieDialog(activity)

            WithdrawResultNotifierProvider.get().startNotificationMarquee(activity)

            NoOperationInterstitialUtil.attachToLifecycleOwner(activity)

            NoOperationRewardVideoUtil.attachToLifecycleOwner(activity)
        }
    }
}

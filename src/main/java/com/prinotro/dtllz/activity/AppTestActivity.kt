/*
 * Debug screen reached through the router path "/app/test", showing three on/off switches, a block
 * of account, attribution and device identifiers, and buttons that open dialogs, popups and flows
 * on demand. Switch state moves in one direction only. Clicks write the negated current value, and
 * coroutines started in initData collect each switch's flow and set the matching view's selected
 * state. Those collectors must be running for the switch views to reflect a change.
 */
package com.prinotro.dtllz.activity

import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.annotation.Router
import com.prinotro.dtllz.databinding.ActivityAppTestBinding
import com.prinotro.dtllz.dialog.LimitedTimeWithdrawDownloadDialog
import com.prinotro.dtllz.popup.WithdrawNotificationPopup
import com.yb.adx.core.AdSdkCore
import com.yb.adx.util.DeviceUtil
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.constant.isLocalAdSwitchOn
import com.yb.basic.constant.isNoOperationAdSwitchOn
import com.yb.basic.constant.isVerifySuperRed
import com.yb.basic.constant.localAdSwitchFlow
import com.yb.basic.constant.noOperationAdFlow
import com.yb.basic.constant.verifySuperRedFlow
import com.yb.basic.constant.setLocalAdSwitchOn
import com.yb.basic.constant.setNoOperationAd
import com.yb.basic.constant.setVerifySuperRed
import com.yb.basic.util.getChannel
import com.yb.basic.util.FlagHolder
import com.yb.common.activity.ChangeProductEnvironmentActivity
import com.yb.common.constant.NavigationTabEnum
import com.yb.common.dialog.showLoading
import com.yb.common.dialog.showVideoAdLoading
import com.yb.common.interfaces.AlipayAuthControllerProvider
import com.yb.common.interfaces.RewardDialogControllerProvider
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.util.AppRouter
import com.yb.withdraw.dialog.WithdrawResultDialog
import com.misano.lib.ktx.widget.setOnViewClickListener
import kotlinx.coroutines.launch
import app.extensions.launchWithLifecycle
import app.extensions.logMessage
import clipboard.ClipboardUtil
import java.util.Random

/**
 * DRouter maps the path "/app/test" to this activity, so other code can open it by that path
 * rather than by class.
 */
@Router(path = "/app/test")
class AppTestActivity : BaseAppActivity<ActivityAppTestBinding>() {
    override val isStatusBarTextDark: Boolean get() {
        return true
    }

    override fun initView() {
    }

    override fun initData() {
        // Each flow gets its own coroutine because collect suspends for as long as the flow keeps
        // emitting. Collecting them one after another in a single coroutine would leave the later
        // switches never observed.
        activity.lifecycleScope.launch {
            localAdSwitchFlow().collect {
                // Selection changes only when the flow emits, so a click updates this view
                // indirectly through the toggle written in initListener.
                binding.tvAdSwitch.isSelected = it
            }
        }
        activity.lifecycleScope.launch {
            verifySuperRedFlow().collect {
                binding.tvVerifySuperRed.isSelected = it
            }
        }
        activity.lifecycleScope.launch {
            noOperationAdFlow().collect {
                binding.tvNoOperationAdSwitch.isSelected = it
            }
        }
        // The text is built once, when initData runs. Later changes to attribution, compliance or
        // account values are not shown until the screen is recreated.
        binding.tvComplianceInfo.text =
            "用户id：${UserInfoProvider.instance.getUserInfo().accountId}\nAccountCode：${UserInfoProvider.instance.getUserInfo().accountCode}\n当前渠道：${getChannel()}\n归因渠道：${AdSdkCore.ascribeChannelName}\n归因状态：${AdSdkCore.isAttributed}\n合规状态：${AdSdkCore.isCompliant()}\nAndroid ID：${DeviceUtil.androidId}\nOAID：${DeviceUtil.getOaid()}\n"
    }

    override fun initListener() {
        binding.tvComplianceInfo.setOnViewClickListener {
            // The whole multi-line block is copied, not a single value.
            ClipboardUtil.copyText(binding.tvComplianceInfo.text)
            "复制成功".logMessage()
        }
        binding.tvChangeProductHttp.setOnViewClickListener {
            startActivity(Intent(activity,ChangeProductEnvironmentActivity::class.java))
        }
        binding.tvAdSwitch.setOnViewClickListener {
            lifecycleScope.launch {
                // Reads the current switch value, then writes its negation. The visible state
                // follows through the collector started in initData.
                setLocalAdSwitchOn(!isLocalAdSwitchOn())
            }
        }
        binding.tvVerifySuperRed.setOnViewClickListener {
            lifecycleScope.launch {
                setVerifySuperRed(!isVerifySuperRed())
            }
        }
        binding.tvNoOperationAdSwitch.setOnViewClickListener {
            // Uses launchWithLifecycle rather than lifecycleScope.launch like the two switches
            // above. The toggle itself follows the same read-then-negate pattern.
            launchWithLifecycle {
                setNoOperationAd(!isNoOperationAdSwitchOn())
            }
        }
        binding.btnLoadingDialog.setOnViewClickListener {
            activity.showLoading(cancelable = true)
        }
        binding.btnVideoAdLoadingDialog.setOnViewClickListener {
            activity.showVideoAdLoading(false)
        }
        binding.btnMainTabFirst.setOnViewClickListener {
            // Opens the main screen on the MINE tab.
            AppRouter.instance.openMainTab(NavigationTabEnum.MINE)
        }
        binding.btnMainTabSecond.setOnViewClickListener {

        }
        binding.btnMainTabThird.setOnViewClickListener {

        }
        binding.btnMainTabFourth.setOnViewClickListener {

        }
        binding.btnCongratulationReward.setOnViewClickListener {
            launchWithLifecycle {
                val controller= RewardDialogControllerProvider.instance
                // The call suspends until the dialog returns a result. That result is logged only
                // when FlagHolder's flag is set.
                val result=controller.showCongratulationRewardDialog(activity,100,100)
                if (FlagHolder.instance.flag) {
                    Log.d("LogInstance",result.toString())
                }
            }
        }
        binding.btnCongratulationAnim.setOnViewClickListener {
            launchWithLifecycle {
                val controller= RewardDialogControllerProvider.instance
                controller.showCongratulationRewardAnim(activity,100,100)
            }
        }
        binding.btnLimitedTimeWithdrawDialog.setOnViewClickListener {
            LimitedTimeWithdrawDownloadDialog(activity).show()
        }
        binding.btnWithdrawNotification.setOnViewClickListener {
            val userInfo = UserInfoProvider.instance.getUserInfo()
            // A missing avatar is passed as an empty string. The popup is shown with a fixed
            // timestamp text, anchored at the root view of this screen.
            WithdrawNotificationPopup(
                activity,
                userInfo.nickname,
                userInfo.headAvatar ?: "",
                "2025-01-01 08:00:00"
            ).showAt(binding.root)
        }
        binding.btnAlipayAuthLogin.setOnViewClickListener {
            launchWithLifecycle {
                val controller = AlipayAuthControllerProvider.instance
                controller.login(activity)
            }
        }
        binding.btnWithdrawResult.setOnViewClickListener {
            // The boolean argument is drawn at random on each click, so repeated clicks show the
            // dialog with both values.
            WithdrawResultDialog(activity, Random().nextBoolean(), 10).show()
        }
    }
}

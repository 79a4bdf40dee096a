/*
 * Settings screen that shows the two logout rows only to a logged-in user, mirrors the
 * background-music and voice switches onto toggle icons, and sends taps to web pages, feedback,
 * account logout or sign-out. Switch taps only store new values, and the collectors started in
 * initData redraw the icons.
 */
package com.prinotro.dtllz.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.annotation.Router
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.ActivitySettingBinding
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.constant.bgmSwitchFlow
import com.yb.basic.constant.isBgmSwitchOn
import com.yb.basic.constant.isVoiceSwitchOn
import com.yb.basic.constant.setBgmSwitchOn
import com.yb.basic.constant.setVoiceSwitchOn
import com.yb.basic.constant.voiceSwitchFlow
import com.yb.common.bean.UserInfoChecker
import com.yb.common.dialog.CommonTipDialog
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.util.AppRouter
import com.misano.lib.ktx.widget.setOnViewClickListener
import env.AppEnvironment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Router(path = "/app/setting")
class SettingActivity : BaseAppActivity<ActivitySettingBinding>() {
    override val isStatusBarTextDark: Boolean = true

    /**
     * Login state is read only when initView runs, and nothing in this class re-reads it after a
     * sign-out.
     */
    override fun initView() {
        binding.tvAccountLogout.visibility =
            if (UserInfoChecker.isLoggedIn(UserInfoProvider.getUserService().getUserInfo()))
                View.VISIBLE else View.GONE
        binding.tvLogOut.visibility =
            if (UserInfoChecker.isLoggedIn(UserInfoProvider.getUserService().getUserInfo()))
                View.VISIBLE else View.GONE
    }

    override fun initData() {
        // Each switch gets its own coroutine because collect suspends while its flow keeps
        // emitting, so a second collect in the same launch would not start.
        activity.lifecycleScope.launch {
            bgmSwitchFlow().collect { isOn ->
                binding.ivBgmSwitch.setSelected(isOn)
            }
        }
        activity.lifecycleScope.launch {
            voiceSwitchFlow().collect { isOn ->
                binding.ivVoiceSwitch.setSelected(isOn)
            }
        }
    }

    override fun initListener() {
        binding.run {
            tvUserAgreement.setOnViewClickListener {
                AppRouter.instance.openWebPage(activity, getString(R.string.service_agreement_h5))
            }
            tvPrivacyAgreement.setOnViewClickListener {
                AppRouter.instance.openWebPage(activity, getString(R.string.privacy_policy_h5))
            }
            tvFeedback.setOnViewClickListener {
                AppRouter.instance.openFeedback()
            }
            tvAccountLogout.setOnViewClickListener {
                AppRouter.instance.openLogout()
            }
            tvLogOut.setOnViewClickListener {
                CommonTipDialog(activity, content = getString(R.string.tip_are_you_sure_to_logout)) {
                    // The request runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed before it finishes.
                    lifecycleScope.launch {
                        UserInfoProvider.getUserService().requestLogout()
                    }
                }.show()
            }
            tvBgmSwitch.setOnViewClickListener {
                // The current stored value is inverted, so a stored true is written as false; the
                // icon changes through the initData collector, not here.
                setBgmSwitchOn(!isBgmSwitchOn())
            }
            tvVoiceSwitch.setOnViewClickListener {
                setVoiceSwitchOn(!isVoiceSwitchOn())
            }
            // Only non-release environments get a click listener on this row.
            if (!AppEnvironment.getInstance().isRelease())
                tvIcpRecord.setOnViewClickListener {
                    AppRouter.instance.openTest()
                }
        }
    }
}

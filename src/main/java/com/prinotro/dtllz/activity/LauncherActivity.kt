/*
 * Runs the launch sequence: it shows the protocol dialog, initializes third-party libraries,
 * global info and the ad SDK, then registers the user. The user then either sees an authorization
 * group or goes straight on. Both the automatic path in register and a tap on the auth button lead
 * to afterRegister. That step reads the clipboard, refreshes balance and user info, and opens the
 * main screen only when the user info is ready. All work runs in lifecycleScope, so it is
 * cancelled when the activity is destroyed.
 */
package com.prinotro.dtllz.activity

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import clipboard.ClipboardUtil
import com.didi.drouter.annotation.Router
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.ActivityLauncherBinding
import com.prinotro.dtllz.util.GlobalCore
import com.prinotro.dtllz.util.LauncherProtocolUtil
import com.prinotro.dtllz.util.ThirdInitUtil
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.util.FlagHolder
import com.yb.common.bean.UserInfoChecker
import com.yb.common.interfaces.AdSdkInitializer
import com.yb.common.interfaces.AdSdkProvider
import com.yb.common.interfaces.LoginCheckerProvider
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.util.AppRouter
import com.misano.lib.ktx.widget.setOnViewClickListener
import com.misano.library.utils.ActivityLifecycleManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.router.RouterServiceAccessor

@Router(path = "/app/launcher")
class LauncherActivity : BaseAppActivity<ActivityLauncherBinding>() {
    override val isBackPressedEnabled: Boolean = false
    override var isStatusBarTextDark: Boolean = true

    // ================= 初始化 =================
    override fun initData() {
        ActivityLifecycleManager.getInstance().attach(activity)
        // The steps run one after another inside a single coroutine. The auth group is hidden
        // before register decides whether to show it again.
        lifecycleScope.launch {
            //协议弹窗
            LauncherProtocolUtil.showLauncherProtocolDialog(activity)
            //第三方初始化
            ThirdInitUtil.initThird(RouterServiceAccessor.getDebugService().application)
            binding.groupAuthLogin.visibility = View.GONE
            //加载全局信息
            GlobalCore.loadGlobalInfo()
            AdSdkInitializer.instance.initSdk(RouterServiceAccessor.getDebugService().application)
            register()
        }
    }

    override fun initView() {
    }

    override fun initListener() {
        binding.ivAuthOperation.setOnViewClickListener {
            authRegister()
        }
    }

    // ================= 启动流程 =================
    private suspend fun register() {
        // A null register result ends the flow here. The screen stays open with the auth group
        // hidden and nothing else happens.
        val userInfo = UserInfoProvider.instance.register() ?: return
        // Both auth-only and register-pending users see the auth group, and only the hint text
        // differs. Every other user goes straight on to afterRegister.
        when {
            UserInfoChecker.isAuthOnly(userInfo) || UserInfoChecker.isRegisterPending(userInfo) -> {
                binding.groupAuthLogin.visibility = View.VISIBLE
                if (UserInfoChecker.isAuthOnly(userInfo)) {
                    binding.tvAuthDesc.text = getString(R.string.register_tip_auth)
                } else {
                    binding.tvAuthDesc.text = getString(R.string.register_tip_register)
                }
            }

            else -> {
                afterRegister()
            }
        }
    }

    private fun authRegister() {
        lifecycleScope.launch {
            // When authorization returns false, nothing changes, so the user can tap the button
            // again.
            val authorize = LoginCheckerProvider.instance.authorize(activity)
            if (authorize) {
                afterRegister()
            }
        }
    }

    private suspend fun afterRegister() {
        delay(100)
        checkClipboard()
        UserInfoProvider.instance.refreshBalance()
        AdSdkProvider.instance.initialize()
        UserInfoProvider.instance.requestUserInfo()
        // If user info is not ready, the launcher stays open without navigating.
        if (!UserInfoChecker.isReady(UserInfoProvider.instance.getUserInfo())) {
            return
        }
        AppRouter.openMain()
        // Finishing only after openMain means the launcher closes once the main screen has been
        // requested.
        finish()
    }

    private fun checkClipboard() {
        // Parsing happens in its own coroutine, so afterRegister goes on without waiting for
        // bindPhone.
        val clipData = ClipboardUtil.primaryClip() ?: return
        if (clipData.itemCount <= 0) return
        lifecycleScope.launch {
            // Only the first three clip items are checked. For example, with five items only
            // indices 0 to 2 are read.
            for (i in 0 until minOf(clipData.itemCount, 3)) {
                val item = clipData.getItemAt(i)
                if (item.text.isNullOrEmpty()) continue
                if (FlagHolder.isDebug()) {
                    Log.d(TAG, "剪切板内容：${item.text}")
                }
                // Expected clip text is "#invite-register|<phone>|#…"; for
                // "#invite-register|abc|#x" the phone passed on is "abc", and the full text is
                // sent along. The separator is looked for after the prefix, whose own "|" could
                // otherwise pair with a "#" right behind it.
                if (!item.text.startsWith("#invite-register|")) continue
                if (item.text.indexOf("|#", "#invite-register|".length) < 0) continue
                val phone = item.text.subSequence(
                    "#invite-register|".length,
                    item.text.indexOf("|#", "#invite-register|".length)
                ).toString()
                UserInfoProvider.instance.bindPhone(phone, item.text.toString())
                // Stops after the first matching item, so each check binds at most one phone.
                return@launch
            }
        }
    }

}

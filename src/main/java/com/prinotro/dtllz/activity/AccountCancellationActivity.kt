/*
 * Routed screen whose confirm button launches a coroutine on the activity's lifecycle scope. The
 * coroutine asks the shared user-info provider for WeChat authorization and requests logout only
 * when that returns true.
 */
package com.prinotro.dtllz.activity

import androidx.lifecycle.lifecycleScope
import com.didi.drouter.annotation.Router
import com.prinotro.dtllz.databinding.ActivityAccountLogoutBinding
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.base.setupStatusBar
import com.yb.common.interfaces.UserInfoProvider
import com.misano.lib.ktx.widget.setOnViewClickListener
import kotlinx.coroutines.launch

@Router(path = "/app/account-logout")
class AccountCancellationActivity : BaseAppActivity<ActivityAccountLogoutBinding>() {
    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {
        setupStatusBar(this)
        binding.tvConfirmOperation.setOnViewClickListener {
            onClickOperation()
        }
    }

    override val isStatusBarTextDark: Boolean
        get() = true

    private fun onClickOperation() {
        lifecycleScope.launch {
            // The work runs in lifecycleScope, so it is tied to this activity's lifecycle. A false
            // result from authorizeWeChat skips the logout request entirely.
            if (UserInfoProvider.get().authorizeWeChat(activity)) UserInfoProvider.get().requestLogout()
        }
    }
}

/*
 * Hosts the app's bottom-tab home screen. Each entry of AppConstant.tabs becomes both a navigation
 * item and a fragment, and choosing an item switches to the fragment at the same position, plays a
 * tab sound, sets the status bar text color and may show an interstitial ad. initData loads the ad
 * SDK, starts the home page dialog logic and launches a coroutine that requests user info and
 * refreshes the global config each time the server day rolls over. Other activities can pick a tab
 * by sending a new intent, and the back key must be pressed twice within a second to exit.
 */
package com.prinotro.dtllz.activity

import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.annotation.Router
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.ActivityMainBinding
import com.prinotro.dtllz.util.GlobalCore
import com.prinotro.dtllz.util.HomePageDialogCore
import com.prinotro.dtllz.viewmodel.BgmViewModel
import com.umeng.analytics.MobclickAgent
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.base.BaseEvent
import com.yb.basic.util.FlagHolder
import com.yb.basic.util.ServerTimeHelper
import com.yb.basic.util.getAppString
import com.yb.common.constant.AppConstant
import com.yb.common.constant.NavigationTabEnum
import com.yb.common.interfaces.AdSdkProvider
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.util.ActivityTabSwitcher
import com.yb.common.util.SoundPlayerUtil
import tab.TabFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import extras.IntentExtrasHelper
import appconfig.AppConfigHolder
import app.extensions.logDebug
import app.extensions.logMessage
import ui.ViewPaddingUtils

@Router(path = "/app/main")
class MainActivity : BaseAppActivity<ActivityMainBinding>() {

    private val bgmViewModel: BgmViewModel by viewModels()
    /**
     * Built from the same AppConstant.tabs list as fragmentArray, so the position passed to the
     * navigation callback indexes the matching fragment.
     */
    private val navigationItems by lazy {
        AppConstant.tabs.map {
            TabFactory.navigationItem(it)
        }.toTypedArray()
    }
    private val fragmentArray by lazy {
        AppConstant.tabs.map {
            TabFactory.fragmentClass(it)
        }.toTypedArray()
    }
    private val fragmentSwitcher by lazy {
        // Lazy because it reads binding; onCreate first uses it after super.onCreate, and the
        // switcher then restores its own saved state.
        ActivityTabSwitcher(activity, binding.flContainer.id, *fragmentArray)
    }

    private var statusBarTextDark: Boolean = true
    private val isEventBusEnabled: Boolean = true
    /**
     * Time of the last back press that only showed the exit prompt; starting at zero means the
     * first press can never exit.
     */
    private var lastClickTimeMillis = 0L

    override val isStatusBarTextDark: Boolean get() {
        return statusBarTextDark
    }

    fun setStatusBarTextDark(statusBarTextDark: Boolean) {
        this.statusBarTextDark = statusBarTextDark
    }

    override fun isEventBusEnabled(): Boolean {
        return isEventBusEnabled
    }

    override fun initView() {
        initBottomNavigationView()
    }

    override fun initListener() {
        lifecycle.addObserver(bgmViewModel)
        // An enabled callback with an empty body makes the dispatcher consume back presses instead
        // of finishing the activity.
        onBackPressedDispatcher.addCallback {}
    }

    override fun initData() {
        AdSdkProvider.instance.loadAdSdk(activity)
        //首页逻辑
        HomePageDialogCore.start(activity)
        cancelCrossDayUpdate()
        // 每次跨天后刷新用户信息与全局配置
        crossDayUpdateJob = lifecycleScope.launch {
            // The wait is computed again on every pass, so each round sleeps only until the next
            // day boundary reported by ServerTimeHelper. The loop ends when lifecycleScope is
            // cancelled along with the activity.
            while (true) {
                val delayMillis = ServerTimeHelper.getMillisToNextDay()
                if (FlagHolder.isLogEnabled()) {
                    val time = ServerTimeHelper.toHourMinuteSecond(delayMillis)
                    val message = "updateConfigWhenCrossDay()>>>" + getAppString(
                        com.yb.basic.R.string.common_timer_format_long,
                        time.first,
                        time.second,
                        time.third
                    ) + "后执行更新配置逻辑"
                    message.logDebug()
                    Log.d(TAG, message)
                }
                delay(delayMillis)
                if (FlagHolder.isLogEnabled()) {
                    "updateConfigWhenCrossDay()>>>执行更新配置逻辑".logDebug()
                    Log.i(TAG, "updateConfigWhenCrossDay()>>>执行更新配置逻辑")
                }
                // Runs after the wait; the loop then goes back and waits for the following day.
                UserInfoProvider.instance.requestUserInfo()
                GlobalCore.refreshConfig()
            }
        }
    }

    private fun initBottomNavigationView() {
        binding.bottomNavigation.setDefaultSelectedIndex(0)
            .registerNavigationItem(*navigationItems)
            .setOnNavigationSelectedCallback { navigationItem, position ->
                fragmentSwitcher.switchFragment(position)
                SoundPlayerUtil.play(activity, R.raw.common_tab)
                // The TASK tab gets light status bar text, and every other tab gets dark text.
                when (navigationItem.tab) {
                    NavigationTabEnum.TASK -> {
                        ViewPaddingUtils.setStatusBarDarkText(activity, false)
                    }

                    else -> {
                        ViewPaddingUtils.setStatusBarDarkText(activity, true)
                    }
                }
                //提现页逻辑(广告展示)
                if (navigationItem.tab == NavigationTabEnum.WITHDRAW) {
                    // The ad shows once withdrawNum reaches the threshold: with a threshold of 3,
                    // a withdrawNum of 3 shows it and a withdrawNum of 2 does not.
                    if (UserInfoProvider.instance.getUserInfo().withdrawNum >= AppConfigHolder.instance.withdrawThreshold()) {
                        //需要展示广告
                        AdSdkProvider.instance.showInterstitialAd(activity, "int002")
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentSwitcher.onCreate(savedInstanceState)
        //接收其他Activity传参
        addOnNewIntentListener { intent ->
            val targetIndex = IntentExtrasHelper.getEnumExtra(
                intent,
                "KEY_MAIN_TARGET_INDEX",
                NavigationTabEnum::class.java,
                NavigationTabEnum.MINE
            )
            // MINE is passed as the fallback value for the enum extra.
            binding.bottomNavigation.currentTab = targetIndex
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The switcher writes its state into outState before super saves the rest.
        fragmentSwitcher.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressedDown() {
        val nowTimeMillis = System.currentTimeMillis()
        // Example: a prompt at 5000 ms and then a press at 5800 ms (800 ≤ 1000) exits, telling the
        // analytics agent first. A press at 6200 ms instead shows the prompt again and becomes the
        // new reference time.
        if (nowTimeMillis - lastClickTimeMillis <= 1000L) {
            MobclickAgent.onKillProcess(application)
            super.onBackPressedDown()
        } else {
            getString(R.string.common_press_back_again_exit).logMessage()
            lastClickTimeMillis = nowTimeMillis
        }
    }

    override fun onMessageEvent(event: BaseEvent<*>) {

    }

}

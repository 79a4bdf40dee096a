/*
 * Shows an interstitial ad after the user has been idle for a configured number of seconds while
 * the app is in the foreground. A singleton holds the countdown job, the lifecycle owner whose
 * scope runs it, and a hidden flag. attachToLifecycleOwner must be called first, because start()
 * launches nothing while no owner is set. Key and touch events from the EventBus, app foreground
 * and background callbacks, and the ad's close callback all cancel or restart the countdown
 * through start().
 */
package com.prinotro.dtllz.util

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yb.adx.core.AdSdkCore
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.base.BaseEvent
import com.yb.basic.constant.isNoOperationAdSwitchOn
import com.yb.basic.event.ActivityDispatchKeyEvent
import com.yb.basic.event.ActivityDispatchTouchEvent
import com.yb.basic.util.FlagHolder
import com.yb.common.interfaces.AdSdkProvider
import com.misano.lib.flow.timerDown
import com.misano.library.utils.ActivityLifecycleManager
import com.misano.library.utils.ActivityLifecycleManager.OnApplicationStateChangeListener
import appconfig.AppConfigHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object NoOperationInterstitialUtil : OnApplicationStateChangeListener, DefaultLifecycleObserver {

    private const val TAG = "NoOperationInterstitialUtil"

    /**
     * Only one countdown is kept: start() and the event handlers cancel this job before a new one
     * replaces it.
     */
    private var timerJob: Job? = null
    /**
     * The coroutine scope comes from this owner; it is set on attach and cleared on destroy.
     */
    private var owner: LifecycleOwner? = null
    /**
     * Set while the app is in the background so that a countdown reaching zero shows no ad.
     */
    private var isAppHidden = false

    /**
     * Runs on the object's first access, so it starts listening for app-state and EventBus events
     * from then on.
     */
    init {
        ActivityLifecycleManager.getInstance().addApplicationStateChangeListener(this)
        EventBus.getDefault().register(this)
    }

    /**
     * 无操作广告逻辑流程：
     * 1. 本地开关开启且配置的秒数大于0时，开启倒计时
     * 2. 倒计时结束且当前允许展示插屏广告时，显示插屏广告
     * 3. 如不允许展示插屏广告，则一直等待，直到允许展示插屏广告页面时，重新开始流程
     * 4. 关闭插屏广告，再次开启流程
     * 5. 回到前台时，重新开始倒计时
     * 6. 用户有其他页面操作时，重置倒计时
     */
    fun start() {

        // 如果app进入前台，但是本地开关未开启，则停止显示
        if (isNoOperationAdSwitchOn().not()) {
            if (FlagHolder.isLogEnabled()) {
                Log.w(TAG, "本地无操作广告开关未开启，不开始无操作广告逻辑")
            }
            return
        }

        // 取得当前无操作重制时间的设置
        val initialSecond = AppConfigHolder.get().noOperationSeconds()
        // A value of zero or less disables the flow, and no countdown is launched.
        if (initialSecond > 0) {

            if (FlagHolder.isLogEnabled()) {
                Log.i(TAG, "用户${initialSecond}秒内无操作行为触发插屏逻辑开始")
            }

            // Cancels any running countdown so that repeated calls, such as one per touch, never
            // stack timers.
            timerJob?.cancel()
            timerJob = null
            val timerDownFlow = timerDown(initialSecond)
            // If no owner is attached, this evaluates to null and nothing runs.
            timerJob = owner?.lifecycleScope?.launch {
                timerDownFlow.collect {
                    // 倒计时的间隔不处理，0为结束
                    if ((it % 5 == 0 || it < 5) && FlagHolder.isLogEnabled()) {
                        Log.v(TAG, "倒计时剩余${it}秒")
                    }
                    // The switch is checked again here because it may have been turned off during
                    // the countdown.
                    if (it <= 0 && isAppHidden.not()) {
                        if (isNoOperationAdSwitchOn().not()) {
                            if (FlagHolder.isLogEnabled()) {
                                Log.e(TAG, "本地无操作广告开关未开启，停止无操作广告逻辑")
                            }
                        } else {
                            // 广告展示的间隔也看是否是在合适的页面，如果不是，再循环看当前页面是否是正确的页面时机
                            owner?.lifecycleScope?.launch {
                                var currentActivity = ActivityLifecycleManager.getInstance().topActivity
                                if (FlagHolder.isLogEnabled()) {
                                    Log.d(TAG, "当前页面为$currentActivity")
                                }
                                when (currentActivity) {
                                    is BaseAppActivity<*> -> {
                                        // The ad's close callback calls start(), which begins the
                                        // next idle cycle.
                                        AdSdkProvider.get().showInterstitialAd(
                                            currentActivity,
                                            "int001"
                                        ) {
                                            if (FlagHolder.isLogEnabled()) {
                                                Log.d(
                                                    TAG,
                                                    "插屏广告关闭，开始下一次的自动插屏"
                                                )
                                            }
                                            start()
                                        }
                                    }
                                    // 不是合适的页面，持续循环
                                    else -> {
                                        // Polls the top activity once per second. When a
                                        // BaseAppActivity is on top, it restarts the whole
                                        // countdown instead of showing the ad immediately.
                                        while (true) {
                                            currentActivity =
                                                ActivityLifecycleManager.getInstance().topActivity
                                            if (currentActivity is BaseAppActivity<*>) {
                                                start()
                                                break
                                            }
                                            delay(1000)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 手动绑定生命周期绑定者，当生命周期销毁时，在结束监听的同时移除绑定
     */
    fun attachToLifecycleOwner(owner: LifecycleOwner) {
        // In the compliant state, no owner is stored, so start() never launches a countdown.
        if (AdSdkCore.isCompliant()) {
            if (FlagHolder.isLogEnabled()) {
                Log.w(TAG, "用户合规状态，不执行后续逻辑")
            }
            return
        }
        this.owner = owner
        // Registers this object for the owner's onDestroy so the countdown can be torn down.
        owner.lifecycle.addObserver(this)
        start()
    }

    /**
     * app离开前台,停止无操作流程
     */
    override fun onApplicationHidden() {
        if (FlagHolder.isLogEnabled()) {
            Log.w(TAG, "App离开前台")
        }
        isAppHidden = true
        // Stops the countdown while in the background; onApplicationShown starts it again.
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * app处于前台状态,重新开启无操作流程
     */
    override fun onApplicationShown(time: Long) {
        if (FlagHolder.isLogEnabled()) {
            Log.i(TAG, "App回到前台")
        }
        isAppHidden = false
        start()
    }

    /**
     * Clears the owner, so later start() calls do nothing until attachToLifecycleOwner is called
     * again.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        timerJob?.cancel()
        timerJob = null
        owner.lifecycle.removeObserver(this)
        this.owner = null
    }

    /**
     * 用户操作，重置倒计时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent<*>) {
        // Only key and touch dispatch events reset the countdown; other BaseEvent types are
        // ignored. Because they are handled on the main thread, the shared state here is changed
        // on the main thread.
        when (event) {
             is ActivityDispatchKeyEvent, is ActivityDispatchTouchEvent -> {
                timerJob?.cancel()
                timerJob = null
                start()
            }
        }
    }

}

/*
 * Base activity that fixes the setup order: onCreate styles the status bar, locks portrait, shows
 * the lazily inflated binding, then calls parseIntent, initView, the back hook and initListener,
 * while initData runs on the first onResume only. Back presses from the dispatcher and from the
 * ivBack view both reach onBackPressedDown, and the EventBus registration and cross-day job are
 * released in onDestroy.
 */
package com.yb.basic.base

import android.annotation.SuppressLint
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.noober.background.BackgroundLibrary
import com.yb.basic.event.ActivityDispatchKeyEvent
import com.yb.basic.event.ActivityDispatchTouchEvent
import com.yb.basic.util.FlagHolder
import com.yb.basic.util.inflateBinding
import com.yb.basic.util.updateConfigWhenCrossDay
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewPaddingUtils
import android.util.Log

abstract class BaseAppActivity<out T : ViewBinding> : AppCompatActivity() {

    val TAG: String = this::class.java.simpleName

    /**
     * Public, so a subclass can reset it to false and have initData run again on the next
     * onResume.
     */
    var isDataInitialized = false

    /**
     * Always false here, so EventBus is used only when a subclass overrides isEventBusEnabled.
     */
    private var isEventBusEnabled = false

    private val isSupportImmersiveStatusBar = true

    open val isStatusBarTextDark = false

    open val isBackPressedEnabled = true

    /**
     * Holds at most one job, because startCrossDayUpdate cancels the old one first and onDestroy
     * cancels it.
     */
    var crossDayUpdateJob: Job? = null

    private val _binding: T by lazy { inflateBinding(this) }

    val binding: T
        get() = _binding

    fun cancelCrossDayUpdate() {
        crossDayUpdateJob?.cancel()
        crossDayUpdateJob = null
    }

    abstract fun initListener()

    abstract fun initData()

    abstract fun initView()

    /** 解析 intent 传递的参数 */
    open fun parseIntent(intent: android.content.Intent) {
        // nothing
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        if (FlagHolder.flag) Log.d(TAG, "onCreate()")
        // Registering needs a @Subscribe method, and onMessageEvent supplies one; since it is
        // sticky, it receives the latest sticky BaseEvent right away.
        if (isEventBusEnabled()) EventBus.getDefault().register(this)

        if (isSupportImmersiveStatusBar()) {
            ViewPaddingUtils.setTransparentStatusBar(this)
            ViewPaddingUtils.setStatusBarDarkText(this, isStatusBarTextDark)
        }
        // Every subclass is locked to portrait, which is why the orientation lint warning is
        // suppressed.
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        setContentView(binding.root)
        parseIntent(intent)
        initView()
        // Runs after setContentView and initView, so the ivBack view is already in the content.
        initBackClickListener()
        initListener()
        // This callback is always enabled, so it consumes every back press; with
        // isBackPressedEnabled false, back does nothing.
        onBackPressedDispatcher.addCallback(activity) { onBackPressedDown() }
    }

    /**
     * Read in both onCreate and onDestroy, so an override must return the same value each time or
     * unregister will not match register.
     */
    open fun isEventBusEnabled() = isEventBusEnabled

    /**
     * 订阅事件方法（粘性事件，主线程回调）
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun onMessageEvent(event: BaseEvent<*>) {
        // nothing
    }

    open fun onBackPressedDown() {
        if (isBackPressedEnabled) {
            finish()
        }
    }

    open fun isSupportImmersiveStatusBar() = isSupportImmersiveStatusBar

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (FlagHolder.flag) Log.e(TAG, "onDestroy()")
        cancelCrossDayUpdate()
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (FlagHolder.flag) Log.i(TAG, "onResume()")

        // 首次 onResume 时才加载数据
        if (!isDataInitialized) {
            isDataInitialized = true
            initData()
        }
    }

    override fun onPause() {
        super.onPause()
        if (FlagHolder.flag) Log.w(TAG, "onPause()")
    }

    override fun dispatchTouchEvent(ev: android.view.MotionEvent): Boolean {
        ActivityDispatchTouchEvent().post()
        return super.dispatchTouchEvent(ev)
    }

    override fun dispatchKeyEvent(event: android.view.KeyEvent): Boolean {
        ActivityDispatchKeyEvent().post()
        return super.dispatchKeyEvent(event)
    }

    /**
     * 创建跨天定时任务
     *
     * @param action 定时执行的 lambda 函数（使用具体业务）
     */
    fun startCrossDayUpdate(action: suspend () -> Unit) {
        cancelCrossDayUpdate()
        crossDayUpdateJob = updateConfigWhenCrossDay(action)
    }

    val activity: BaseAppActivity<T>
        get() = this

}

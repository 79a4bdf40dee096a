/*
 * Provides an abstract fragment that inflates its view binding, ties EventBus registration and a
 * cross-day refresh job to the view lifecycle, and runs subclass hooks in a fixed order.
 * onViewCreated parses arguments, then calls initView, initListener and preInitData, while
 * initData waits for the first onResume and is guarded by isDataInitialed. onDestroyView cancels
 * the refresh job, unregisters from EventBus and clears the binding, so binding throws until the
 * view is created again.
 */
package com.yb.basic.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.yb.basic.util.ActivityBindingHelper.dataBinding
import com.yb.basic.util.FlagHolder
import com.yb.basic.util.updateConfigWhenCrossDay
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @property binding T
 * @property fragment BaseAppFragment<T>
 * @property TAG String
 */
abstract class BaseAppFragment<T : ViewBinding> : Fragment() {
    val TAG = javaClass.simpleName
    private var _binding: T? = null

    open val isEventBusEnabled: Boolean = false

    /**
     * Set on the first onResume and never reset here, so a view recreated from the back stack gets
     * initView again but not initData.
     */
    var isDataInitialed = false

    open fun parseArgument(bundle: Bundle) {

    }

    open fun preInitData() {

    }

    val binding: T
        get() = _binding ?: throw IllegalStateException("_binding为空，请检查是否初始化失败!!!")
    val fragment: BaseAppFragment<T>
        get() = this

    var crossDayUpdateJob: Job? = null

    fun cancelCrossDayUpdate() {
        crossDayUpdateJob?.cancel()
        crossDayUpdateJob = null
    }

    fun startCrossDayUpdate(action: suspend () -> Unit) {
        // The previous job is cancelled first so at most one runs; viewLifecycleOwner requires a
        // live view, so call this only between onCreateView and onDestroyView.
        cancelCrossDayUpdate()
        crossDayUpdateJob = viewLifecycleOwner.updateConfigWhenCrossDay(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (FlagHolder.instance.getFlag()) {
            Log.d(TAG, "onCreateView()")
        }

        _binding = fragment.dataBinding(inflater, container)

        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (FlagHolder.instance.getFlag()) {
            Log.d(TAG, "onViewCreated()")
        }

        // Paired with the unregister in onDestroyView, so registration follows the view, not the
        // fragment.
        if (isEventBusEnabled) {
            EventBus.getDefault().register(this)
        }

        this.arguments?.let {
            parseArgument(it)
        }

        initView(view)

        initListener()

        preInitData()
    }

    override fun onResume() {
        super.onResume()
        if (FlagHolder.instance.getFlag()) {
            Log.i(TAG, "onResume()")
        }
        if (!isDataInitialed) {
            isDataInitialed = true
            initData()
        }
    }

    abstract fun initView(view: View)

    abstract fun initData()

    abstract fun initListener()

    override fun onPause() {
        super.onPause()
        if (FlagHolder.instance.getFlag()) {
            Log.w(TAG, "onPause()")
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (FlagHolder.instance.getFlag()) {
            Log.e(TAG, "onDestroyView()")
        }
        cancelCrossDayUpdate()

        if (isEventBusEnabled) {
            EventBus.getDefault().unregister(this)
        }
        _binding = null
    }

    /**
     * Sticky subscription: the latest sticky BaseEvent arrives on the main thread as soon as
     * onViewCreated registers; subclasses override to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun onMessageEvent(event: BaseEvent<*>) {

    }
}

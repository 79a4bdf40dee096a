/*
 * Provides an abstract full-screen dialog that places a subclass's view binding inside a shared
 * container layout with a background view, a content frame and an ad frame. onCreate builds the
 * container and adds the subclass content. It positions and sizes the content frame from the open
 * gravity and width properties, then calls initView, initListener and initData in that order,
 * loading an ad only when adKey is set. Show and dismiss are routed back to the dialog itself,
 * which posts shown and dismissed events, handles EventBus registration and notifies registered
 * DialogCallback objects, dropping each callback after its dismiss notification. The dialog also
 * observes the lifecycle of the activity behind its context and closes itself when that activity
 * is destroyed.
 */
package com.yb.basic.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.yb.adx.core.AdSdkCore
import com.yb.basic.R
import com.yb.basic.databinding.LayoutDialogContainerBinding
import com.yb.basic.event.DialogDismissEvent
import com.yb.basic.event.DialogShownEvent
import com.yb.basic.util.ActivityBindingHelper
import com.yb.basic.util.FlagHolder
import com.misano.lib.ktx.widget.setOnViewClickListener
import com.misano.library.utils.ActivityLifecycleManager
import app.router.AdLoaderAccessor
import app.ui.findActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import screen.ScreenUtil

/**
 * [BaseAppDialog]封装了公共的弹窗操作
 *
 * @property owner BaseAppDialog<T>
 * @property binding T
 * @property fragmentActivity FragmentActivity?
 * @property activity Activity
 */
abstract class BaseAppDialog<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.BaseDialogStyle,
    val adKey: String? = null,
    dialogCancelable: Boolean = true
) :
    ComponentDialog(context, themeResId), DefaultLifecycleObserver, DialogInterface.OnShowListener,
    DialogInterface.OnDismissListener {
    /**
     * 需要延迟显示的View列表，默认为空
     */
    open val delayVisibleViewList: List<View>
        get() = emptyList()

    /**
     * 是否可以触摸取消Dialog
     */
    var dialogCancelable = dialogCancelable
        set(value) {
            // Keeps back-key cancel, outside-touch cancel and the background view's click in step;
            // wrapperBinding is lazy, so setting this before onCreate inflates the container
            // early.
            field = value
            setCancelable(field)
            setCanceledOnTouchOutside(field)
            wrapperBinding.viewBackground.isEnabled = field
        }

    /**
     * Only CENTER, TOP and BOTTOM change the vertical bias in onCreate; any other gravity falls
     * back to contentVerticalBias.
     */
    open val dialogGravity = Gravity.CENTER

    /**
     * ConstraintLayout vertical bias for the content frame, where 0 is the top and 1 the bottom;
     * 0.35 places it a little above centre.
     */
    open val contentVerticalBias = 0.35f

    /**
     * In onCreate, MATCH_PARENT maps to the full screen width, WRAP_CONTENT and MATCH_CONSTRAINT
     * map to screen width times dialogWidthPercent, and any other value is used directly as a
     * pixel width.
     */
    open val dialogWidth = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * Only applies when dialogWidth is WRAP_CONTENT or MATCH_CONSTRAINT, e.g. 0.8 on a 1080 px
     * wide screen gives an 864 px content frame.
     */
    open val dialogWidthPercent: Float = 1.0f

    /**
     * When true the dialog registers with the default EventBus in onCreate and again in onShow,
     * and unregisters in onDismiss.
     */
    open val isEventBusEnabled: Boolean = false

    private val wrapperBinding: LayoutDialogContainerBinding by lazy {
        LayoutDialogContainerBinding.inflate(layoutInflater)
    }

    private val _binding by lazy {
        // Built for the generic type T with flContentContainer passed in; onCreate then adds
        // binding.root to that frame itself and casts its layoutParams to
        // FrameLayout.LayoutParams, so the root must come back carrying such params.
        ActivityBindingHelper.inflateBinding<T>(this, layoutInflater, wrapperBinding.flContentContainer, false)
    }

    /**
     * Invoked from the content frame's click listener set in onCreate; the default does nothing.
     */
    open val onClickContentContainer: (View) -> Unit = {}

    val binding: T
        get() = _binding

    val TAG = javaClass.simpleName

    val fragmentActivity: FragmentActivity?
        get() = this@BaseAppDialog.activity as? FragmentActivity
    val activity: Activity
        get() {
            // The activity behind the dialog's themed context; falls back to the most recent
            // activity on the stack when the dialog was built with no activity behind it.
            return context.findActivity() ?: ActivityLifecycleManager.getInstance().getTopActivity()
        }
    val owner: BaseAppDialog<T>
        get() = this@BaseAppDialog

    /**
     * Held in registration order; only the vararg register method skips duplicates.
     */
    private val _callbackList = mutableListOf<DialogCallback>()

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String {
        return context.getString(id, *formatArgs)
    }

    override fun dismiss() {
        // Exceptions thrown by the platform dismiss are caught and ignored, so onDestroy and the
        // background click need no handling of their own.
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    private fun loadAd() {
        // With no adKey nothing is loaded; otherwise the ad frame and the resolved activity are
        // passed to the ad loader.
        adKey ?: return
        AdLoaderAccessor.getAdLoader().loadAd(owner, activity, wrapperBinding.flAdContainer, adKey)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super<ComponentDialog>.onCreate(savedInstanceState)

        if (FlagHolder.instance.getFlag()) {
            Log.d(TAG, "onCreate()>>>cancelable=${dialogCancelable}")
        }

        if (isEventBusEnabled) {
            EventBus.getDefault().register(this)
        }
        // The window fills the screen so the background view covers everything outside the content
        // frame; the visible content size comes from the frame's params set below.
        window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        wrapperBinding.apply {
            flContentContainer.addView(binding.root.apply {
                // Gravity is forced to CENTER within the content frame, replacing whatever the
                // inflated root declared.
                val params = (this.layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.CENTER
                }
                this.layoutParams = params
            })

        }

        setContentView(wrapperBinding.root)

        // The constructor value is applied here because a property initializer does not run the
        // custom setter.
        setCancelable(dialogCancelable)

        setCanceledOnTouchOutside(dialogCancelable)

        wrapperBinding.apply {
            // With a safe cast, gravity and width settings are skipped if the frame's params are
            // not ConstraintLayout params.
            val param = flContentContainer.layoutParams as? ConstraintLayout.LayoutParams
            val activity = (context.findActivity() as? ComponentActivity)
            param?.let { p ->
                p.verticalBias = when (dialogGravity) {
                    Gravity.CENTER -> contentVerticalBias
                    Gravity.TOP -> 0f
                    Gravity.BOTTOM -> 1f
                    else -> contentVerticalBias
                }
                // For example, dialogWidth WRAP_CONTENT with dialogWidthPercent 0.9 on a 1080 px
                // screen gives (1080 * 0.9).toInt() = 972 px.
                p.width = when (dialogWidth) {
                    ConstraintLayout.LayoutParams.MATCH_PARENT -> {
                        ScreenUtil.getScreenWidth()
                    }

                    ConstraintLayout.LayoutParams.WRAP_CONTENT -> {
                        (ScreenUtil.getScreenWidth() * dialogWidthPercent).toInt()
                    }

                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT -> {
                        (ScreenUtil.getScreenWidth() * dialogWidthPercent).toInt()
                    }

                    else -> {
                        dialogWidth
                    }
                }

                // Reassigning the params makes the frame pick up the changed bias and width.
                flContentContainer.layoutParams = p
            }
            // The activity behind the dialog's themed context is observed, so onDestroy can close the
            // dialog when that activity is destroyed.
            activity?.lifecycle?.addObserver(this@BaseAppDialog)
        }

        // The init hooks run after the content is attached and sized, so subclasses can use
        // binding views and their params.
        initView()

        initListener()

        // A disabled background ignores clicks, so a non-cancelable dialog stays open on taps
        // outside the content.
        wrapperBinding.viewBackground.isEnabled = dialogCancelable
        wrapperBinding.viewBackground.setOnViewClickListener {
            dismiss()
        }
        wrapperBinding.flContentContainer.setOnViewClickListener {
            onClickContentContainer(it)
        }

        loadAd()

        initData()

        if (!AdSdkCore.isCompliant()) {
            delayVisibleViewList
        }

        // Registered last, and a Dialog keeps only one show and one dismiss listener, so a
        // subclass setting its own listener would stop onShow and onDismiss here from running.
        setOnShowListener(this)

        setOnDismissListener(this)
    }

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

    override fun onDestroy(owner: LifecycleOwner) {
        // The observer is removed before closing, so the dialog no longer receives that activity's
        // lifecycle events.
        owner.lifecycle.removeObserver(this)
        if (isShowing) {
            dismiss()
        }
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        if (FlagHolder.instance.getFlag()) {
            Log.e(TAG, "onDismiss()")
        }
        // Posted on every dismiss, keyed by the concrete subclass name.
        DialogDismissEvent(this::class.java.name).post()
        if (isEventBusEnabled) {
            EventBus.getDefault().unregister(this)
        }

        // Each callback is notified once and then removed, so callbacks must be registered again
        // before the dialog is shown a second time.
        _callbackList.let { list ->
            list.iterator().let { iter ->
                while (iter.hasNext()) {
                    iter.next().onDismiss(dialog)
                    iter.remove()
                }
            }
        }
    }

    @CallSuper
    override fun onShow(dialog: DialogInterface) {
        if (FlagHolder.instance.getFlag()) {
            Log.i(TAG, "onShow()")
        }
        // onCreate runs only on the first show while onDismiss unregisters on every dismiss, so a
        // dialog shown again registers here again.
        if (isEventBusEnabled && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        DialogShownEvent(this::class.java.name).post()
        for (callback in _callbackList) {
            callback.onShow(dialog)
        }
    }

    override fun show() {
        // If no activity is found, or it is finishing or destroyed, show returns without
        // displaying anything; exceptions from the platform show are printed, not rethrown.
        val act = context.findActivity()
        if (act == null || act.isFinishing || act.isDestroyed) {
            return
        }
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A callback already in the list is not added twice; returns this so calls can be chained.
     */
    fun registerDialogCallback(vararg callbacks: DialogCallback): BaseAppDialog<T> {
        if (callbacks.isNotEmpty()) {
            for (callback in callbacks) {
                if (!_callbackList.contains(callback)) {
                    _callbackList.add(callback)
                }
            }
        }
        return this
    }

    fun registerDialogCallback(
        onDialogShown: (dialog: DialogInterface) -> Unit = {},
        onDialogDismiss: (dialog: DialogInterface) -> Unit = {}
    ): BaseAppDialog<T> {
        // A new wrapper is added on every call and is not returned, so it can only be removed by
        // the dismiss cleanup, not by unregisterDialogCallback.
        _callbackList.add(object : DialogCallback {
            override fun onShow(dialog: DialogInterface) {
                onDialogShown(dialog)
            }

            override fun onDismiss(dialog: DialogInterface) {
                onDialogDismiss(dialog)
            }
        })
        return this
    }

    fun unregisterDialogCallback(vararg callbacks: DialogCallback): BaseAppDialog<T> {
        if (callbacks.isNotEmpty()) {
            // Removal matches by equality against every listed callback.
            _callbackList.removeAll(callbacks.asList())
        }
        return this
    }

    /**
     * Sticky: on registration EventBus delivers the latest sticky BaseEvent at once, on the main
     * thread; subclasses override this to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun onMessageEvent(event: BaseEvent<*>) {

    }
}

/*
 * Image view that sets up an AnimatedImageDrawable every time its drawable changes or repeatCount
 * is set, on API 28 and above only. Each setup starts the animation when autoPlay is on, applies
 * repeatCount and registers one callback that forwards start and end events to lambdas stored by
 * registerAnimationCallback. loadImageAnim decodes a resource with Coil and hands the result to
 * setImageDrawable, so the same setup runs on it. start, stop and their visibility variants act
 * directly on the current drawable.
 */
package com.yb.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.yb.basic.util.FlagHolder
import com.yb.common.R

class WebpAnimationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * 是否自动播放;
     */
    var autoPlay: Boolean = false

    /**
     * 运行次数；
     */
    var repeatCount: Int = -1
        set(value) {
            // Changing the count reapplies it to the drawable already shown; the default -1 equals
            // AnimatedImageDrawable.REPEAT_INFINITE.
            field = value
            initAnimDrawable()
        }

    /**
     * Both lambdas default to no-ops, so events fire harmlessly until a caller registers its own.
     */
    private var onAnimationStart: (Drawable?) -> Unit = {}

    private var onAnimationEnd: (Drawable?) -> Unit = {}

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.WebpAnimationImageView)
            autoPlay = ta.getBoolean(R.styleable.WebpAnimationImageView_autoPlay, false)
            // Goes through the setter, so initAnimDrawable also runs here before the call below runs it
            // once more.
            repeatCount = ta.getInteger(R.styleable.WebpAnimationImageView_repeatCount, -1)
            ta.recycle()
        }
        adjustViewBounds = true
        // Runs after the attributes are read, so a drawable set from the layout gets autoPlay and
        // repeatCount applied.
        initAnimDrawable()
    }

    private fun initAnimDrawable() {
        if (FlagHolder.instance.getFlag()) {
            Log.d(
                "WebpAnimationImageView",
                "drawable is ${drawable} , autoPlay=$autoPlay , repeatCount=$repeatCount",
            )
        }
        // AnimatedImageDrawable only exists from Android P, so older versions show the image
        // without animation control.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        (drawable as? AnimatedImageDrawable)?.apply {
            if (autoPlay) {
                start()
            }
            setRepeatCount(this@WebpAnimationImageView.repeatCount)
            // Without clearing first, each rerun would add another callback and the lambdas would
            // fire several times per event.
            clearAnimationCallbacks()
            // The callback reads the stored lambdas when an event fires, so registering new ones
            // later takes effect without another setup.
            registerAnimationCallback(object : Animatable2.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    this@WebpAnimationImageView.onAnimationEnd.invoke(drawable)
                }

                override fun onAnimationStart(drawable: Drawable?) {
                    this@WebpAnimationImageView.onAnimationStart.invoke(drawable)
                }
            })
        }
    }

    /**
     * Resets both lambdas to no-ops; the callback on the drawable stays registered.
     */
    fun clearAnimationCallback() {
        registerAnimationCallback()
    }

    fun loadImageAnim(@DrawableRes resourceId: Int) {
        // Null when the context is not a ComponentActivity.
        val lifecycleOwner = (context as? ComponentActivity)
        ImageRequest.Builder(context)
            .data(resourceId)
            .target(object : Target {

                // Start and error are ignored, so on failure the current drawable stays.
                override fun onStart(placeholder: Drawable?) {
                }

                override fun onError(error: Drawable?) {
                }

                override fun onSuccess(result: Drawable) {
                    // Goes through the override, so initAnimDrawable runs on the decoded drawable.
                    setImageDrawable(result)
                }

            })
            .lifecycle(lifecycleOwner).build()
            .let { req ->
                Coil.imageLoader(context).enqueue(req)
            }
    }

    /**
     * Calling with no arguments replaces both handlers with no-ops.
     */
    fun registerAnimationCallback(
        start: (Drawable?) -> Unit = {},
        end: (Drawable?) -> Unit = {},
    ) {
        this.onAnimationStart = start
        this.onAnimationEnd = end
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        initAnimDrawable()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        initAnimDrawable()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        initAnimDrawable()
    }

    /**
     * Starts regardless of autoPlay; does nothing if the drawable is not animated.
     */
    fun start() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        (drawable as? AnimatedImageDrawable)?.start()
    }

    fun startAndShow() {
        visibility = View.VISIBLE
        start()
    }

    fun stop() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        (drawable as? AnimatedImageDrawable)?.stop()
    }

    /**
     * Stops first, then hides the view.
     */
    fun stopAndGone() {
        stop()
        visibility = View.GONE
    }

}

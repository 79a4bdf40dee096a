/*
 * Shows a full-width transient notification at the top of the window with a user's nickname,
 * avatar, time and an optional withdrawal amount. After it slides in, it leaves by an upward slide
 * once 2800 ms pass. A horizontal or upward swipe on the shadow view makes it leave early. Every
 * exit path runs startExitAnim, which cancels the pending timer and dismisses when its animation
 * ends. The dismiss listener then clears any remaining timer and fires the one-shot dismiss
 * callback.
 */
package com.prinotro.dtllz.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow

import app.format.NumericUtils
import coil.load
import com.prinotro.dtllz.databinding.PopupWithdrawNotificationBinding
import com.yb.basic.R
import com.yb.basic.util.FlagHolder
import com.yb.basic.util.getAppString
import com.misano.lib.ktx.animation.startTranslateAnim
import com.misano.library.utils.HandlerUtils

import kotlin.math.abs

/**
 * The popup is its own Runnable, so the same instance is posted for the timed exit and later
 * removed from the main handler.
 */
class WithdrawNotificationPopup : PopupWindow, Runnable, View.OnTouchListener {
    private val binding: PopupWithdrawNotificationBinding

    private var startX = 0f
    private var startY = 0f
    private var startTime = 0L

    private var dismissCallback: (() -> Unit)? = null

    constructor(context: Context, nickname: String, avatar: String, time: String, amount: Int = 0) : super(context) {
        binding = PopupWithdrawNotificationBinding.inflate(LayoutInflater.from(context))

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.root.layoutParams = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        contentView = binding.root
        // Not focusable, so the popup takes no key focus while it is shown.
        isFocusable = false
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Any dismissal, whether from the exit animation or from outside, runs handleDismiss.
        setOnDismissListener { handleDismiss(this) }

        binding.tvNickname.text = nickname
        // The scale type is chosen by the result: CENTER_CROP fills the frame with a loaded
        // avatar, and CENTER_INSIDE keeps the error placeholder whole.
        binding.ivHeadAvatar.load(avatar) {
            placeholder(R.drawable.icon_default_avatar)
            error(R.drawable.icon_default_avatar)
            listener(onStart = {

            }, onSuccess = { request, metadata ->
                binding.ivHeadAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
            }, onError = { request, error ->
                binding.ivHeadAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
            })
        }
        binding.tvTime.text = time
        // The amount is in hundredths: 1234 becomes 12.34 after rounding to two places. Zero or a
        // negative amount leaves the amount text unset and uses the generic reward message.
        if (amount > 0) {
            val money = NumericUtils.formatFloat(NumericUtils.roundFloat(amount / 100f, 2))
            binding.tvAmount.text = getAppString(R.string.fmt_withdraw_amount, money)
            binding.tvDesc.text = getAppString(R.string.fmt_congratulations_withdraw, money)
        } else {
            binding.tvDesc.text = getAppString(R.string.congratulations_reward)
        }

        // Only the shadow view receives gestures, and hiding it in startExitAnim stops further
        // swipes during the exit.
        binding.viewShadow.setOnTouchListener(this)
    }

    fun setDismissCallback(callback: () -> Unit): WithdrawNotificationPopup {
        this.dismissCallback = callback
        return this
    }

    fun showAt(anchor: View) {
        showAtLocation(anchor, Gravity.TOP, 0, 0)
        // Slides in vertically from -2 to 0, the reverse of the upward exit, which goes from 0 to
        // -2.
        binding.root.startTranslateAnim(0f, 0f, -2f, 0f, 300L)
        // Schedules run(), which starts the upward exit unless startExitAnim or a dismissal
        // removes it first.
        HandlerUtils.getMainHandler().postDelayed(this, 2800L)
    }

    // direction: 1 = left, 2 = up, 3 = right
    fun startExitAnim(direction: Int) {
        val toX: Float
        val toY: Float
        // Any other direction returns at once: the timer stays pending and the popup stays shown.
        when(direction) {
            1 -> {
                toX = -1f
                toY = 0f
            }
            2 -> {
                toX = 0f
                toY = -2f
            }
            3 -> {
                toX = 1f
                toY = 0f
            }
            else -> return
        }
        // Cancels the timed exit so a second exit animation cannot start after this one.
        HandlerUtils.getMainHandler().removeCallbacks(this)
        binding.viewShadow.visibility = View.GONE
        binding.root.startTranslateAnim(0f, toX, 0f, toY, 300L, onAnimationEnd = {
            dismiss()
        })
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                startTime = SystemClock.elapsedRealtime()
            }
            MotionEvent.ACTION_UP -> {
                val endX = event.x
                val endY = event.y
                val durationTime = SystemClock.elapsedRealtime() - startTime
                // Movement of 50 px or less on both axes within 200 ms counts as a tap. For
                // example, a 10 px move in 150 ms clicks, while the same move in 300 ms falls
                // through to swipe handling.
                if (abs(endX - startX) <= 50 && abs(endY - startY) <= 50 && durationTime <= 200) {
                    v.performClick()
                } else {
                    val distanceX = endX - startX
                    val distanceY = endY - startY
                    if (FlagHolder.instance.getFlag()) {
                        Log.d("LogInstance", "distanceX=$distanceX , distanceY=$distanceY")
                    }
                    // A swipe must pass 50 px on one axis only. A diagonal swipe with both
                    // distances at 50 or more does nothing, and a downward vertical swipe does not
                    // exit.
                    if (abs(distanceX) < 50 && abs(distanceY) >= 50) {
                        if (distanceY > 0) {
                        } else {
                            startExitAnim(2)
                        }
                    } else if (abs(distanceX) >= 50 && abs(distanceY) < 50) {
                        if (distanceX > 0) {
                            startExitAnim(3)
                        } else {
                            startExitAnim(1)
                        }
                    }
                }
            }
        }
        // Consumes every event so the ACTION_UP of the same gesture is delivered here.
        return true
    }

    override fun run() {
        startExitAnim(2)
    }

    companion object {
        /**
         * Lives in the companion and takes the popup as an argument. It clears the callback after
         * invoking it so the callback fires at most once.
         */
        private fun handleDismiss(popup: WithdrawNotificationPopup) {
            HandlerUtils.getMainHandler().removeCallbacks(popup)
            popup.dismissCallback?.invoke()
            popup.dismissCallback = null
        }
    }
}

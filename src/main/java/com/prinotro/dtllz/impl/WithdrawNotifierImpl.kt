/*
 * Shows withdrawal-result popups and runs an endless marquee of them on the main screen.
 * showNotification waits until the content view has a valid window token, drops any popup still
 * held in the popup field, then suspends until the new popup's dismiss callback fires, so a call
 * returns only once that popup is closed. startNotificationMarquee fetches a list once from the
 * user service and cycles through it in a coroutine, pausing a random 15 to 34 seconds and waiting
 * for MainActivity to be on top before each popup. The shared popup field links the two, and the
 * loop skips a turn while it is non-null.
 */
package com.prinotro.dtllz.impl

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.prinotro.dtllz.activity.MainActivity
import com.prinotro.dtllz.popup.WithdrawNotificationPopup
import com.yb.basic.util.FlagHolder
import com.yb.common.interfaces.UserServiceHolder
import com.yb.common.interfaces.WithdrawResultNotifier
import com.misano.library.utils.ActivityLifecycleManager
import app.extensions.launchWithLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.ui.getContentView
import util.isValid
import java.util.Random

/**
 * 用户提现结果消息推送
 */
class WithdrawNotifierImpl : WithdrawResultNotifier {

    /**
     * Holds the popup currently on screen; it is set when one is shown and cleared in its dismiss
     * callback.
     */
    private var popup: WithdrawNotificationPopup? = null

    override suspend fun showNotification(
        activity: Activity,
        nickName: String,
        headAvatar: String,
        withdrawTime: String,
        withdrawAmount: Int,
    ) {
        // Waits until the root view is attached to a window with a live token, polling every
        // 100 ms.
        while (!activity.getContentView().windowToken.isValid()) {
            delay(100)
        }
        popup?.dismiss()
        popup = null
        // The caller stays suspended until the dismiss callback resumes it; if that callback never
        // runs, it waits until the coroutine is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            WithdrawNotificationPopup(
                activity,
                nickName,
                headAvatar,
                withdrawTime,
                withdrawAmount,
            ).setDismissCallback {
                // Clearing the field here lets the marquee loop move on to its next item.
                popup = null
                continuation.resume(Unit)
            }.also {
                popup = it
                it.showAt(activity.getContentView())
            }
        }
    }

    override fun startNotificationMarquee(activity: FragmentActivity) {
        if (FlagHolder.isDebug()) {
            Log.d(TAG, "startNotificationMarquee()")
        }
        // The loop inside has no exit, so it runs until this coroutine is cancelled.
        activity.launchWithLifecycle {
            val service = UserServiceHolder.getUserService()
            if (FlagHolder.isDebug()) {
                Log.d(TAG, "IWithdrawMarquee service=$service")
            }
            val marquees = service?.fetchMarquees()
            if (FlagHolder.isDebug()) {
                Log.d(TAG, "列表数量：" + marquees?.size)
            }
            // A null service or an empty list ends the coroutine without showing anything.
            if (marquees.isNullOrEmpty()) return@launchWithLifecycle
            var i = 0
            val random = Random()   // 定义一个随机数
            do {
                // nextInt(20) yields 0 to 19, so the pause is 15 to 34 seconds; for example, a
                // draw of 7 gives a 22 second delay.
                val duration = random.nextInt(20) + 15
                if (FlagHolder.isDebug()) {
                    Log.d(TAG, "随机间隔时间：" + duration + "秒")
                }
                delay(duration * 1000L)
                val marquee = marquees[i]
                // 等待回到主页面后再推送
                var activity: Activity = ActivityLifecycleManager.getInstance().getTopActivity()
                // Polls every 100 ms until MainActivity is on top; that activity is the one the
                // popup is attached to.
                while (activity !is MainActivity) {
                    delay(100)
                    activity = ActivityLifecycleManager.getInstance().getTopActivity()
                    if (FlagHolder.isDebug()) {
                        Log.d("LogInstance", "当前页面Activity=$activity")
                    }
                }
                if (FlagHolder.isDebug()) {
                    Log.d(TAG, "当前推送数据列表index=$i")
                }
                // In a do-while loop, continue jumps to the always-true condition, so the loop
                // waits a new random delay and retries the same index.
                if (popup != null) continue    // popup未关闭则跳过循环
                showNotification(
                    activity = activity,
                    nickName = marquee.nickName,
                    headAvatar = marquee.headAvatar,
                    withdrawTime = marquee.withdrawTime,
                    withdrawAmount = marquee.withdrawAmount,
                )
                // The index advances only after the popup is dismissed and wraps to 0 after the
                // last item, so a list of 3 shows 0, 1, 2, 0, and so on.
                i++
                if (i >= marquees.size) {
                    i = 0
                }
            } while (true)
        }
    }

    companion object {
        private const val TAG = "WithdrawNotifierImpl"
    }
}

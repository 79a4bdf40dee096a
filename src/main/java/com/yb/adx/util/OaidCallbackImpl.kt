/*
 * Adapts the third-party OAID callback to a suspended coroutine: success resumes with the fetched
 * value, and an error resumes with "".
 */
package com.yb.adx.util

import android.util.Log
import com.yb.adx.util.AdxSwitches.instance as LogConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import oaid.OaidCallback

class OaidCallbackImpl(private val cont: CancellableContinuation<String>) : OaidCallback {
    override fun onSuccess(result: String) {
        if (LogConfig.isEnabled()) Log.d("AdSdk", "第三方获取OAID结果：$result")
        cont.resume(result)
    }

    override fun onError(error: Exception) {
        // Resuming before logging makes initOAID receive "", which it neither stores nor treats as
        // an OAID.
        cont.resume("")
        error.printStackTrace()
        if (LogConfig.isEnabled()) Log.e("AdSdk", "第三方获取OAID异常：$error")
    }
}

/*
 * Runs the Alipay SDK's authorization on the IO dispatcher and pulls the auth code from its
 * "&"-separated result string, or returns an empty string.
 */
package com.yb.common.util

import android.app.Activity
import android.util.Log

import com.alipay.sdk.app.AuthTask
import com.yb.basic.util.FlagHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AlipaySdk {

    private const val TAG = "AlipaySdk"

    /**
     * 授权登录
     * @return authCode，未取到时为空字符串
     */
    suspend fun authLogin(activity: Activity, authInfo: String, isShowLoading: Boolean = true): String {
        // authV2 blocks, so it runs off the caller's thread.
        return withContext(Dispatchers.IO) {
            var resultAuthCode = ""
            if (FlagHolder.flag) {
                Log.d(TAG, "发起支付宝授权登录")
            }
            val authTask = AuthTask(activity)
            val map = authTask.authV2(authInfo, isShowLoading)
            if (FlagHolder.flag) {
                Log.d(TAG, "支付宝authV2请求结果:$map")
            }
            map["result"]?.let { result ->
                for (s in result.split("&")) {
                    if (s.startsWith("auth_code")) {
                        // Dropping the first 10 characters removes "auth_code=", so
                        // "auth_code=abc" yields "abc". A later matching pair overwrites an
                        // earlier one.
                        resultAuthCode = s.substring(10)
                    }
                }
            }
            return@withContext resultAuthCode
        }
    }

}

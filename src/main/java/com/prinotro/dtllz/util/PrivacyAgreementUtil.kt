/*
 * Keeps the launcher-protocol agreement as one boolean in SharedPreferencesUtil under a single
 * fixed key; isAgreed reads it and setAgreed overwrites it.
 */
package com.prinotro.dtllz.util

import com.yb.basic.util.SharedPreferencesUtil

/**
 * 用户是否已同意启动协议，同意后不再弹出
 */
object PrivacyAgreementUtil {

    private const val KEY_PRIVACY_AGREED = "KEY_PRIVACY_AGREED"

    fun isAgreed(): Boolean = SharedPreferencesUtil.getBoolean(KEY_PRIVACY_AGREED)

    fun setAgreed(agreed: Boolean) {
        SharedPreferencesUtil.putBoolean(KEY_PRIVACY_AGREED, agreed)
    }
}

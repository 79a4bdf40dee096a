/*
 * Supplies the ad SDK with its settings by implementing AdConfig, where each method answers one
 * query either with a constant or by reading an app-config holder, a preference, a string resource
 * or the user-info provider at the moment it is called. The class keeps no state of its own, so
 * values such as the account code or register time are whatever those providers hold when the SDK
 * asks.
 */
package com.prinotro.dtllz.impl

import ad.AdConfig
import appconfig.AppConfigHolder
import com.prinotro.dtllz.R
import com.yb.adx.constant.AdSdkTypeEnum
import com.yb.adx.constant.sdkTypeOf
import com.yb.basic.util.SharedPreferencesUtil
import com.yb.basic.util.getAppString
import com.yb.common.constant.AppConstant
import com.yb.common.interfaces.UserInfoProvider
import config.MpAppIds
import debug.DebugSwitch

/**
 * AdSdkConfig实例
 */
class AdSdkConfigImpl : AdConfig {

    override fun isSplashAdForbidden(): Boolean {
        // The splash-forbid preference is read only while ads are enabled in the app config; when
        // ads are disabled this returns false without looking at the preference.
        if (AppConfigHolder.getInstance().isAdEnabled) {
            return SharedPreferencesUtil.getBoolean("KEY_SPLASH_AD_FORBID")
        }
        return false
    }

    override fun timeout(): Long {
        return 3_000
    }

    /**
     * # 传当前app运行环境：true-正式环境；false-测试环境。
     */
    override fun isProduction(): Boolean {
        return AppConstant.isProductEnvironment()
    }

    override fun isDebugEnabled(): Boolean {
        return DebugSwitch.getInstance().isEnabled()
    }

    override fun sdkType(): AdSdkTypeEnum {
        // The SDK type is resolved by name through sdkTypeOf on every call rather than cached.
        return sdkTypeOf("ToBid")
    }

    override fun publicKey(): String {
        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsBi/sqKAT7FwA/1zpmFCbx6FIPAMeHDwvcgVF/YmRJXWTsKErqEkvLN05i0PyGtqb116u0CJqjFuIer6F0zh5Tk68siYn9/zkM+qtY7ovmte6GJTeuGFq7dTbMXelXRCc3+X8Eqhk1VtF20R9W48mEllnAu09pZC02tHUFhoVtqeIYObeWjTCcmZUmTA8w6hvk4UoZFIQY7PtMX+jXXC0jp73HiqHkTRfYx9ssWEkgcWHm5AkBY1AviBZqAp2IVAJ7oOQLa6iUNroxYPBpj0uDH8pj+NunLqw8lqw0fkyQIJzqsNoUkXL9TYM0rK7+rhvfae93MFXNN5SxcuWamVDQIDAQAB"
    }

    /**
     * # 5, "1.2.0"
     */
    override fun sdkVersion(): Pair<Int, String> {
        return 5 to "1.2.0"
    }

    override fun title(): String? {
        return getAppString(R.string.app_name)
    }
    /**
     * 返回用户账号：用户唯一标识
     */
    override fun accountCode(): String? {
        // User info is fetched from the provider on each call, so a login or logout is reflected
        // the next time the SDK asks.
        return UserInfoProvider.getInstance().userInfo.accountCode
    }

    override fun registerTime(): String? {
        return UserInfoProvider.getInstance().userInfo.registerTime
    }

    override fun getAppId(): Int {
        return MpAppIds.mpAppId.toInt()
    }
}

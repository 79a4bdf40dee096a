/*
 * App-wide settings: a shared main-thread coroutine scope, plus boolean switches stored in
 * DataStore. Each switch has a blocking read, a Flow and a setter, all using the same key.
 */
package com.yb.basic.constant

import app.router.RouterServiceAccessor
import com.yb.basic.util.DataStoreUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking

/**
 * 全局参数
 */

/**
 * 主协程
 */
val mainScope by lazy {
    // Created on first use. MainScope dispatches its coroutines on the main thread.
    MainScope()
}

/**
 * 是否打开背景音乐
 */
fun isBgmSwitchOn() = runBlocking {
    // runBlocking blocks the calling thread until the DataStore read finishes. The matching Flow
    // function delivers the same value without blocking.
    DataStoreUtil.instance.getBoolean("KEY_BGM_SWITCH", true)
}

/**
 * 是否打开背景音乐 Flow
 */
fun bgmSwitchFlow() = DataStoreUtil.instance.getBooleanFlow("KEY_BGM_SWITCH", true)

/**
 * 是否开启测试广告
 */
fun isLocalAdSwitchOn() = runBlocking {
    // The default is the opposite of the debug flag: an unset key reads false in a debuggable
    // build and true otherwise. The no-operation-ad and verify-super-red switches default the same
    // way.
    DataStoreUtil.instance.getBoolean("KEY_LOCAL_AD_SWITCH", !RouterServiceAccessor.getDebugService().isDebuggable())
}

/**
 * 是否开启测试广告 Flow
 */
fun localAdSwitchFlow() =
    DataStoreUtil.instance.getBooleanFlow("KEY_LOCAL_AD_SWITCH", !RouterServiceAccessor.getDebugService().isDebuggable())

/**
 * 是否开启无操作广告
 */
fun isNoOperationAdSwitchOn() = runBlocking {
    DataStoreUtil.instance.getBoolean(
        "KEY_NO_OPERATION_AD", !RouterServiceAccessor.getDebugService().isDebuggable()
    )
}

/**
 * 是否开启无操作广告 Flow
 */
fun noOperationAdFlow() =
    DataStoreUtil.instance.getBooleanFlow("KEY_NO_OPERATION_AD", !RouterServiceAccessor.getDebugService().isDebuggable())

fun isVerifySuperRed() = runBlocking {
    DataStoreUtil.instance.getBoolean(
        "KEY_VERIFY_SUPER_RED", !RouterServiceAccessor.getDebugService().isDebuggable()
    )
}

fun verifySuperRedFlow() =
    DataStoreUtil.instance.getBooleanFlow("KEY_VERIFY_SUPER_RED", !RouterServiceAccessor.getDebugService().isDebuggable())

/**
 * 是否打开语音提醒开关
 */
fun isVoiceSwitchOn() = runBlocking {
    DataStoreUtil.instance.getBoolean("KEY_VOICE_SWITCH", true)
}

/**
 * 是否打开语音提醒开关 Flow
 */
fun voiceSwitchFlow() = DataStoreUtil.instance.getBooleanFlow("KEY_VOICE_SWITCH", true)

/**
 * 设置背景音乐开关
 *
 * @param boolean 是否打开开关
 */
fun setBgmSwitchOn(boolean: Boolean) {
    // Getters and Flows read this same key, so a value stored here replaces their default.
    DataStoreUtil.instance.setBoolean("KEY_BGM_SWITCH", boolean)
}

/**
 * 设置测试广告开关
 *
 * @param boolean 是否打开开关
 */
fun setLocalAdSwitchOn(boolean: Boolean) {
    DataStoreUtil.instance.setBoolean("KEY_LOCAL_AD_SWITCH", boolean)
}

/**
 * 设置无操作广告开关
 *
 * @param boolean 是否打开开关
 */
fun setNoOperationAd(boolean: Boolean) {
    DataStoreUtil.instance.setBoolean("KEY_NO_OPERATION_AD", boolean)
}

fun setVerifySuperRed(boolean: Boolean) {
    DataStoreUtil.instance.setBoolean("KEY_VERIFY_SUPER_RED", boolean)
}

/**
 * 设置语音开关
 *
 * @param boolean 是否打开开关
 */
fun setVoiceSwitchOn(boolean: Boolean) {
    DataStoreUtil.instance.setBoolean("KEY_VOICE_SWITCH", boolean)
}

/*
 * Serves as the base for ad placements that also observe an Android lifecycle. Subclasses supply
 * the loading, showing, teardown, ad type and load key. createCustomOptionMap hashes app, device,
 * user and server-time data into currentMd5, which both reportAdAction overloads send by default.
 * When the owner is destroyed, onDestroy unregisters this observer, destroys the ad, drops the
 * listeners, hands the instance to the attached provider through recycleAd and clears the Activity
 * reference.
 */
package com.yb.adx.core

import adapi.AdBidListener
import adapi.AdConfigProvider
import adapi.AdLoadListener
import adapi.AdPlayListener
import android.app.Activity
import android.util.Log
import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yb.adx.bean.AdxInfo
import com.yb.adx.constant.AdActionEnum
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.constant.formatServerTime
import com.yb.adx.http.HttpCore
import com.yb.adx.util.AdxSwitches
import com.yb.adx.util.DeviceUtil
import com.misano.lib.httpktx.util.HttpServerTimeUtil
import com.misano.lib.ktx.text.toMD5
import java.lang.ref.WeakReference

/**
 * Description : Ad Base class
 */
abstract class AbsAdx constructor(
  val placementId: String,
  var onAdLoadListener: AdLoadListener? = null,
  var onAdPlayListener: AdPlayListener? = null,
  onDownloadListener: AdBidListener? = null
) : DefaultLifecycleObserver {
  val TAG: String by lazy { this.javaClass.simpleName }

  //广告加载 关键字
  var adSceneKey: String = ""

  //是否正在加载广告
  var isAdLoading: Boolean = false

  /**
   * Set only by attachToFactory; if it is never attached, onDestroy skips recycling.
   */
  private var adFactory: AdxAdProvider? = null

  // 广告唯一标识的 MD5，用于上报跟踪
  var currentMd5 = ""

  //是否有缓存好的广告
  var isAdReady = false

  //广告需要先加载，当前是否在等待显示
  var waitingForShow = false

  /**
   * A weak reference, so holding it does not keep the Activity from being collected; onDestroy
   * clears it and sets it to null.
   */
  var activityWeak: WeakReference<Activity>? = null

  abstract fun loadAd(activity: Activity)

  abstract fun showAd(activity: Activity, adLoadKey: String)

  abstract fun destroyAd()

  // 下载监听不会被保存，始终返回 null
  fun getOnDownloadListener(): AdBidListener? = null

  fun setOnDownloadListener(listener: AdBidListener?) {
  }

  //广告类型
  abstract val adType: AdTypeEnum

  abstract val adLoadKey: String

  fun attachToFactory(factory: AdxAdProvider) {
    adFactory = factory
  }

  fun createCustomOptionMap(): Map<String, Any?> {
    val provider: AdConfigProvider = AdConfigProvider.get()
    // Server time is part of the hashed string, so the value can change between calls, and each
    // call overwrites currentMd5 for later reports.
    currentMd5 = "${provider.appId}${DeviceUtil.deviceId}${DeviceUtil.deviceInfoList}${provider.getUserId()}${HttpServerTimeUtil.formatServerTime()}".toMD5()
    return mapOf(
      "KEY_USER_ID" to provider.getUserId(),
      "KEY_AD_UNIQUE_ID" to currentMd5
    )
  }

  @CallSuper
  override fun onDestroy(owner: LifecycleOwner) {
    if (AdxSwitches.isLogEnabled()) {
      Log.d("AdSdk", "$TAG==>>onDestroy()")
    }
    // Unregisters first, so this owner sends no further lifecycle callbacks to a torn-down
    // instance.
    owner.lifecycle.removeObserver(this)
    destroyAd()
    releaseListener()
    // Runs after releaseListener, so the provider receives an instance with no load or play
    // listeners.
    adFactory?.recycleAd(this)
    activityWeak?.clear()
    activityWeak = null
  }

  fun releaseListener() {
    onAdLoadListener = null
    onAdPlayListener = null
  }

  fun reportAdAction(action: AdActionEnum, md5: String = currentMd5, extra: String? = null) {
    // 场景关键字为空时使用广告加载关键字
    HttpCore.requestReportAdAction(
      placementId,
      adType,
      action,
      md5 = md5,
      adSceneKey = adSceneKey.takeIf { it.isNotEmpty() } ?: adLoadKey,
      remark = extra
    )
  }

  /**
   * Unlike the other overload, this passes adSceneKey unchanged even when it is empty, and adds
   * the network placement, ad id, eCPM and platform from adxInfo.
   */
  fun reportAdAction(adxInfo: AdxInfo, action: AdActionEnum, md5: String = currentMd5, extra: String? = null) {
    HttpCore.requestReportAdAction(
      placementId,
      adType,
      action,
      adxInfo.leaguePlacementId,
      adxInfo.adId,
      adxInfo.ecpm,
      md5,
      adSceneKey,
      adxInfo.leaguePlatform,
      extra
    )
  }
}

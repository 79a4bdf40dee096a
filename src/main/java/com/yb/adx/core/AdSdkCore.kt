/*
 * Gates ad display and preloading through one object. init picks an AdxSdkEntry implementation
 * from the service locator by the configured adx type. Later calls read the cached channel
 * strategy to decide whether ads are enabled, whether compliance blocks them, and which placement
 * ID to use. The strategy is fetched lazily, with a blocking call the first time it is needed, and
 * each reload clears the SDK and re-applies flow groups saved by setFlowGroups. The show methods
 * run the same gates (initialized, enabled, compliance, placement) before handing the request to
 * sdkCore.adService, so init must finish before any show, preload or channel read.
 */
package com.yb.adx.core

import android.app.Activity
import android.app.Application
import android.util.Log
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.yb.adx.activity.SplashAdHelper
import com.yb.adx.bean.AdxInfo
import com.yb.adx.bean.ChannelInfoVo
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.constant.getAdScope
import com.yb.adx.http.HttpCore
import com.yb.adx.util.AdxSwitches
import com.yb.adx.util.DataStoreUtil
import com.yb.adx.util.DeviceUtil
import com.yb.basic.util.SharedPreferencesUtil
import com.misano.encrypt.RSAUtil
import com.misano.lib.ktx.text.fromJsonTypeOrNull
import router.ServiceLocator
import adinit.AdInitParams
import strategy.AdUtils
import bootstrap.SdkBootstrapper
import adapi.AdBidListener
import adapi.AdConfigProvider
import adapi.AdLoadListener
import api.AdLoadingHelper
import adapi.AdPlayListener
import adapi.RewardVideoService
import channel.AppChannelUtil
import json.toJson
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object AdSdkCore {

    /**
     * Set only by init; isInitialized checks it, and any other access before init throws because
     * it is lateinit.
     */
    private lateinit var _sdkCore: AdxSdkEntry

    /**
     * Last channel strategy response, null before the first load or after release; isAttributed,
     * isCompliant and ascribeChannelName read it directly and never trigger a load.
     */
    private var _channelInfo: ChannelInfoVo? = null
    // 是否有点击启动协议行为
    private var _clickLauncherProtocol = false

    /**
     * Held until the next loadChannelInfo finishes and then cleared, so the callback fires at most
     * once per init.
     */
    private var channelCallback: ChannelCallback? = null

    /**
     * Receives the ascribed channel name, the attribution flag and the compliance flag from
     * loadChannelInfo.
     */
    interface ChannelCallback {
        fun onChannelResult(
            attributionChannel: String,
            attributed: Boolean,
            compliant: Boolean
        )
    }

    @JvmStatic
    suspend fun init(
        application: Application,
        initParams: AdInitParams? = null,
        channelCallback: ChannelCallback? = null
    ) {
        this.channelCallback = channelCallback
        DeviceUtil.initOAID()

        SdkBootstrapper.bootstrap(application)
        RSAUtil.registerPublicKey("AdSdk", AdConfigProvider.get().publicKey)

        val buildConfig = AdConfigProvider.get()
        if (AdxSwitches.enabled) {
            val appName = application.applicationInfo.loadLabel(application.packageManager)
            Log.d(
                "AdSdk",
                "Adx聚合库初始化，" +
                        "版本：$sdkVersion, " +
                        "中台AppId=${buildConfig.appId}, " +
                        "广告SDK AppId=${buildConfig.appId}, " +
                        "宿主应用名：$appName，" +
                        "应用包名：${application.packageName}，" +
                        "应用版本号：${buildConfig.versionInfo.first}-${buildConfig.versionInfo.second}, " +
                        "应用包渠道：${AppChannelUtil.getChannelName(application)}"
            )
        }
        // Picks the implementation registered under the configured adx type name; the !! throws if
        // none is found, leaving _sdkCore unset.
        _sdkCore = ServiceLocator.getService(AdxSdkEntry::class.java)
            .named(buildConfig.adxType.typeName)
            .get()!!
        // _sdkCore is assigned before its init runs, so isInitialized already reports true even if
        // this call throws.
        _sdkCore.init(application, initParams)
    }

    // 渠道信息为空或为默认值时，同步重新加载
    @JvmStatic
    val channelInfo: ChannelInfoVo?
        get() {
            var info = _channelInfo
            // For example, a first read finds null and loads; if the server answers with
            // HttpCore.defaultChannelInfo, the next read loads again, so a default response is
            // never reused.
            if (info == HttpCore.defaultChannelInfo) {
                info = null
            }
            if (info == null) {
                // The lock serialises concurrent loads, but runBlocking holds the calling thread
                // until the request returns, and loadChannelInfo needs init to have run because it
                // calls sdkCore.clear().
                synchronized(AdSdkCore::class) {
                    info = runBlocking {
                        loadChannelInfo()
                    }
                }
            }
            return info
        }

    /**
     * Goes through the channelInfo getter, so it can start a blocking channel load when nothing
     * usable is cached.
     */
    fun getPlacementId(adType: AdTypeEnum): String? {
        return AdUtils.getPlacementId(channelInfo, adType.type)
    }

    @JvmStatic
    fun isLauncherProtocolClicked(): Boolean {
        return _clickLauncherProtocol
    }

    /**
     * True when the launcher protocol was clicked or the channel is a compliance channel; reads
     * channelInfo, so it may load.
     */
    fun isComplianceBlocked(): Boolean {
        return isLauncherProtocolClicked() || AdUtils.isComplianceChannel(channelInfo)
    }

    @JvmStatic
    val sdkBaseUrl: String
        get() = HttpCore.baseUrl

    val sdkCore: AdxSdkEntry
        get() = _sdkCore
    @JvmStatic
    val sdkVersion: String
        get() = "9-1.4.1"
    @JvmStatic
    fun isAdEnabled(): Boolean {
        return AdUtils.isAdEnabledChannel(channelInfo)
    }
    @JvmStatic
    val isAttributed: Boolean
        get() = _channelInfo?.let { AdUtils.isAttributedChannel(it) } ?: false
    @JvmStatic
    fun isCompliant(): Boolean =
        if (_clickLauncherProtocol) true else _channelInfo?.let { AdUtils.isComplianceChannel(it) } ?: false
    @JvmStatic
    val ascribeChannelName: String
        get() = _channelInfo?.ascribeChannel ?: ""

    /**
     * Logs an error when init has not run; every show and preload method returns silently on
     * false, without calling any listener.
     */
    fun isInitialized(): Boolean {
        val initialized = ::_sdkCore.isInitialized
        if (initialized.not() && AdxSwitches.enabled) {
            Log.e("AdSdk", "需要先调用init()才可以播放广告")
        }
        return initialized
    }

    /**
     * 设置对应广告类型placementId的流量分组，并保存到本地
     * @param adType 广告类型
     * @param pairList 流量分组数据
     */
    fun setFlowGroups(adType: AdTypeEnum, pairList: List<Pair<String, String>>) {
        if (isInitialized().not()) return
        // The placement ID comes from the current strategy and serves both as the SDK key and as
        // the storage key that loadChannelInfo reads back on each reload.
        val placementId = this.getPlacementId(adType)
        if (placementId == null) {
            if (AdxSwitches.enabled) {
                Log.e("AdSdk", "$adType" + "的placementId没找到，结束设置流量分组")
            }
            return
        } else {
            if (AdxSwitches.enabled) {
                Log.i("AdSdk", "$adType" + "的placementId：$placementId")
            }
        }
        this.sdkCore.setPlacementList(placementId, pairList)

        // Persisted as JSON under the placement ID, so a later channel reload restores the same
        // groups for that placement.
        DataStoreUtil.putValue(placementId, pairList.toJson())
    }

    // 加载渠道信息，渠道信息内包含广告位id
    suspend fun loadChannelInfo(): ChannelInfoVo? {
        // Replaces the cache first, so the placement lookups and the callback below see the new
        // response.
        this._channelInfo = HttpCore.requestChannelInfo()
        val channelInfo = this._channelInfo

        // Drops placement data from the previous strategy before the stored flow groups are
        // re-applied.
        this.sdkCore.clear()

        val placementTypeList = listOf(
            AdTypeEnum.REWARD_VIDEO,
            AdTypeEnum.SUPER_RED,
            AdTypeEnum.INTERSTITIAL,
            AdTypeEnum.NATIVE_AD,
            AdTypeEnum.SPLASH
        )
        // Only these five types get flow groups restored; a type missing from the response, an
        // empty stored string or JSON that fails to parse is skipped.
        for (adType in placementTypeList) {
            // Read from the response just loaded: the channelInfo getter would start another load
            // for the default value and recurse.
            AdUtils.getPlacementId(channelInfo, adType.type)?.let {
                val jsonResult = DataStoreUtil.getString(it)
                val jsonString = if (jsonResult.isNullOrEmpty()) null else jsonResult
                jsonString?.fromJsonTypeOrNull<List<Pair<String, String>>>(
                    PairListTypeToken()
                )
                    ?.let { list ->
                        sdkCore.setPlacementList(it, list)
                    }
            }
        }

        // isCompliant here may already be true from a clicked launcher protocol, whatever the
        // channel says.
        this.channelCallback?.onChannelResult(
            ascribeChannelName,
            isAttributed,
            isCompliant()
        )
        this.channelCallback = null
        if (AdxSwitches.enabled) {
            Log.d(
                "AdSdk",
                "归因渠道：$ascribeChannelName，" +
                        "是否归因：$isAttributed，" +
                        "是否合规：${isCompliant()}"
            )
        }
        // May return the default value; the channelInfo getter passes it on but loads again on the
        // next read.
        return channelInfo
    }

    @JvmStatic
    fun release() {
        // Clearing the cache makes the next channelInfo read reload; sdkCore must already be set
        // or this throws.
        this._channelInfo = null
        sdkCore.adService.release()
    }

    // 记录是否有点击启动协议行为，并保存到本地
    @JvmStatic
    fun setClickLauncherProtocol(clicked: Boolean) {
        // Kept in memory and persisted, so reportForceCompliance can restore the flag in a later
        // session.
        _clickLauncherProtocol = clicked
        SharedPreferencesUtil.putBoolean("KEY_CLICK_LAUNCHER_PROTOCOL", clicked)
    }

    fun openAdvertTest() {
        ServiceLocator.build("adx/advert-test").start()
    }

    fun reportForceCompliance() {
        val storedClicked = SharedPreferencesUtil.getBoolean("KEY_CLICK_LAUNCHER_PROTOCOL")
        if (AdxSwitches.enabled) {
            Log.d("AdSdk", "是否有点击启动协议行为：$_clickLauncherProtocol，本地存储点击协议行为：$storedClicked")
        }
        // A stored true restores the flag, but a stored false never clears an in-memory true.
        if (storedClicked) {
            setClickLauncherProtocol(true)
        }
        if (isLauncherProtocolClicked()) {
            // The report runs asynchronously in the ad scope; this method returns before it
            // completes.
            getAdScope().launch {
                HttpCore.requestReportCoerceCompliance()
            }
        }
    }

    // 插屏广告
    @JvmStatic
    @JvmOverloads
    fun showInterstitialAd(
        activity: Activity,
        adKey: String,

        loadListener: AdLoadListener? = null,
        playListener: AdPlayListener,
    ) {
        // The order matters: an uninitialized SDK returns without invoking any listener, before
        // the switch-off check reads channelInfo, which may trigger a blocking load that needs the
        // initialized SDK.
        if (isInitialized().not()) {
            return
        }
        // Error codes: -10010 when the strategy switch is off, -10086 when compliance blocks; a
        // missing placement ID returns without any callback.
        if (isAdEnabled().not()) {
            playListener.onError("-10010", "策略广告开关关闭")
            return
        }
        if (isComplianceBlocked()) {
            if (AdxSwitches.enabled) {
                Log.w("AdSdk", "合规状态下，不显示插屏广告")
            }
            playListener.onError("-10086", "合规状态，屏蔽广告")
            return
        }
        val adType = AdTypeEnum.INTERSTITIAL
        val placementId = getPlacementId(adType)
        if (placementId.isNullOrEmpty()) {
            if (AdxSwitches.enabled) {
                Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
            }
            if (AdxSwitches.enabled) {
                Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
            }
            if (AdxSwitches.enabled) {
                Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
            }
            return
        }
        sdkCore.adService.getInterstitialAd(placementId, loadListener, playListener).showAd(activity, adKey)
    }

    // 信息流广告
    @JvmStatic
    @JvmOverloads
    fun showNativeAd(
        owner: LifecycleOwner? = null,

        activity: Activity,
        container: ViewGroup,
        adKey: String,

        loadListener: AdLoadListener? = null,
        playListener: AdPlayListener,
    ) {
        if (isInitialized().not()) {
            return
        }
        if (isAdEnabled().not()) {
            playListener.onError("-10010", "策略广告开关关闭")
            return
        }
        if (isComplianceBlocked()) {
            if (AdxSwitches.enabled) {
                Log.w("AdSdk", "合规状态下，不显示信息流广告")
            }
            playListener.onError("-10086", "合规状态，屏蔽广告")
            return
        }

        val adType = AdTypeEnum.NATIVE_AD
        val placementId = getPlacementId(adType)
        if (placementId.isNullOrEmpty()) {
            if (AdxSwitches.enabled) {
                Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
            }
            if (AdxSwitches.enabled) {
                Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
            }
            if (AdxSwitches.enabled) {
                Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
            }
            return
        }
        // owner may be null and is passed unchanged to getNativeAd together with the container the
        // ad goes into.
        sdkCore.adService.getNativeAd(owner, placementId, container, loadListener, playListener).showAd(activity, adKey)
    }

    /**
     * 开屏广告，通过路由打开开屏页展示。
     * @param loadListener 开屏广告加载监听
     * @param playListener 广告播放回调
     */
    @JvmStatic
    @JvmOverloads
    fun showSplashAd(
        loadListener: AdLoadListener? = null,
        playListener: AdPlayListener,
    ) {
        // 处理上一次点击启动协议行为
        reportForceCompliance()
        // reportForceCompliance has already run, even without init, so a protocol click stored in
        // an earlier session counts in the compliance check below.
        if (isInitialized().not()) {
            return
        }
        if (isAdEnabled().not()) {
            playListener.onError("-10010", "策略广告开关关闭")
            return
        }
        if (isComplianceBlocked()) {
            if (AdxSwitches.enabled) {
                Log.w("AdSdk", "合规状态下，不显示开屏广告")
            }
            playListener.onError("-10086", "合规状态，屏蔽广告")
            return
        }
        // A disabled splash reports onCanceled(true) rather than an error.
        if (AdConfigProvider.get().isSplashEnabled().not()) {
            playListener.onCanceled(true)
            return
        }
        // The listeners travel through static fields on SplashAdHelper, so they are set before the
        // splash route starts; a second call replaces them.
        SplashAdHelper.loadListener = loadListener
        SplashAdHelper.playListener = playListener
        ServiceLocator.build("adx/splash").start()
    }

    @JvmStatic
    @JvmOverloads
    fun showRewardVideoAd(
        activity: Activity,
        adKey: String,

        loadListener: AdLoadListener? = null,
        downloadListener: AdBidListener? = null,
        playListener: AdPlayListener,
    ) {
        if (isInitialized().not()) {
            return
        }
        if (isAdEnabled().not()) {
            playListener.onError("-10010", "策略广告开关关闭")
            return
        }
        if (isComplianceBlocked()) {
            // Under compliance the user is asked first: declining reports -10086, accepting shows
            // the ad without downloadListener, which is only passed on the unblocked path.
            ServiceLocator.getService(RewardVideoService::class.java).get().showComplianceDialog(
                activity,
                negativeAction = { playListener.onError("-10086", "合规状态，未选择继续") },
                positiveAction = {
                    showRewardVideoInternal(activity, null, adKey, loadListener, playListener)
                }
            )
            return
        }


        showRewardVideoInternal(activity, downloadListener, adKey, loadListener, playListener)
    }

    /**
     * Runs no init, enabled or compliance check itself; callers run those gates first.
     */
    @JvmStatic
    fun showRewardVideoInternal(
        activity: Activity,
        bidListener: AdBidListener?,
        adKey: String,
        loadListener: AdLoadListener?,
        playListener: AdPlayListener,
    ) {
        val adType = AdTypeEnum.REWARD_VIDEO
        val placementId = getPlacementId(adType)
        if (placementId.isNullOrEmpty()) {
            if (AdxSwitches.enabled) {
                Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
            }
            if (AdxSwitches.enabled) {
                Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
            }
            if (AdxSwitches.enabled) {
                Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
            }
            return
        }

        // The loading dialog opens before the request and is dismissed only on load error, play
        // error or close; onLoadSuccess and onShow leave it open.
        AdLoadingHelper.dialog?.show(activity)

        // Both listeners are wrapped so the caller still receives every event, and the dialog is
        // dismissed after the caller is notified.
        sdkCore.adService.getRewardVideoAd(
            placementId,
            object : AdLoadListener {
                //广告数据加载成功回调
                override fun onLoadSuccess(ecpm: Number) {
                    loadListener?.onLoadSuccess(ecpm)
                }

                //广告数据加载错误回调
                override fun onLoadError(errorCode: String, errorMsg: String) {
                    loadListener?.onLoadError(errorCode, errorMsg)
                    AdLoadingHelper.dialog?.dismiss()
                }
            },
            object : AdPlayListener {
                override fun onError(code: String, msg: String) {
                    playListener.onError(code, msg)
                    AdLoadingHelper.dialog?.dismiss()
                }

                //广告展示回调
                override fun onShow(adxInfo: AdxInfo) {
                    playListener.onShow(adxInfo)
                }

                //广告中途退出回调
                override fun onCanceled(earlyExit: Boolean) {
                    playListener.onCanceled(earlyExit)
                }

                override fun onClick(adxInfo: AdxInfo) {
                    playListener.onClick(adxInfo)
                }

                //广告关闭回调
                override fun onClose(completed: Boolean) {
                    playListener.onClose(completed)
                    AdLoadingHelper.dialog?.dismiss()
                }
            },
            bidListener
        ).showAd(activity, adKey)
    }

    @JvmStatic
    @JvmOverloads
    fun showSuperRedAd(
        activity: Activity,
        adKey: String,

        loadListener: AdLoadListener? = null,
        bidListener: AdBidListener? = null,
        playListener: AdPlayListener,
    ) {
        if (isInitialized().not()) {
            return
        }
        if (isAdEnabled().not()) {
            playListener.onError("-10010", "策略广告开关关闭")
            return
        }
        // Unlike the interstitial, native and reward video paths, no compliance check runs before
        // a super red ad is shown.
        val adType = AdTypeEnum.SUPER_RED
        val placementId = getPlacementId(adType)
        if (placementId.isNullOrEmpty()) {
            if (AdxSwitches.enabled) {
                Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
            }
            if (AdxSwitches.enabled) {
                Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
            }
            if (AdxSwitches.enabled) {
                Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
            }
            return
        }

        // Same dialog handling as showRewardVideoInternal: dismissed on load error, play error or
        // close.
        AdLoadingHelper.dialog?.show(activity)

        sdkCore.adService.getSuperRedAd(
            placementId,
            object : AdLoadListener {
                //广告数据加载成功回调
                override fun onLoadSuccess(ecpm: Number) {
                    loadListener?.onLoadSuccess(ecpm)
                }

                //广告数据加载错误回调
                override fun onLoadError(errorCode: String, errorMsg: String) {
                    loadListener?.onLoadError(errorCode, errorMsg)
                    AdLoadingHelper.dialog?.dismiss()
                }
            },
            object : AdPlayListener {
                override fun onError(code: String, msg: String) {
                    playListener.onError(code, msg)
                    AdLoadingHelper.dialog?.dismiss()
                }

                //广告展示回调
                override fun onShow(adxInfo: AdxInfo) {
                    playListener.onShow(adxInfo)
                }

                //广告中途退出回调
                override fun onCanceled(earlyExit: Boolean) {
                    playListener.onCanceled(earlyExit)
                }

                override fun onClick(adxInfo: AdxInfo) {
                    playListener.onClick(adxInfo)
                }

                //广告关闭回调
                override fun onClose(completed: Boolean) {
                    playListener.onClose(completed)
                    AdLoadingHelper.dialog?.dismiss()
                }
            },
            bidListener
        ).showAd(activity, adKey)
    }

    @JvmStatic
    fun preloadAds(
        activity: ComponentActivity,
        vararg preloads: PreloadAd
    ) {
        // Returns before any preload when init has not run or ads are disabled; no loadListener is
        // called.
        if (isInitialized().not()) return
        if (isAdEnabled().not()) return
        for (preload in preloads) {
            val adType = preload.adType
            val loadListener = preload.loadListener

            // Under compliance only reward video preloads continue, matching the reward path that
            // can still show once the user agrees.
            if (isComplianceBlocked() && adType != AdTypeEnum.REWARD_VIDEO) {
                if (AdxSwitches.enabled) {
                    Log.w("AdSdk", "合规状态，${adType}类型广告预加载取消")
                }
                continue
            }
            val placementId = getPlacementId(adType)
            if (placementId.isNullOrEmpty()) {
                if (AdxSwitches.enabled) {
                    Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
                }
                if (AdxSwitches.enabled) {
                    Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
                }
                if (AdxSwitches.enabled) {
                    Log.e("AdSdk", "策略信息中，${adType}类型的广告id未找到或为空！请检查配置")
                }
                // Only this preload is skipped; the others still load.
                continue
            }
            // Native preloads load without a container or play listener; SPLASH and SUPER_RED fall
            // to else and load nothing.
            when (adType) {
                AdTypeEnum.NATIVE_AD -> sdkCore.adService.getNativeAd(
                    activity,
                    placementId,
                    null,
                    loadListener,
                    null
                ).loadAd(activity)
                AdTypeEnum.REWARD_VIDEO -> sdkCore.adService.getRewardVideoAd(
                    placementId,
                    loadListener,
                    null,
                    null
                ).loadAd(activity)
                AdTypeEnum.INTERSTITIAL -> sdkCore.adService.getInterstitialAd(
                    placementId,
                    loadListener,
                    null
                ).loadAd(activity)
                else -> {}
            }
        }
    }

}

/*
 * Connects the app to the WindMill ad SDK. init configures the SDK's shared instance and starts it
 * with the app ID, and each ad network's init outcome is logged when AdxSwitches is enabled. clear
 * sets the user ID and the channel option map on the SDK, and setPlacementList pushes
 * per-placement maps built from the same defaults. getAdService returns one lazily created
 * ToBidAdPlayerFactory.
 */
package com.yb.adx.tobid

import android.app.Application
import android.util.Log
import com.velrilio.sdk.WMNetworkInitListener
import com.velrilio.sdk.WindMillAd
import com.yb.adx.core.AdSdkCore
import com.yb.adx.core.AdxAdProvider
import com.yb.adx.core.AdxSdkEntry
import com.yb.adx.util.AdxSwitches
import adinit.AdInitParams
import adapi.AdConfigProvider
import channel.AppChannelUtil
import adinfo.AdxInfoConverter
import appcontext.AppContextInit

class ToBidAdSdk : AdxSdkEntry {

    val platFormName: String = "ToBid"

    override fun getAdService(): AdxAdProvider {
        return playerFactory
    }

    /**
     * Debug mode follows AdConfigProvider, and multi-process use is turned on. The init listener
     * is set before startWithAppId so that callbacks from network init reach it.
     */
    override fun init(app: Application, initParams: AdInitParams?) {
        with(WindMillAd.sharedAds()) {
            setDebugEnable(AdConfigProvider.instance.isDebug)
            setNetworkInitListener(NetworkInitListener(initParams))
            setSupportMultiProcess(true)
            startWithAppId(app, AdConfigProvider.instance.appId.toString())
        }

    }

    /**
     * Applies the user ID and the global defaultOptionMap. Reading the map here computes it on
     * first use.
     */
    override fun clear() {
        WindMillAd.setUserId(AdConfigProvider.instance.userId)
        with(WindMillAd.sharedAds()) {
            initCustomMap(defaultOptionMap)
            if (AdxSwitches.instance.isEnabled()) {
                Log.i("AdSdk", "ToBid广告SDK流量分组设置:$defaultOptionMap")
            }
        }
    }

    override fun setPlacementList(placementKey: String, placementList: List<Pair<String, String>>) {
        // The defaults are copied so the shared map stays unchanged, then the pairs are laid over
        // them. With defaults {channel=a} and pairs [(channel,b),(pos,1)], the placement gets
        // {channel=b, pos=1}.
        val mutableDefaultList: MutableMap<String, String?> = defaultOptionMap.toMutableMap()
        mutableDefaultList.putAll(placementList)
        WindMillAd.sharedAds().initPlacementCustomMap(placementKey, mutableDefaultList)
        if (AdxSwitches.instance.isEnabled()) {
            Log.e("AdSdk", "ToBid广告" + placementKey + "广告流量分组更新：" + mutableDefaultList)
        }
    }

    /** 初始化监听 */
    private class NetworkInitListener(initParams: AdInitParams?) : WMNetworkInitListener {

        override fun onNetworkInitBefore(channelId: Int, nwInitInstance: Any?) {
            if (AdxSwitches.instance.isEnabled()) {
                Log.d(
                    "AdSdk",
                    "onNetworkInitBefore()==>>channelId=${AdxInfoConverter.getChannelName(channelId)}, initInstance=${nwInitInstance}"
                )
            }
        }

        override fun onNetworkInitFailed(channelId: Int, errorCode: Int, errorMsg: String) {
            if (AdxSwitches.instance.isEnabled()) {
                Log.e(
                    "AdSdk",
                    "onNetworkInitFailed()==>>channelId=${AdxInfoConverter.getChannelName(channelId)}, errorCode=${errorCode}, errorMsg=${errorMsg}"
                )
            }
        }

        override fun onNetworkInitSuccess(channelId: Int) {
            if (AdxSwitches.instance.isEnabled()) {
                Log.i(
                    "AdSdk",
                    "onNetworkInitSuccess()==>>channelId=${AdxInfoConverter.getChannelName(channelId)}"
                )
            }
        }
    }

    /** 渠道流量分组设置 */
    val defaultOptionMap by lazy {
        // A non-empty ascribeChannelName takes precedence over the channel util's value. Because
        // the map is lazy, it is fixed at first access, and later changes to either source are not
        // picked up.
        var channel = AdSdkCore.ascribeChannelName.takeIf { it?.isNotEmpty() == true }
            ?: AppChannelUtil.getChannel(AppContextInit.get())
        mutableMapOf("channel" to channel).apply {
            // sub_channel is added only when both checks pass.
            if (AppChannelUtil.isHgChannel(AppContextInit.get()) && AdSdkCore.isCompliant()) {
                put("sub_channel", "HG")
            }
        }
    }

    /** 广告加载组件 */
    private val playerFactory by lazy { ToBidAdPlayerFactory() }
}

/*
 * Registers this ad network's SDK with the mediation layer and reports fixed version numbers for
 * the adapter. In initializeADN, it builds an HnAdConfig from the "appId" and "apiKey" entries of
 * the init map, together with the open app id and multi-process flag held by WindMillAd. It then
 * calls HnAds.get().init and reports the result back. Privacy questions from the ad SDK go through
 * an anonymous HnCustomController. That controller defers to the app's WMCustomController when one
 * was configured, and otherwise to the SDK's own defaults.
 */
package com.velrilio.honor;

import android.content.Context;
import android.location.Location;

import com.czhj.sdk.logger.SigmobLog;
import com.hihonor.adsdk.base.HnAds;
import com.hihonor.adsdk.base.init.HnAdConfig;
import com.hihonor.adsdk.base.init.HnCustomController;
import com.velrilio.sdk.WMAdConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

public class RyAdapterProxy extends WMCustomAdapterProxy {

	/**
	 * Set in initializeADN only when the global WMAdConfig carries a controller. It stays null
	 * otherwise, and then every override below falls back to its super implementation. The
	 * anonymous controller reads this field on each callback rather than keeping its own copy.
	 */
	private WMCustomController customController;

	@Override
	public int baseOnToBidCustomAdapterVersion() {
		return 2;
	}

	@Override
	public String getNetworkSdkVersion() {
		return "1.0.28.301";
	}

	@Override
	public int getAdapterSdkVersion() {
		return 39000;
	}

	@Override
	public void notifyPrivacyStatusChange() {
		SigmobLog.i(getClass().getSimpleName()+" notifyPrivacyStatusChange");
	}

	@Override
	public void initializeADN(Context context, Map<String, Object> map) {
		try {
			// Map values are cast straight to String. A non-String value throws
			// ClassCastException, which the catch below reports as an init failure. A missing key
			// yields null, which is passed on unchanged.
			String appId = (String) map.get("appId");
			String appKey = (String) map.get("apiKey");
			String wxAppId = WindMillAd.sharedAds().getWxOpenAppId();
			SigmobLog.i(getClass().getSimpleName()+" initializeADN:"+appId+":"+wxAppId);
			WMAdConfig wmAdConfig = WindMillAd.sharedAds().getAdConfig();
			if (wmAdConfig != null && wmAdConfig.getCustomController()!=null){
				customController = wmAdConfig.getCustomController();
			}
			// 隐私相关的开关优先使用开发者的自定义控制器
			HnAdConfig hnAdConfig = new HnAdConfig.Builder()
					.setAppId(appId)
					.setAppKey(appKey)
					.setSupportMultiProcess(WindMillAd.sharedAds().isSupportMultiProcess())
					.setWxOpenAppId(wxAppId)
					.setCustomController(new HnCustomController() {

						// The same isCanUseAppList flag also answers isCanGetAllPackages below, so
						// one app setting drives both checks.
						@Override
						public boolean alist() {
							if (customController!=null){
								return customController.isCanUseAppList();
							}
							return super.alist();
						}

						@Override
						public String getDevImei() {
							if (customController != null) {
								return customController.getDevImei();
							}
							return super.getDevImei();
						}

						@Override
						public String getDevOaid() {
							if (customController != null) {
								return customController.getDevOaid();
							}
							return super.getDevOaid();
						}

						@Override
						public Location getLocation() {
							if (customController!=null){
								return customController.getLocation();
							}
							return super.getLocation();
						}

						@Override
						public boolean isCanGetAllPackages() {
							if (customController!=null){
								return customController.isCanUseAppList();
							}
							return super.isCanGetAllPackages();
						}

						@Override
						public boolean isCanUseAndroidId() {
							if (customController!=null){
								return customController.isCanUseAndroidId();
							}
							return super.isCanUseAndroidId();
						}

						@Override
						public boolean isCanUseLocation() {
							if (customController!=null){
								return customController.isCanUseLocation();
							}
							return super.isCanUseLocation();
						}

						@Override
						public boolean isCanUsePhoneState() {
							if (customController!=null){
								return customController.isCanUsePhoneState();
							}
							return super.isCanUsePhoneState();
						}

						@Override
						public boolean isCanUseWifiState() {
							if (customController!=null){
								return customController.isCanUseWifiState();
							}
							return super.isCanUseWifiState();
						}

						@Override
						public boolean isCanUseWriteExternal() {
							if (customController!=null){
								return customController.isCanUseWriteExternal();
							}
							return super.isCanUseWriteExternal();
						}

						@Override
						public boolean isCanUseWriteLogToDisk() {
							if (customController!=null){
								return customController.isCanUseWriteExternal();
							}
							return super.isCanUseWriteLogToDisk();
						}

					})
					.build();
			// callInitSuccess runs only after init returns. Any Throwable from building the config
			// or from init skips it and goes to callInitFail with ERROR_AD_ADAPTER_LOAD and the
			// exception message.
			HnAds.get().init(context, hnAdConfig);
			callInitSuccess();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			callInitFail(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),throwable.getMessage());
		}
	}

}

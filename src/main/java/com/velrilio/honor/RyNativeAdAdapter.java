/*
 * Native ad adapter that picks a loader from getNativeAdType(). A value of 0 uses
 * ExpressNativeAdLoader, 1 uses SelfRenderNativeAdLoader, and any other value fails the load. The
 * loader receives this adapter as both constructor arguments. This class implements the loader's
 * NativeAdLoadListener, whose two callbacks forward the result list or the error to the mediation
 * layer. getNativeAdDataList and isReady delegate to the current loader.
 */
package com.velrilio.honor;

import android.content.Context;

import com.czhj.sdk.logger.SigmobLog;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

public class RyNativeAdAdapter extends WMCustomNativeAdapter implements BaseNativeAdLoader.NativeAdLoadListener {


	/**
	 * Replaced on each supported loadAd. While it is null before the first load,
	 * getNativeAdDataList returns null and isReady returns false. An unsupported type leaves any
	 * previous loader in place.
	 */
	private BaseNativeAdLoader nativeAdLoader;

	@Override
	public void destroyAd() {

	}

	@Override
	public List<WMNativeAdData> getNativeAdDataList() {
		if (nativeAdLoader!=null){
			return nativeAdLoader.getNativeAdList();
		}
		return null;
	}

	@Override
	public boolean isReady() {
		if (nativeAdLoader!=null){
			return nativeAdLoader.isReady();
		}
		return false;
	}

	@Override
	public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
		try {
			// serverExtra is not null-checked. A null map throws, and the catch reports it as a
			// load failure.
			String placementId = (String) serverExtra.get("placementId");
			int nativeAdType = getNativeAdType();
			SigmobLog.i(getClass().getSimpleName()+" loadAd:"+placementId+":"+nativeAdType);
			// 0: 模板渲染, 1: 自渲染
			if (nativeAdType == 0) {
				nativeAdLoader = new ExpressNativeAdLoader(this, this);
			} else if (nativeAdType == 1) {
				nativeAdLoader = new SelfRenderNativeAdLoader(this, this);
			} else {
				callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "not support nativeAdType"));
				return;
			}
			nativeAdLoader.loadAd(context, placementId, localExtra);
		} catch (Throwable throwable) {
			callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), throwable.getMessage()));
		}
	}

	@Override
	public void notifyBiddingResult(boolean isWin, String price, Map<String, Object> winInfo) {
		SigmobLog.i(getClass().getSimpleName() + " notifyBiddingResult:"+isWin+":"+price);
	}

	@Override
	public void onNativeAdFailToLoad(WMAdapterError error) {
		SigmobLog.i(getClass().getSimpleName() + " onNativeAdFailToLoad:"+error.toString());
		// The loader's error is passed through as-is, so its code and message reach the mediation
		// layer unchanged.
		callLoadFail(error);
	}

	@Override
	public void onNativeAdLoadSuccess(List<WMNativeAdData> nativeAdList) {
		SigmobLog.i(getClass().getSimpleName() + " onNativeAdLoadSuccess");
		callLoadSuccess(nativeAdList);
	}
}

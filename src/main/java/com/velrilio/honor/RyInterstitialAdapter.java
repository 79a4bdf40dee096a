/*
 * Loads an interstitial from the HnAds SDK and shows it for the mediation layer. loadAd requests
 * an InterstitialExpressAd for the server "placementId" and stores it on success. showAd then
 * attaches an AdListener and shows the ad. The listener maps the SDK's click, close, impression,
 * impression-failure and skip events onto the mediation video callbacks. Showing without a loaded
 * ad reports a play error instead of showing anything.
 */
package com.velrilio.honor;

import android.app.Activity;

import com.czhj.sdk.logger.SigmobLog;
import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.interstitial.InterstitialAdLoadListener;
import com.hihonor.adsdk.base.api.interstitial.InterstitialExpressAd;
import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.adsdk.interstitial.InterstitialAdLoad;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;

import java.util.HashMap;
import java.util.Map;

public class RyInterstitialAdapter extends WMCustomInterstitialAdapter {

	private InterstitialExpressAd interstitialAd;
	/**
	 * Set true by the load callback. It is cleared at the start of loadAd, by every showAd call,
	 * and when destroyAd releases an ad, so one successful load allows one show.
	 */
	private boolean loaded = false;

	@Override
	public void destroyAd() {
		if (interstitialAd!=null){
			interstitialAd.release();
			interstitialAd = null;
			loaded = false;
		}
	}

	@Override
	public boolean isReady() {
		return interstitialAd != null && loaded;
	}

	@Override
	public void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
		try {
			loaded = false;

			// Neither serverExtra nor the id is null-checked. A null map throws, and the catch
			// reports it as a load failure.
			String slotid = (String) serverExtra.get("placementId");
			SigmobLog.i(getClass().getSimpleName()+" loadAd "+slotid);

			AdSlot adSlot = new AdSlot.Builder()
					.setSlotId(slotid)
					.build();

			InterstitialAdLoad interstitialAdLoad = new InterstitialAdLoad.Builder()
					.setAdSlot(adSlot)
					.setInterstitialAdLoadListener(new InterstitialAdLoadListener() {
						@Override
						public void onAdLoaded(InterstitialExpressAd loadedInterstitialExpressAd) {
							SigmobLog.i(RyInterstitialAdapter.this.getClass().getSimpleName() + " onAdReady");
							interstitialAd = loadedInterstitialExpressAd;
							loaded = true;
							callLoadSuccess();
						}

						@Override
						public void onFailed(String code, String message) {
							SigmobLog.i(RyInterstitialAdapter.this.getClass().getSimpleName() + " onFailed "+code+":"+message);
							callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), code + ":" + message));
						}
					}).build();
			interstitialAdLoad.loadAd();

		} catch (Throwable throwable) {
			callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), throwable.getMessage()));
		}
	}

	@Override
	public void showAd(Activity activity, HashMap<String, String> userInfo, Map<String, Object> localExtra) {
		try {
			// The error message asks the caller to load successfully before showing. This branch
			// never calls show.
			if (interstitialAd == null || !loaded) {
				callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示!"));
			} else {
				// The listener is attached at show time, before show(activity), so the impression
				// and click events of this display reach the mediation layer.
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClicked() {
						SigmobLog.i(RyInterstitialAdapter.this.getClass().getSimpleName()+" onAdClicked");
						callVideoAdClick();
					}

					@Override
					public void onAdClosed() {
						SigmobLog.i(RyInterstitialAdapter.this.getClass().getSimpleName()+" onAdClosed");
						callVideoAdClosed();
					}

					@Override
					public void onAdImpression() {
						SigmobLog.i(RyInterstitialAdapter.this.getClass().getSimpleName()+" onAdImpression");
						callVideoAdShow();
					}

					@Override
					public void onAdImpressionFailed(int code, String message) {
						SigmobLog.i(RyInterstitialAdapter.this.getClass().getSimpleName()+" onAdImpressionFailed:"+code+":"+message);
						callVideoAdPlayError(new WMAdapterError(code, message));
					}

					@Override
					public void onAdSkip(int i) {
						SigmobLog.i(RyInterstitialAdapter.this.getClass().getSimpleName()+" onAdSkip");
						callVideoAdSkipped();
					}

					@Override
					public void onMiniAppStarted() {
						SigmobLog.i(RyInterstitialAdapter.this.getClass().getSimpleName()+" onMiniAppStarted");
					}
				});
				interstitialAd.show(activity);
			}
			// Runs on both branches. After any showAd attempt, isReady stays false until another
			// load succeeds, even though interstitialAd is still held.
			loaded = false;
		} catch (Throwable throwable) {
			callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), throwable.getMessage()));
		}
	}

}

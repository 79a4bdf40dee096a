/*
 * Loads a banner from the HnAds SDK and exposes it to the mediation layer. loadAd converts the
 * optional width and height in localExtra from dp to pixels, builds an AdSlot from the server
 * "placementId", and starts a BannerAdLoad. On success, the listener stores the BannerExpressAd,
 * marks it loaded, attaches event listeners and reports success. getBannerView and isReady read
 * the stored ad. destroyAd releases it and clears the state, so a later loadAd starts fresh.
 */
package com.velrilio.honor;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.czhj.sdk.logger.SigmobLog;
import com.hihonor.adsdk.banner.api.BannerAdLoad;
import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.banner.BannerAdLoadListener;
import com.hihonor.adsdk.base.api.banner.BannerExpressAd;
import com.hihonor.adsdk.base.bean.DislikeInfo;
import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.adsdk.base.callback.DislikeItemClickListener;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;

import java.util.Map;

public class RyBannerAdapter extends WMCustomBannerAdapter {

	private BannerExpressAd bannerAd;
	/**
	 * True only between a successful load callback and the next loadAd or destroyAd. isReady needs
	 * both this flag and a non-null bannerAd.
	 */
	private boolean loaded = false;

	@Override
	public void destroyAd() {
		if (bannerAd!=null){
			bannerAd.release();
			bannerAd = null;
		}
		loaded = false;
	}

	/**
	 * Rounds to the nearest pixel. For example, 320 dp at density 2.0 gives 320*2.0+0.5 = 640.5,
	 * which the cast truncates to 640. 50 dp at density 2.75 gives 138.
	 */
	public int dp2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	@Override
	public View getBannerView() {
		if (bannerAd!=null){
			return bannerAd.getExpressAdView();
		}
		return null;
	}

	@Override
	public boolean isReady() {
		return bannerAd != null && loaded;
	}

	@Override
	public void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
		try {
			// Cleared up front so that isReady is false while a new request is in flight, even if
			// an earlier ad is still held.
			loaded = false;
			if (activity == null) {
				callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "loadAd with activity is null"));
				return;
			}

			// The defaults are the negative layout constants MATCH_PARENT (-1) and WRAP_CONTENT
			// (-2). The > 0 checks below therefore leave the slot size unset unless a positive
			// dimension was supplied.
			int wPixel = ViewGroup.LayoutParams.MATCH_PARENT;
			int hPixel = ViewGroup.LayoutParams.WRAP_CONTENT;
			if (localExtra != null) {
				try {
					Integer w = (Integer) localExtra.get("ad_key_width");
					// A zero or missing size keeps the default. A non-Integer value throws
					// ClassCastException, which the inner catch swallows. In that case the rest of
					// the sizing is skipped, but loading continues with the defaults.
					if (w != null && w != 0) {
						wPixel = dp2px(activity, Integer.parseInt(String.valueOf(w)));
					}
					Integer h = (Integer) localExtra.get("ad_key_height");
					if (h != null && h != 0) {
						hPixel = dp2px(activity, Integer.parseInt(String.valueOf(h)));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// serverExtra is not null-checked. A null map throws, and the outer catch reports it
			// as a load failure.
			String slotid = (String) serverExtra.get("placementId");
			SigmobLog.i(getClass().getSimpleName()+" loadAd:"+slotid+":"+wPixel+":"+hPixel);
			AdSlot.Builder builder = new AdSlot.Builder()
					.setRenderType(0)//设置渲染方式
					.setSlotId(slotid);

			if (wPixel > 0) {
				builder.setWidth(wPixel);
			}
			if (hPixel > 0) {
				builder.setHeight(hPixel);
			}
			BannerAdLoad bannerAdLoad = new BannerAdLoad.Builder()
					.setBannerAdLoadListener(new BannerAdLoadListener() {
						@Override
						public void onFailed(String code, String message) {
							SigmobLog.i(RyBannerAdapter.this.getClass().getSimpleName() + " onFailed "+code+":"+message);
							callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), code + ":" + message));
						}

						@Override
						public void onLoadSuccess(BannerExpressAd loadedBannerExpressAd) {
							SigmobLog.i(RyBannerAdapter.this.getClass().getSimpleName() + " onLoadSuccess");
							// The ad must be stored before bindAdListeners runs, because that
							// method does nothing while bannerAd is null.
							bannerAd = loadedBannerExpressAd;
							loaded = true;
							bindAdListeners();
							callLoadSuccess();
						}
					}).setAdSlot(builder.build()).build();
			bannerAdLoad.loadAd();

		} catch (Throwable throwable) {
			callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), throwable.getMessage()));
		}
	}

	/**
	 * Maps SDK events to mediation callbacks. Click, close and impression are forwarded, and
	 * impression failure is forwarded with the SDK's own code and message. Dislike events, skip
	 * and mini-app start are only logged.
	 */
	private void bindAdListeners() {
		if (bannerAd!=null){
			bannerAd.setDislikeClickListener(new DislikeItemClickListener() {
				@Override
				public void onCancel() {
					SigmobLog.i(RyBannerAdapter.this.getClass().getSimpleName()+" onCancel");
				}

				@Override
				public void onFeedItemClick(int position, DislikeInfo dislikeInfo, View view) {
					SigmobLog.i(RyBannerAdapter.this.getClass().getSimpleName()+" onFeedItemClick");
				}

				@Override
				public void onShow() {
					SigmobLog.i(RyBannerAdapter.this.getClass().getSimpleName()+" onShow");
				}
			});
			bannerAd.setAdListener(new AdListener() {
				@Override
				public void onAdClicked() {
					SigmobLog.i(RyBannerAdapter.this.getClass().getSimpleName()+" onAdClicked");
					callBannerAdClick();
				}

				@Override
				public void onAdClosed() {
					SigmobLog.i(RyBannerAdapter.this.getClass().getSimpleName()+" onAdClosed");
					callBannerAdClosed();
				}

				@Override
				public void onAdImpression() {
					SigmobLog.i(RyBannerAdapter.this.getClass().getSimpleName()+" onAdImpression");
					callBannerAdShow();
				}

				@Override
				public void onAdImpressionFailed(int code, String message) {
					SigmobLog.i(RyBannerAdapter.this.getClass().getSimpleName()+" onAdImpressionFailed:"+code+":"+message);
					callBannerAdShowError(new WMAdapterError(code, message));
				}

				@Override
				public void onAdSkip(int i) {
					SigmobLog.i(RyBannerAdapter.this.getClass().getSimpleName()+" onAdSkip");
				}

				@Override
				public void onMiniAppStarted() {
					SigmobLog.i(RyBannerAdapter.this.getClass().getSimpleName()+" onMiniAppStarted");
				}
			});
		}
	}

}

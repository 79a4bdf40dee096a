/*
 * Loads and shows Honor reward express ads for the WindMill custom reward adapter. loadAd clears
 * the ready flag, builds an ad slot from the placementId in extra and starts an asynchronous Honor
 * load. Its success callback stores the ad and sets the flag before reporting success. showAd
 * needs both the stored ad and the flag; it attaches click and impression forwarding, then shows
 * the ad with a status listener that forwards close, reward and video-error events. The flag is
 * cleared after each show attempt, and destroyAd releases the ad.
 */
package com.velrilio.honor;

import android.app.Activity;

import com.czhj.sdk.logger.SigmobLog;
import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.reward.RewardAdLoadListener;
import com.hihonor.adsdk.base.api.reward.RewardExpressAd;
import com.hihonor.adsdk.base.api.reward.RewardItem;
import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.adsdk.reward.RewardAdLoad;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;

import java.util.HashMap;
import java.util.Map;

public class RyRewardVideoAdapter extends WMCustomRewardAdapter {

    /**
     * True only between a successful load and the next load, show or destroy.
     */
    private boolean adReady = false;
    private RewardExpressAd rewardAd;

    @Override
    public void loadAd(Activity activity, Map<String, Object> info, Map<String, Object> extra) {
        try {
            // Cleared first, so a pending or failed reload never leaves an earlier ad reported as
            // ready. The old ad stays in rewardAd until a success overwrites it.
            adReady = false;
            // A missing key gives a null slot id. A null extra map throws here, and the catch
            // below reports that throw as a load failure.
            String placementId = (String) extra.get("placementId");
            SigmobLog.i(getClass().getSimpleName() + " loadAd " + placementId);
            AdSlot adSlot = new AdSlot.Builder().setSlotId(placementId).build();
            new RewardAdLoad.Builder().setRewardAdLoadListener(new RewardAdLoadListener() {
                @Override
                public void onLoadSuccess(RewardExpressAd rewardExpressAd) {
                    SigmobLog.i(RyRewardVideoAdapter.this.getClass().getSimpleName() + " onAdReady");
                    rewardAd = rewardExpressAd;
                    adReady = true;
                    callLoadSuccess();
                }

                @Override
                public void onFailed(String code, String message) {
                    SigmobLog.i(RyRewardVideoAdapter.this.getClass().getSimpleName() +  " onFailed " + code + ":" + message);
                    // The Honor string code is folded into the message, and the reported code is
                    // always the adapter load error code.
                    callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), code + ":" + message));
                }
            }).setAdSlot(adSlot).build().loadAd();

        } catch (Throwable e) {
            // Any throw while building or starting the load, including a failed cast of
            // placementId, becomes a load failure carrying the exception message.
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public boolean isReady() {
        return adReady && rewardAd != null;
    }

    /**
     * Does nothing when no ad is stored. Otherwise it releases the ad and clears both the ad and
     * the ready flag, so isReady returns false.
     */
    @Override
    public void destroyAd() {
        if(rewardAd != null){
            rewardAd.release();
            rewardAd = null;
            adReady = false;
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> info, Map<String, Object> extra) {
        try {

            if(rewardAd != null && adReady){
                // The listener is attached before show is called, so the click and impression
                // events from this showing are forwarded.
                rewardAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        SigmobLog.i(RyRewardVideoAdapter.this.getClass().getSimpleName() + " onAdClicked");
                        callVideoAdClick();
                    }

                    @Override
                    public void onAdImpression() {
                        SigmobLog.i(RyRewardVideoAdapter.this.getClass().getSimpleName() + " onAdImpression");
                        callVideoAdShow();
                    }
                });

                rewardAd.show(activity, new RewardExpressAd.RewardAdStatusListener() {
                    @Override
                    public void onRewardAdOpened() {
                        SigmobLog.i(RyRewardVideoAdapter.this.getClass().getSimpleName() + " onRewardAdOpened");
                    }

                    @Override
                    public void onRewardAdClosed() {
                        SigmobLog.i(RyRewardVideoAdapter.this.getClass().getSimpleName() + " onRewardAdClosed");
                        callVideoAdClosed();
                    }

                    @Override
                    public void onRewarded(RewardItem rewardItem) {
                        SigmobLog.i(RyRewardVideoAdapter.this.getClass().getSimpleName() + " onRewarded");
                        // The reward is always reported as verified, and the RewardItem contents
                        // are not read.
                        callVideoAdReward(true);
                    }

                    @Override
                    public void onVideoError(int code) {
                        SigmobLog.i(RyRewardVideoAdapter.this.getClass().getSimpleName() + " onVideoError:" + code);
                        callVideoAdPlayError(new WMAdapterError(code, "onRewardAdFailedToShow"));
                    }

                });
            }else {
                // Showing without a loaded, ready ad reports a play error telling the caller to
                // load successfully first.
                callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示!"));
            }


            // Cleared whether the show started or was refused, so a second showAd on the same ad
            // takes the error branch. The ad object itself stays until destroyAd.
            adReady = false;

        } catch (Throwable e) {

            callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }
}

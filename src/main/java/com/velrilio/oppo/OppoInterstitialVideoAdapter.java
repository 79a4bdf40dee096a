/*
 * Wraps the mobad SDK's InterstitialVideoAd behind OppoInterstitialAdapterBase, in the same shape
 * as the plain interstitial adapter but with the listener passed to the ad's constructor. load
 * creates the ad and starts loading; the listener maps SDK show, close, ready, click, failure and
 * video-complete callbacks onto InterstitialAdapterListener, and onAdReady sets the adReady flag
 * that isReady checks. With bidding type 1 the SDK eCPM is reported on ready, show feeds the
 * winning price back with setBidECPM, and notifyBiddingResult reports win or loss. destroy
 * releases the SDK ad and drops the reference, after which show reports a play error and isReady
 * returns false until the next load.
 */
package com.velrilio.oppo;

import android.app.Activity;

import com.czhj.sdk.logger.SigmobLog;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;

import java.util.Map;

public final class OppoInterstitialVideoAdapter extends OppoInterstitialAdapterBase {
    /**
     * Replaced on each load and nulled by destroy; every other method checks it before touching
     * the SDK.
     */
    InterstitialVideoAd interstitialVideoAd;
    WMCustomInterstitialAdapter adapter;
    InterstitialAdapterListener listener;
    /**
     * Set only by onAdReady and cleared by load, show and destroy, so it is true only while a
     * loaded ad has not yet been shown or released.
     */
    boolean adReady = false;

    @Override
    public void load(final Activity activity, String reqId) {
        try {
            adReady = false;
            // The listener is handed over in the constructor, so callbacks are wired before loadAd
            // runs.
            interstitialVideoAd = new InterstitialVideoAd(activity, reqId, new IInterstitialVideoAdListener() {
                @Override
                public void onAdShow() {
                    if (listener != null) {
                        listener.onInterstitialAdStartPlaying();
                    }
                }

                @Override
                public void onAdClose() {
                    if (listener != null) {
                        listener.onInterstitialAdClose();
                    }
                }

                @Override
                public void onAdReady() {
                    adReady = true;
                    // With bidding type 1 the price is sent before load success: a getECPM() of
                    // 420 becomes "420", and 0 or a negative value becomes "0".
                    if (interstitialVideoAd != null && adapter.getBiddingType() == 1) {
                        String ecpm;
                        if (interstitialVideoAd.getECPM() > 0) {
                            ecpm = String.valueOf(interstitialVideoAd.getECPM());
                        } else {
                            ecpm = "0";
                        }
                        if (listener != null) {
                            listener.adapterDidLoadBiddingPriceSuccess(ecpm);
                        }
                    }
                    if (listener != null) {
                        listener.onInterstitialAdLoadSuccess();
                    }
                }

                @Override
                public void onAdFailed(String msg) {

                }

                @Override
                public void onVideoPlayComplete() {
                    if (listener != null) {
                        listener.onInterstitialAdPlayEnd();
                    }
                }

                @Override
                public void onAdFailed(int code, String msg) {
                    // Keeps the SDK's own failure code and message, while the catch below uses the
                    // generic adapter load code.
                    notifyLoadError(new WMAdapterError(code, msg));
                }

                @Override
                public void onAdClick() {
                    if (listener != null) {
                        listener.onInterstitialAdClick();
                    }
                }
            });
            interstitialVideoAd.loadAd();
        } catch (Throwable e) {
            // Exceptions from constructing or loading the SDK ad become a load failure instead of
            // propagating.
            notifyLoadError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "oppo catch error load " + e.getMessage()));
        }
    }

    @Override
    public void show(Map<String, Object> extra) {
        try {
            if (interstitialVideoAd != null) {
                if (adapter.getBiddingType() == 1) {
                    // The eCpm entry must be a String holding an integer; another type, a
                    // non-numeric string or a null extra map throws before showAd, and the catch
                    // reports a play error.
                    Object price = extra.get("eCpm");
                    if (price != null) {
                        interstitialVideoAd.setBidECPM(Integer.parseInt((String) price));
                    }
                }
                interstitialVideoAd.showAd();
            } else {
                notifyPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "mInterstitialVideoAd is null when show"));
            }
            // Cleared even on the null branch, so isReady stays false until a new load reaches
            // onAdReady.
            adReady = false;
        } catch (Throwable e) {
            notifyPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "oppo catch error when show " + e.getMessage()));
        }
    }

    @Override
    public void destroy() {
        if (interstitialVideoAd != null) {
            interstitialVideoAd.destroyAd();
            // Dropping the reference makes later show calls report a play error and turns
            // notifyBiddingResult into a no-op.
            interstitialVideoAd = null;
            adReady = false;
        }
    }

    @Override
    public void notifyBiddingResult(boolean win, int secondPrice) {
        SigmobLog.i(OppoInterstitialVideoAdapter.class.getSimpleName() + " notifyBiddingResult:" + win + ":" + secondPrice);
        if (interstitialVideoAd != null) {
            if (win) {
                interstitialVideoAd.notifyRankWin(secondPrice);
            } else {
                interstitialVideoAd.notifyRankLoss(1, "other", secondPrice);
            }
        }
    }

    @Override
    public boolean isReady() {
        return interstitialVideoAd != null && adReady;
    }

    public OppoInterstitialVideoAdapter(WMCustomInterstitialAdapter adapter, InterstitialAdapterListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    private void notifyPlayError(WMAdapterError error) {
        if (listener != null) {
            listener.onInterstitialAdFailToPlaying(error);
        }
    }

    public void notifyLoadError(WMAdapterError error) {
        if (listener != null) {
            listener.onInterstitialAdFailToLoad(error);
        }
    }

}

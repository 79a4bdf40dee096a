/*
 * Wraps the mobad SDK's InterstitialAd behind OppoInterstitialAdapterBase so the mediation layer
 * can load, show, price and release one interstitial. load builds the ad with a listener that
 * turns SDK callbacks into InterstitialAdapterListener calls. onAdReady sets adReady, which
 * isReady reads together with the ad reference. When the WMCustomInterstitialAdapter reports
 * bidding type 1, the SDK's eCPM is reported before load success, show passes the winning price
 * back through setBidECPM, and notifyBiddingResult forwards the auction outcome. Calls run as
 * load, then show, with destroy at the end; show and destroy both clear adReady.
 */
package com.velrilio.oppo;

import android.app.Activity;

import com.czhj.sdk.logger.SigmobLog;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;

import java.util.Map;

public final class OppoInterstitialAdapter extends OppoInterstitialAdapterBase {
    /**
     * Replaced on each load; show reports a play error while it is still null, and destroy,
     * notifyBiddingResult and isReady skip the SDK in that case.
     */
    InterstitialAd interstitialAd;
    WMCustomInterstitialAdapter adapter;
    InterstitialAdapterListener listener;
    /**
     * Set only by onAdReady and cleared by load, show and destroy, so isReady is true only between
     * a ready callback and the next show or destroy.
     */
    boolean adReady = false;

    @Override
    public void load(final Activity activity, String reqId) {
        try {
            adReady = false;
            interstitialAd = new InterstitialAd(activity, reqId);
            interstitialAd.setAdListener(new IInterstitialAdListener() {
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
                    // With bidding type 1 the price is reported before load success: a getECPM()
                    // of 350 is sent as "350", while 0 or a negative value is sent as "0".
                    if (interstitialAd != null && adapter.getBiddingType() == 1) {
                        String ecpm;
                        if (interstitialAd.getECPM() > 0) {
                            ecpm = String.valueOf(interstitialAd.getECPM());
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
                public void onAdFailed(int code, String msg) {
                    // SDK load failures keep the SDK's own code and message, unlike the generic
                    // adapter load code used by the catch below.
                    notifyLoadError(new WMAdapterError(code, msg));
                }

                @Override
                public void onAdClick() {
                    if (listener != null) {
                        listener.onInterstitialAdClick();
                    }
                }
            });
            interstitialAd.loadAd();
        } catch (Throwable e) {
            // Any exception thrown while constructing or loading the SDK ad is reported as a load
            // failure instead of reaching the caller.
            notifyLoadError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "oppo catch error load " + e.getMessage()));
        }
    }

    @Override
    public void show(Map<String, Object> extra) {
        try {
            if (interstitialAd != null) {
                if (adapter.getBiddingType() == 1) {
                    // The eCpm entry must be a String holding an integer; another type, a
                    // non-numeric value or a null extra map throws, which the catch turns into a
                    // play error before showAd runs.
                    Object price = extra.get("eCpm");
                    if (price != null) {
                        interstitialAd.setBidECPM(Integer.parseInt((String) price));
                    }
                }
                interstitialAd.showAd();
            } else {
                notifyPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "mInterstitialAd is null when show"));
            }
            // Readiness is cleared even when the ad was null, so a second show without a new load
            // sees isReady return false.
            adReady = false;
        } catch (Throwable e) {
            notifyPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "oppo catch error when show " + e.getMessage()));
        }
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroyAd();
            adReady = false;
        }
    }

    @Override
    public void notifyBiddingResult(boolean win, int secondPrice) {
        SigmobLog.i(OppoInterstitialAdapter.class.getSimpleName() + " notifyBiddingResult:" + win + ":" + secondPrice);
        if (interstitialAd != null) {
            if (win) {
                interstitialAd.notifyRankWin(secondPrice);
            } else {
                interstitialAd.notifyRankLoss(1, "other", secondPrice);
            }
        }
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && adReady;
    }

    public OppoInterstitialAdapter(WMCustomInterstitialAdapter adapter, InterstitialAdapterListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    private void notifyPlayError(WMAdapterError error) {
        if (listener != null) {
            listener.onInterstitialAdFailToPlaying(error);
        }
    }

    /**
     * Public, unlike notifyPlayError; both drop the error silently when no listener was passed to
     * the constructor.
     */
    public void notifyLoadError(WMAdapterError error) {
        if (listener != null) {
            listener.onInterstitialAdFailToLoad(error);
        }
    }

}

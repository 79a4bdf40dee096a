/*
 * Loads Honor splash express ads sized to the full screen or to a size the caller requests, and
 * shows them by adding the SDK's view to the given container. loadAd resets the ready flag, works
 * out the slot size and starts an asynchronous load, and a non-null result is stored and marked
 * ready. showAd needs the container, the stored ad and the flag, attaches a listener that forwards
 * click, close, impression, impression-failure and skip events, and then inserts the view. The
 * ready flag is cleared after each show attempt, and destroyAd releases the ad.
 */
package com.velrilio.honor;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.czhj.sdk.logger.SigmobLog;
import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.splash.SplashAdLoadListener;
import com.hihonor.adsdk.base.api.splash.SplashExpressAd;
import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.adsdk.splash.SplashAdLoad;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;

import java.util.Map;

public class RySplashAdAdapter extends WMCustomSplashAdapter {

    private boolean adReady = false;
    private SplashExpressAd splashAd;


    @Override
    public void loadAd(Activity activity, ViewGroup container, Map<String, Object> info, Map<String, Object> extra) {
        try {
            adReady = false;

            // A null activity is reported as a load failure before any Honor call, since the
            // display metrics below need a context.
            if(null == activity) {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "activity is null"));
                return;
            }

            String placementId = (String) extra.get("placementId");
            SigmobLog.i(getClass().getSimpleName() + " loadAd " + placementId);

            // The default size is the real size of the full display in pixels, including system
            // bars. A fresh metrics object is built for each of the two reads.
            int width = getDisplayMetrics(activity).widthPixels;
            int height = getDisplayMetrics(activity).heightPixels;
            // Only present, nonzero values override the defaults. For example, on a 1080 by 2400
            // screen, an ad_key_width of 720 with an ad_key_height of 0 gives a 720 by 2400 slot.
            // Any exception here, such as one from a non-Integer value or a null info map, is only
            // printed, and the sizes set before it are kept.
            try {
                Object adWidth = info.get("ad_key_width");
                if (adWidth != null && ((Integer) adWidth) != 0) {
                    width = Integer.parseInt(String.valueOf(adWidth));
                }
                Object adHeight = info.get("ad_key_height");
                if (adHeight != null && ((Integer) adHeight) != 0) {
                    height = Integer.parseInt(String.valueOf(adHeight));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            AdSlot adSlot = new AdSlot.Builder()
                    .setSlotId(placementId)
                    .setWidth(width)
                    .setHeight(height)
                    .build();

            new SplashAdLoad.Builder().setSplashAdLoadListener(new SplashAdLoadListener() {
                @Override
                public void onLoadSuccess(SplashExpressAd iSplashAd) {
                    SigmobLog.i(RySplashAdAdapter.this.getClass().getSimpleName() + " onLoadSuccess");
                    // A null ad in a success callback is reported as a load failure, so adReady is
                    // never set without an ad.
                    if(iSplashAd == null) {
                        callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "iSplashAd is null"));
                    } else {
                        splashAd = iSplashAd;
                        adReady = true;
                        callLoadSuccess();
                    }
                }

                @Override
                public void onFailed(String code, String msg) {
                    SigmobLog.i(RySplashAdAdapter.this.getClass().getSimpleName() + " onFailed:" + code + ":" + msg);
                    // The Honor string code goes into the message, and the reported code is always
                    // the adapter load error code.
                    callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), code + ":" + msg));
                }
            }).setAdSlot(adSlot).build().loadAd();

        } catch (Exception e) {
            // Exceptions thrown while building or starting the load are reported as a load failure
            // with the exception's message.
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    /**
     * True only after a successful load and before the next show, load or destroy.
     */
    @Override
    public boolean isReady() {
        return adReady && splashAd != null;
    }

    @Override
    public void destroyAd() {
        // Does nothing when no ad is stored. Otherwise it releases the ad and clears both the
        // field and the flag.
        if(splashAd != null) {
            splashAd.release();
            splashAd = null;
            adReady = false;
        }
    }

    @Override
    public void showAd(Activity activity, ViewGroup container, Map<String, Object> extra) {
        try {

            if(container != null && splashAd != null && adReady){
                // The listener is attached before the view is added, so the first impression is
                // forwarded.
                splashAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        SigmobLog.i(RySplashAdAdapter.this.getClass().getSimpleName() + " onAdClicked");
                        callSplashAdClick();
                    }

                    @Override
                    public void onAdClosed() {
                        SigmobLog.i(RySplashAdAdapter.this.getClass().getSimpleName() + " onAdClosed");
                        callSplashAdClosed();
                    }

                    @Override
                    public void onAdImpression() {
                        SigmobLog.i(RySplashAdAdapter.this.getClass().getSimpleName() + " onAdImpression");
                        callSplashAdShow();
                    }

                    @Override
                    public void onAdImpressionFailed(int code, String message) {
                        SigmobLog.i(RySplashAdAdapter.this.getClass().getSimpleName() + " onAdImpressionFailed:" + code + ":" + message);
                        callSplashAdShowError(new WMAdapterError(code, message));
                    }

                    @Override
                    public void onAdSkip(int i) {
                        // The skip argument is only logged, and the caller just receives a skipped
                        // event.
                        SigmobLog.i(RySplashAdAdapter.this.getClass().getSimpleName() + " onAdSkip:" + i);
                        callSplashAdSkipped();
                    }

                    @Override
                    public void onMiniAppStarted() {
                        // Only logged and not forwarded.
                        SigmobLog.i(RySplashAdAdapter.this.getClass().getSimpleName() + " onMiniAppStarted");
                    }
                });

                // The SDK's express view is appended to the container with the container's default
                // layout parameters.
                container.addView(splashAd.getExpressAdView());
            }else {
                // The same fixed message is used whether the container was null, no ad was stored
                // or the ad was not ready.
                callSplashAdShowError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "mSplashAD is null"));
            }
            // Cleared after each show attempt, so a later showAd on the same ad takes the error
            // branch until a new load succeeds.
            adReady = false;

        } catch (Exception e) {
            callSplashAdShowError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }

    /**
     * Builds a new DisplayMetrics from the default display's real metrics, which give the physical
     * size of the whole display rather than the area left for the app.
     */
    private static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics;
    }
}

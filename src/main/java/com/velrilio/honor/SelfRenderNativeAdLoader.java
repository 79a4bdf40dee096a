/*
 * Loads picture-text native ads from the Honor ad SDK for self-rendering and wraps each returned
 * ad in a HonorSelfRenderNativeAd. loadAd clears the stored list, turns optional width and height
 * hints from dp into pixels, and builds an ad slot with render type 1. It then starts an
 * asynchronous load whose listener fills nativeAdList and reports success or failure to the
 * NativeAdLoadListener given at construction. isReady and getNativeAdList share that list, so
 * results appear only after the SDK callback has run.
 */
package com.velrilio.honor;

import android.content.Context;

import com.czhj.sdk.logger.SigmobLog;
import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.feed.PictureTextAdLoadListener;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.adsdk.picturetextad.PictureTextAdLoad;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SelfRenderNativeAdLoader extends BaseNativeAdLoader {
    /**
     * Reused across loads and passed directly to the listener on success, so holders of it see
     * later clears.
     */
    List<WMNativeAdData> nativeAdList = new ArrayList<>();
    /**
     * May be null; every report to it is checked first.
     */
    NativeAdLoadListener loadListener;
    WMCustomNativeAdapter adapter;

    public SelfRenderNativeAdLoader(WMCustomNativeAdapter adapter, NativeAdLoadListener loadListener) {
        this.adapter = adapter;
        this.loadListener = loadListener;
    }

    @Override
    public boolean isReady() {
        // Ready once any ad from the last load has been stored. loadAd clears the list at the
        // start of each load.
        return nativeAdList.size() > 0;
    }

    @Override
    public void loadAd(Context context, String adspotId, Map<String, Object> extra) {

        try {
            // Clearing first makes isReady false for the whole time a new load is in flight.
            nativeAdList.clear();
            int expressViewWidth = 0;
            int expressViewHeight = 0;
            // Hints are optional. A missing map, a missing key or a zero value leaves that side at
            // 0, and a 0 side is never set on the slot.
            if (null != extra) {
                //自渲染需要传递view宽高
                try {
                    Object wObject = extra.get("ad_key_width");
                    if (wObject != null && ((int) wObject) != 0) {
                        int adWidth = Integer.parseInt(String.valueOf(wObject));
                        // Example: 150 dp at density 3.0 gives 150 * 3.0 + 0.5 = 450.5, which
                        // becomes 450 px.
                        expressViewWidth = dpToPx(context, adWidth);
                    }
                    Object hObject = extra.get("ad_key_height");
                    if (hObject != null && ((int) hObject) != 0) {
                        int adHeight = Integer.parseInt(String.valueOf(hObject));
                        expressViewHeight = dpToPx(context, adHeight);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            SigmobLog.i(this.getClass().getSimpleName() + "-----expressViewWidth--------expressViewHeight-------:" + expressViewWidth + ":" + expressViewHeight);

            // Render type 1 here; the express loader uses 0 and otherwise builds the slot the same
            // way.
            AdSlot.Builder slotBuilder = new AdSlot.Builder()
                    .setRenderType(1)
                    .setSlotId(adspotId);
            if (expressViewWidth != 0) {
                slotBuilder.setWidth(expressViewWidth);
            }
            if (expressViewHeight != 0) {
                slotBuilder.setHeight(expressViewHeight);
            }
            PictureTextAdLoadListener pictureTextAdLoadListener = new PictureTextAdLoadListener() {
                @Override
                public void onAdLoaded(List<PictureTextExpressAd> list) {
                    SigmobLog.i(SelfRenderNativeAdLoader.this.getClass().getSimpleName() + " onAdLoaded:" + list);
                    if (list != null && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            PictureTextExpressAd pictureTextExpressAd = list.get(i);
                            // Each wrapper receives the context passed to loadAd, which it needs
                            // to fetch the ad logo.
                            HonorSelfRenderNativeAd honorExpressNativeAd = new HonorSelfRenderNativeAd(context, pictureTextExpressAd, adapter);
                            nativeAdList.add(honorExpressNativeAd);

                        }
                        if (null != loadListener) {
                            loadListener.onNativeAdLoadSuccess(nativeAdList);
                        }
                    } else {

                        // A null or empty result is treated as a failure, with the slot id in the
                        // message.
                        if (null != loadListener) {
                            WMAdapterError error = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "list is null or size be 0 " + adspotId);
                            loadListener.onNativeAdFailToLoad(error);
                        }

                    }

                }

                @Override
                public void onFailed(String code, String msg) {
                    SigmobLog.i(SelfRenderNativeAdLoader.this.getClass().getSimpleName() + " onAdError:" + code + ":" + msg);
                    if (null != loadListener) {
                        // The SDK's string code and message become the text of an adapter load
                        // error.
                        loadListener.onNativeAdFailToLoad(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), code + ":" + msg));
                    }

                }
            };
            PictureTextAdLoad pictureTextAdLoad = new PictureTextAdLoad.Builder()
                    .setAdSlot(slotBuilder.build())
                    .setPictureTextAdLoadListener(pictureTextAdLoadListener)
                    .build();

            pictureTextAdLoad.loadAd();
        } catch (final Throwable throwable) {
            // Synchronous failures while building or starting the load are reported the same way
            // as SDK failures. The message can be null.
            if (null != loadListener) {
                WMAdapterError error = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), throwable.getMessage());
                loadListener.onNativeAdFailToLoad(error);
            }

        }
    }

    @Override
    public List<WMNativeAdData> getNativeAdList() {
        // Returns the live list, not a copy.
        return nativeAdList;
    }

    private static int dpToPx(Context context, float dpValue) {
        // The 0.5 makes the int cast round to the nearest pixel for non-negative values.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

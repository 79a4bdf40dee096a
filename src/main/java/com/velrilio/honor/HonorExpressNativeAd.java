/*
 * Wraps an Honor PictureTextExpressAd as a WindMill native ad data object that always reports
 * itself as an express ad. The constructor registers an AdListener on the Honor ad, and that
 * listener forwards clicks, impressions and impression failures both to the interaction listener
 * (set later) and to the adapter's call methods, passing this wrapper as the ad data. The Honor
 * SDK draws the ad itself, so the text getters return empty strings and the view-binding and image
 * methods do nothing. render hands the SDK's express view to the interaction listener, and destroy
 * releases the Honor ad.
 */
package com.velrilio.honor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.czhj.sdk.logger.SigmobLog;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.adsdk.base.bean.DislikeInfo;
import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.adsdk.base.callback.DislikeItemClickListener;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

import java.util.List;

public final class HonorExpressNativeAd extends WMNativeAdData {

    private PictureTextExpressAd expressAd;
    private NativeAdInteractionListener interactionListener;
    private WMCustomNativeAdapter adapter;
    /**
     * Holds this wrapper so that the anonymous listener callbacks can pass the wrapper itself, not
     * the listener object, to the adapter and the interaction listener.
     */
    private WMNativeAdData adData = this;

    public HonorExpressNativeAd(PictureTextExpressAd expressAd, WMCustomNativeAdapter adapter) {
        this.expressAd = expressAd;
        this.adapter = adapter;

        // With a null Honor ad no listener is registered, so no click, show or error event is
        // forwarded. The other methods also null-check it and fall back to 0, null or doing
        // nothing.
        if(expressAd != null){
            expressAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    SigmobLog.i(HonorExpressNativeAd.this.getClass().getSimpleName() + " onAdClicked");
                    // interactionListener is read when the event fires, so a listener set after
                    // construction still receives later events. The adapter is notified
                    // separately, even when no listener has been set.
                    if (interactionListener != null && adapter != null) {
                        interactionListener.onADClicked(adapter.getAdInFo(adData));
                    }

                    if (adapter != null) {
                        adapter.callNativeAdClick(adData);
                    }
                }

                @Override
                public void onAdImpression() {
                    SigmobLog.i(HonorExpressNativeAd.this.getClass().getSimpleName() + " onAdImpression");
                    if (interactionListener != null && adapter != null) {
                        interactionListener.onADExposed(adapter.getAdInFo(adData));
                    }

                    if(adapter != null){
                        adapter.callNativeAdShow(adData);
                    }
                }

                // Close, skip and mini-app events are only logged and are not forwarded to the
                // listener or the adapter.
                @Override
                public void onAdClosed() {
                    SigmobLog.i(HonorExpressNativeAd.this.getClass().getSimpleName() + " onAdClosed");

                }

                @Override
                public void onAdImpressionFailed(int code, String message) {
                    SigmobLog.i(HonorExpressNativeAd.this.getClass().getSimpleName() + " onAdImpressionFailed:" + code + ":" + message);

                    // The listener receives the adapter play error with the Honor code and message
                    // folded into its text. The adapter receives a WMAdapterError that keeps the
                    // raw Honor code.
                    if (interactionListener != null && adapter != null) {
                        WindMillError windMillError = WindMillError.ERROR_AD_ADAPTER_PLAY;
                        windMillError.setMessage("code : " + code + " msg : " + message);
                        interactionListener.onADError(adapter.getAdInFo(adData), windMillError);
                    }

                    if (adapter != null) {
                        adapter.callNativeAdShowError(adData, new WMAdapterError(code ,message));
                    }
                }

                @Override
                public void onAdSkip(int i) {
                    SigmobLog.i(HonorExpressNativeAd.this.getClass().getSimpleName() + " onAdSkip");

                }

                @Override
                public void onMiniAppStarted() {
                    SigmobLog.i(HonorExpressNativeAd.this.getClass().getSimpleName() + " onMiniAppStarted");
                }
            });
        }
    }

    @Override
    public void destroy() {
        if(null != expressAd) {
            expressAd.release();
        }
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getCTAText() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    /**
     * A video ad returns 4 whatever its sub type is, because the video check runs first. Otherwise
     * sub type 4 maps to 2, sub types 5 and 10 map to 1, and sub type 6 maps to 3. Any other sub
     * type, or a null ad, falls through to 0. For example, a non-video ad with sub type 10 returns
     * 1.
     */
    @Override
    public int getAdPatternType() {
        if (null != expressAd) {

            if (expressAd.hasVideo()) {
                return 4;
            }

            // maps the Honor feed sub type to the WindMill material type
            switch (expressAd.getSubType()) {
                case 4:
                    return 2;
                case 5:
                case 10:
                    return 1;
                case 6:
                    return 3;
            }
        }
        return 0;
    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public boolean isExpressAd() {
        return true;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    /**
     * Uses the adapter's channel id as the network id, and 0 when there is no adapter.
     */
    @Override
    public int getNetworkId() {
        if (adapter != null) {
            return adapter.getChannelId();
        }
        return 0;
    }

    /**
     * Runs only when the ad, the listener and the adapter all exist, and then reports success
     * right away with the SDK's view and its current size. The width and height are 0 if the view
     * has not been laid out yet. When the SDK returns no view, success is still reported, with a
     * null view and a 0 by 0 size. No failure path exists here.
     */
    @Override
    public void render() {
        if (null != expressAd) {
            if (interactionListener != null && adapter != null) {
                View expressAdView = expressAd.getExpressAdView();

                if (null != expressAdView) {
                    interactionListener.onADRenderSuccess(adapter.getAdInFo(adData), expressAdView, expressAdView.getWidth(), expressAdView.getHeight());
                } else {
                    interactionListener.onADRenderSuccess(adapter.getAdInFo(adData), null, 0f, 0f);
                }
            }
        }
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }


    /**
     * A null argument is ignored, so any listener set earlier is kept.
     */
    @Override
    public void setInteractionListener(NativeAdInteractionListener interactionListener) {
        if (null != interactionListener) {
            this.interactionListener = interactionListener;
        }
    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer viewGroup, WMNativeAdRender render) {
        // nothing , because of handle in render method
    }

    @Override
    public void setDownloadListener(AppDownloadListener downloadListener) {

    }

    /**
     * Installs an Honor dislike listener that forwards show, cancel and item-click events. An item
     * click becomes onSelected with the position, the fixed label "honor" and true, and the
     * DislikeInfo and view are not read. A null callback still installs the listener, but then
     * nothing is forwarded. The activity is not used.
     */
    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback dislikeCallback) {
        if (expressAd != null) {
            expressAd.setDislikeClickListener(new DislikeItemClickListener() {
                @Override
                public void onShow() {
                    SigmobLog.i(HonorExpressNativeAd.this.getClass().getSimpleName() + " onShow");
                    if (dislikeCallback != null) {
                        dislikeCallback.onShow();
                    }
                }

                @Override
                public void onCancel() {
                    SigmobLog.i(HonorExpressNativeAd.this.getClass().getSimpleName() + " onCancel");
                    if (dislikeCallback != null) {
                        dislikeCallback.onCancel();
                    }
                }

                @Override
                public void onFeedItemClick(int position, DislikeInfo dislikeInfo, View view) {
                    SigmobLog.i(HonorExpressNativeAd.this.getClass().getSimpleName() + " onFeedItemClick");
                    if (dislikeCallback != null) {
                        dislikeCallback.onSelected(position, "honor", true);
                    }
                }
            });
        }
    }

    @Override
    public void bindViewForInteraction(Context context, View rootView, List<View> clickViews, List<View> creativeViews, View dislikeView) {
        // ignore
    }

    @Override
    public void bindMediaView(Context context, ViewGroup mediaView) {
        // ignore
    }

    @Override
    public List<String> getImageUrlList() {
        return null;
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageViews, int defaultImageResId) {

    }

    @Override
    public List<WMImage> getImageList() {
        return null;
    }

    @Override
    public void setMediaListener(NativeADMediaListener mediaListener) {
        // ignore
    }

    /**
     * Returns the raw Honor ad object, which is null when the wrapper was built without one.
     */
    @Override
    public Object getOriginNativeAdData() {
        return expressAd;
    }

    /**
     * Asks the SDK for the view on every call, with no caching here.
     */
    @Override
    public View getExpressAdView() {
        if(null != expressAd) {
            return expressAd.getExpressAdView();
        }
        return null;
    }

}

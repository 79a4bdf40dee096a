/*
 * Wraps an express native view from the vivo SDK as WMNativeAdData, so the mediation layer can
 * show it as a finished express ad. The constructor hooks the view's video callbacks and relays
 * each one to whatever media listener is stored when the event fires, so setMediaListener may be
 * called after construction. render reports success to the interaction listener along with the
 * view and its current size. Pause, resume and destroy are passed straight to the view. The text
 * and image getters return empty strings, null or 0, since the only ad data this wrapper holds is
 * the view itself.
 */
package com.velrilio.vivo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

import java.util.List;

public final class VivoExpressNativeAd extends WMNativeAdData {

    WMNativeAdData.DislikeInteractionCallback dislikeCallback;
    /**
     * The SDK view returned as the express view and as the origin data. When it is null, no
     * callbacks are attached, and getExpressAdView and getOriginNativeAdData return null.
     */
    private VivoNativeExpressView expressView;
    /**
     * Supplies the ad info passed to render's success callback and the channel id returned by
     * getNetworkId.
     */
    WMCustomNativeAdapter adapter;
    /**
     * Stored by setInteractionListener and read only by render. While it is null, render reports
     * nothing.
     */
    WMNativeAdData.NativeAdInteractionListener interactionListener;
    /**
     * Read inside each video callback at event time. Until it is set, events are only logged.
     */
    private WMNativeAdData.NativeADMediaListener mediaListener;

    public VivoExpressNativeAd(VivoNativeExpressView expressView, WMCustomNativeAdapter adapter) {
        this.expressView = expressView;
        this.adapter = adapter;

        if (expressView != null) {
            this.expressView.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {
                    WMLogUtil.d(WMLogUtil.TAG, "-----------onVideoStart---------");
                    if (mediaListener != null) {
                        mediaListener.onVideoStart();
                    }
                }

                @Override
                public void onVideoPause() {
                    WMLogUtil.d(WMLogUtil.TAG, "-----------onVideoPause---------");
                    if (mediaListener != null) {
                        mediaListener.onVideoPause();
                    }
                }

                // Only logged. No listener method is called for this event.
                @Override
                public void onVideoPlay() {
                    WMLogUtil.d(WMLogUtil.TAG, "-----------onVideoPlay---------");
                }

                @Override
                public void onVideoCompletion() {
                    WMLogUtil.d(WMLogUtil.TAG, "-----------onVideoCompletion---------");
                    if (mediaListener != null) {
                        mediaListener.onVideoCompleted();
                    }
                }

                // Reuses the ERROR_AD_PLAY constant and overwrites its message with the SDK
                // error's text before passing it to the listener.
                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    WMLogUtil.d(WMLogUtil.TAG, "-----------onVideoError---------" + vivoAdError.toString());
                    if (mediaListener != null) {
                        WindMillError error = WindMillError.ERROR_AD_PLAY;
                        error.setMessage(vivoAdError.toString());
                        mediaListener.onVideoError(error);
                    }
                }

                // The SDK's cached event is reported to the listener as a video load.
                @Override
                public void onVideoCached() {
                    WMLogUtil.d(WMLogUtil.TAG, "-----------onVideoCached---------");
                    if (mediaListener != null) {
                        mediaListener.onVideoLoad();
                    }
                }
            });
        }

    }

    @Override
    public void startVideo() {

    }

    @Override
    public boolean isExpressAd() {
        return true;
    }

    @Override
    public int getAdPatternType() {
        // Fixed at 4 for every express ad. No material mode is consulted here.
        return 4;
    }

    @Override
    public View getExpressAdView() {
        if (expressView != null) {
            return expressView;
        }

        return null;
    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender wmNativeAdRender) {

    }

    /**
     * Reports the ad as rendered right away. It passes the adapter's ad info for this object, the
     * view, and the view's current width and height. Nothing is drawn here, and without both a
     * listener and an adapter the call does nothing.
     */
    @Override
    public void render() {
        if (expressView == null) {
            return;
        }

        if (interactionListener != null && adapter != null) {
            interactionListener.onADRenderSuccess(adapter.getAdInFo(this), expressView, expressView.getWidth(), expressView.getHeight());
        }

    }


    @Override
    public void pauseVideo() {
        // Pause, resume and destroy act only on an existing view and are silent otherwise.
        if (expressView != null) {
            expressView.pause();
        }
    }

    @Override
    public void resumeVideo() {
        if (expressView != null) {
            expressView.resume();
        }
    }

    @Override
    public void stopVideo() {
    }

    @Override
    public void destroy() {
        if (expressView != null) {
            expressView.destroy();
        }
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageViewList, int imageViewDefaultRes) {

    }

    @Override
    public void bindMediaView(Context context, ViewGroup viewGroup) {

    }

    @Override
    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView) {

    }

    /**
     * A null argument is ignored, so an earlier listener cannot be cleared by passing null. The
     * media and dislike setters follow the same rule.
     */
    @Override
    public void setInteractionListener(WMNativeAdData.NativeAdInteractionListener nativeAdInteractionListener) {
        if (nativeAdInteractionListener != null) {
            this.interactionListener = nativeAdInteractionListener;
        }
    }

    @Override
    public void setMediaListener(WMNativeAdData.NativeADMediaListener videoListener) {

        if (videoListener != null) {
            this.mediaListener = videoListener;
        }
    }

    @Override
    public void setDownloadListener(WMNativeAdData.AppDownloadListener listener) {

    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, WMNativeAdData.DislikeInteractionCallback callback) {
        if (callback != null) {
            this.dislikeCallback = callback;
        }
    }

    @Override
    public List<String> getImageUrlList() {
        return null;
    }

    @Override
    public List<WMImage> getImageList() {
        return null;
    }

    @Override
    public String getCTAText() {
        return "";
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public int getInteractionType() {
        return 0;
    }


    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public Object getOriginNativeAdData() {
        // Hands back the SDK view itself, which is the only native object this wrapper keeps.
        return expressView;
    }

    @Override
    public int getNetworkId() {
        // The channel id comes from the adapter, or 0 when no adapter was given.
        return adapter != null ? adapter.getChannelId() : 0;
    }

    @Override
    public Bitmap getAdLogo() {

        return null;
    }

}

package com.velrilio.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

import java.util.List;

/**
 * Stand-in for the mediation SDK's native ad data, the type network adapters fill and the app
 * shows.
 */
public abstract class WMNativeAdData {
    public abstract void destroy();
    public abstract void render();
    public abstract String getTitle();
    public abstract String getDesc();
    public abstract String getCTAText();
    public abstract String getIconUrl();
    public abstract int getAdPatternType();
    public abstract int getInteractionType();
    public abstract int getNetworkId();
    public abstract boolean isNativeDrawAd();
    public abstract boolean isExpressAd();
    public abstract Bitmap getAdLogo();
    public abstract Object getOriginNativeAdData();
    public abstract View getExpressAdView();
    public abstract List<String> getImageUrlList();
    public abstract List<WMImage> getImageList();
    public abstract void setInteractionListener(NativeAdInteractionListener listener);
    public abstract void setDownloadListener(AppDownloadListener listener);
    public abstract void setMediaListener(NativeADMediaListener listener);
    public abstract void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);
    public abstract void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render);
    public abstract void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView);
    public abstract void bindMediaView(Context context, ViewGroup mediaLayout);
    public abstract void bindImageViews(Context context, List<ImageView> imageViews, int defaultResId);

    public AppInfo getAppInfo() { return null; }
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
    public void startVideo() { }
    public void pauseVideo() { }
    public void resumeVideo() { }
    public void stopVideo() { }
    public void setAdLogoParams(FrameLayout.LayoutParams params) { }
    public void setCloseViewPosition(int position) { }

    public interface NativeAdInteractionListener {
        void onADClicked(AdInfo adInfo);
        void onADExposed(AdInfo adInfo);
        void onADError(AdInfo adInfo, WindMillError error);
        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);
    }

    public interface DislikeInteractionCallback {
        void onShow();
        void onCancel();
        void onSelected(int position, String value, boolean closeAd);
    }

    public interface NativeADMediaListener {
        void onVideoLoad();
        void onVideoStart();
        void onVideoPause();
        void onVideoResume();
        void onVideoCompleted();
        void onVideoError(WindMillError error);
    }

    public interface AppDownloadListener {
        void onIdle();
        void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);
        void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);
        void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);
        void onDownloadFinished(long totalBytes, String fileName, String appName);
        void onInstalled(String fileName, String appName);
    }

    public static class AppInfo {
    }
}

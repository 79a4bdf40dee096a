package com.velrilio.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import standin.StandInAds;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mediation SDK's native (feed) ad: a load answers with adCount template ads;
 * rendering one gives a plain ad view and reports it rendered, then exposed.
 */
public class WMNativeAd {
    private final Activity activity;
    private final WMNativeAdRequest request;
    private final List<WMNativeAdData> loaded = new ArrayList<>();

    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    public WMNativeAd(Activity activity, WMNativeAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public WMNativeAdRequest getRequest() {
        return request;
    }

    public void loadAd(NativeAdLoadListener listener) {
        String placementId = request.getPlacementId();
        StandInAds.later(() -> {
            if (!StandInAds.fills(placementId)) {
                listener.onError(WindMillError.ERROR_AD_LOAD_FAIL, placementId);
                return;
            }
            loaded.clear();
            for (int i = 0; i < Math.max(1, request.getAdCount()); i++) loaded.add(new TemplateAd(placementId));
            listener.onFeedAdLoad(placementId);
        });
    }

    public List<AdInfo> checkValidAdCaches() {
        List<AdInfo> infos = new ArrayList<>();
        for (WMNativeAdData ad : loaded) infos.add(((TemplateAd) ad).info);
        return infos;
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return new ArrayList<>(loaded);
    }

    private final class TemplateAd extends WMNativeAdData {
        final AdInfo info;
        private NativeAdInteractionListener listener;
        private View view;

        TemplateAd(String placementId) {
            info = new AdInfo(placementId, "600");
        }

        @Override public void render() {
            view = StandInAds.adView(activity);
            if (listener == null) return;
            listener.onADRenderSuccess(info, view, 0, 0);
            StandInAds.post(() -> listener.onADExposed(info));
        }
        @Override public void destroy() { StandInAds.remove(view); }
        @Override public boolean isExpressAd() { return true; }
        @Override public View getExpressAdView() { return view; }
        @Override public void setInteractionListener(NativeAdInteractionListener l) { listener = l; }
        @Override public String getTitle() { return "Ad"; }
        @Override public String getDesc() { return ""; }
        @Override public String getCTAText() { return ""; }
        @Override public String getIconUrl() { return ""; }
        @Override public int getAdPatternType() { return 1; }
        @Override public int getInteractionType() { return 0; }
        @Override public int getNetworkId() { return 0; }
        @Override public boolean isNativeDrawAd() { return false; }
        @Override public Bitmap getAdLogo() { return null; }
        @Override public Object getOriginNativeAdData() { return null; }
        @Override public List<String> getImageUrlList() { return new ArrayList<>(); }
        @Override public List<WMImage> getImageList() { return new ArrayList<>(); }
        @Override public void setDownloadListener(AppDownloadListener l) { }
        @Override public void setMediaListener(NativeADMediaListener l) { }
        @Override public void setDislikeInteractionCallback(Activity a, DislikeInteractionCallback c) { }
        @Override public void connectAdToView(Activity a, WMNativeAdContainer c, WMNativeAdRender r) { }
        @Override public void bindViewForInteraction(Context c, View v, List<View> cl, List<View> cr, View d) { }
        @Override public void bindMediaView(Context c, ViewGroup m) { }
        @Override public void bindImageViews(Context c, List<ImageView> v, int r) { }
    }
}

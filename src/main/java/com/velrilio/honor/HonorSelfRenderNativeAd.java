/*
 * Adapts one Honor PictureTextExpressAd to WindMill's WMNativeAdData for self-rendered layouts,
 * where the host app supplies its own views through a WMNativeAdRender. The constructor starts an
 * asynchronous logo download and registers an SDK AdListener that forwards clicks, impressions and
 * impression failures to the interaction listener and to the adapter. connectAdToView has to run
 * before bindViewForInteraction, because it creates the PictureTextAdRootView that click
 * registration needs. bindMediaView and bindImageViews put the ad's video view and image URLs into
 * views the host provides. The getters read the wrapped ad directly and return an empty string,
 * null or 0 when no ad is wrapped.
 */
package com.velrilio.honor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.czhj.sdk.common.utils.ImageManager;
import com.czhj.sdk.logger.SigmobLog;
import com.hihonor.adsdk.base.api.AdVideo;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.adsdk.base.widget.base.open.ViewTagType;
import com.hihonor.adsdk.common.video.OnVideoPlayListener;
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;
import com.velrilio.sdk.natives.WMNativePrivacyInfo;

import java.util.ArrayList;
import java.util.List;

public final class HonorSelfRenderNativeAd extends WMNativeAdData {
    /**
     * Alias for this, so the anonymous listeners below can pass the ad object itself to the
     * adapter.
     */
    private final WMNativeAdData adData = this;
    private PictureTextExpressAd expressAd;
    /**
     * The three listeners start as null and are filled only by their setters, which ignore null,
     * so a listener that has been set cannot be cleared. Every callback checks for null before
     * use.
     */
    private NativeAdInteractionListener interactionListener;
    private DislikeInteractionCallback dislikeCallback;
    private NativeADMediaListener mediaListener;
    /**
     * Created by connectAdToView and null until then. bindViewForInteraction skips click
     * registration while it is null.
     */
    private PictureTextAdRootView rootView;
    private WMCustomNativeAdapter adapter;
    /**
     * Written by the logo download callback. getAdLogo returns null until the download finishes,
     * and stays null if it fails.
     */
    private Bitmap adLogo;

    public HonorSelfRenderNativeAd(Context context, PictureTextExpressAd expressAd,
                                   WMCustomNativeAdapter adapter) {
        this.expressAd = expressAd;
        this.adapter = adapter;
        // Logo loading needs a context; without one, getAdLogo never returns a bitmap.
        if (context != null && this.expressAd != null) {
            ImageManager.with(context).getBitmap(this.expressAd.getLogo(), new ImageManager.BitmapLoadedListener() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    adLogo = bitmap;
                }

                @Override
                public void onBitmapLoadFailed() {

                }
            });
        }
        if (this.expressAd != null) {
            // Each SDK event goes first to the interaction listener and then to the adapter. The
            // listener is called only when the adapter is also set, because the ad info it
            // receives comes from the adapter.
            this.expressAd.setAdListener(new AdListener() {

                @Override
                public void onAdClicked() {
                    SigmobLog.i(HonorSelfRenderNativeAd.this.getClass().getSimpleName() + " onAdClicked");
                    if (null != interactionListener && adapter != null) {
                        interactionListener.onADClicked(adapter.getAdInFo(HonorSelfRenderNativeAd.this.adData));
                    }
                    if (null != adapter)
                        adapter.callNativeAdClick(HonorSelfRenderNativeAd.this.adData);
                }

                // Close, skip and mini-app events are only logged and are not forwarded.
                @Override
                public void onAdClosed() {
                    SigmobLog.i(HonorSelfRenderNativeAd.this.getClass().getSimpleName() + " onAdClosed");
                }

                @Override
                public void onAdImpression() {
                    SigmobLog.i(HonorSelfRenderNativeAd.this.getClass().getSimpleName() + " onAdImpression");
                    if (null != interactionListener && adapter != null) {

                        interactionListener.onADExposed(adapter.getAdInFo(HonorSelfRenderNativeAd.this.adData));
                    }
                    if (null != adapter)
                        adapter.callNativeAdShow(HonorSelfRenderNativeAd.this.adData);
                }

                @Override
                public void onAdImpressionFailed(int code, String message) {
                    SigmobLog.i(HonorSelfRenderNativeAd.this.getClass().getSimpleName() + " onAdImpressionFailed:" + code + ":" + message);
                    // An impression failure reaches the listener as an adapter play error with the
                    // code and message in its text. The adapter gets a show error built from the
                    // SDK's numeric code and message.
                    if (null != interactionListener && adapter != null) {
                        WindMillError error = WindMillError.ERROR_AD_ADAPTER_PLAY;
                        error.setMessage("code : " + code + " msg : " + message);
                        interactionListener.onADError(adapter.getAdInFo(HonorSelfRenderNativeAd.this.adData), error);
                    }

                    if (null != adapter)
                        adapter.callNativeAdShowError(HonorSelfRenderNativeAd.this.adData, new WMAdapterError(code, message));
                }

                @Override
                public void onAdSkip(int i) {
                    SigmobLog.i(HonorSelfRenderNativeAd.this.getClass().getSimpleName() + " onAdSkip");
                }

                @Override
                public void onMiniAppStarted() {
                    SigmobLog.i(HonorSelfRenderNativeAd.this.getClass().getSimpleName() + " onMiniAppStarted");
                }
            });
        }
    }

    @Override
    public int getAdPatternType() {
        // Video takes priority over sub type: any ad with video reports pattern 4, whatever its
        // sub type.
        if (expressAd != null) {

            if (expressAd.hasVideo()) {
                return 4;
            } else {
                // Honor ad sub type -> WindMill ad pattern type
                switch (expressAd.getSubType()) {
                    case 4:
                        return 2;
                    case 5:
                    case 10:
                        return 1;
                    case 6:
                        return 3;
                    default:
                        return 0;
                }
            }

        }
        return 0;
    }

    /**
     * Left empty because drawing happens in connectAdToView, through the WMNativeAdRender the host
     * supplies.
     */
    @Override
    public void render() {
    }

    @Override
    public void destroy() {
        // The field is not cleared afterwards, so the getters keep calling the same SDK object.
        if (expressAd != null) {
            expressAd.release();
        }
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity,
                                              DislikeInteractionCallback callback) {
        // A null argument is ignored, so an earlier callback stays in place.
        if (null != callback) {
            this.dislikeCallback = callback;
        }
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener listener) {
        if (null != listener) {
            this.interactionListener = listener;
        }
    }

    @Override
    public void setDownloadListener(AppDownloadListener listener) {

    }

    @Override
    public void setMediaListener(NativeADMediaListener listener) {
        if (null != listener) {
            this.mediaListener = listener;
        }
    }

    @Override
    public View getExpressAdView() {
        // No SDK-built view exists for this ad; the host builds its own view through
        // connectAdToView.
        return null;
    }


    @Override
    public AppInfo getAppInfo() {
        try {
            if (expressAd != null) {
                // Values the ad has no source for are passed as empty strings. An exception from
                // any SDK getter is logged and the method returns null.
                return new WMNativePrivacyInfo(
                        "",
                        expressAd.getAppVersion(),
                        expressAd.getPkgSizeBytes(),
                        expressAd.getAppPackage(),
                        expressAd.getDeveloperName(),
                        expressAd.getPrivacyAgreementUrl(),
                        "",
                        expressAd.getPermissionsUrl(),
                        expressAd.getHomePage()
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getVideoWidth() {
        if (null != expressAd) {
            return expressAd.getVideoWidth();
        }
        // Falls back to the base class value when no ad is wrapped; getVideoHeight does the same.
        return super.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        if (null != expressAd) {
            return expressAd.getVideoHeight();
        }
        return super.getVideoHeight();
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
    public boolean isExpressAd() {
        return false;
    }

    @Override
    public String getCTAText() {
        // A fixed label, not read from the ad.
        return "查看详情";
    }

    @Override
    public int getNetworkId() {
        // Returns 0 when no adapter is attached.
        return adapter != null ? adapter.getChannelId() : 0;
    }

    // 视频view 绑定
    @Override
    public void bindMediaView(Context context, ViewGroup mediaViewContainer) {
        // Needs both an ad and a container. An ad without an AdVideo binds nothing and registers
        // no video listener.
        if (null != expressAd && mediaViewContainer != null) {
            AdVideo expressAdVideo = expressAd.getAdVideo();
            if (expressAdVideo != null) {
                expressAdVideo.setVideoListener(new OnVideoPlayListener() {
                    @Override
                    public void onVideoPrepare() {
                        if (null != mediaListener) {
                            mediaListener.onVideoLoad();
                        }
                    }

                    @Override
                    public void onVideoStart() {

                        if (null != mediaListener) {
                            mediaListener.onVideoStart();
                        }
                    }

                    @Override
                    public void onVideoPause() {

                        if (null != mediaListener) {
                            mediaListener.onVideoPause();
                        }
                    }

                    @Override
                    public void onVideoResume() {
                        // Resume is reported through onVideoLoad, the same callback that prepare
                        // uses.
                        if (null != mediaListener) {
                            mediaListener.onVideoLoad();
                        }
                    }

                    @Override
                    public void onVideoEnd() {
                        if (null != mediaListener) {
                            mediaListener.onVideoCompleted();
                        }
                    }

                    @Override
                    public void onVideoError(int code, String message) {
                        if (null != mediaListener) {
                            WindMillError error = WindMillError.ERROR_AD_PLAY;
                            // The SDK code and message are combined as code:message on the play
                            // error.
                            error.setMessage(code + ":" + message);
                            mediaListener.onVideoError(error);
                        }
                    }
                });
                View videoView = expressAdVideo.getVideoView();
                if (null != videoView) {
                    // The video view is detached from any earlier parent first, so it can move
                    // into the new container. Android's addView throws for a view that still has a
                    // parent.
                    if (videoView.getParent() != null && videoView.getParent() instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) videoView.getParent();
                        parent.removeView(videoView);
                    }
                    // Checked again because a parent that is not a ViewGroup is not detached
                    // above. In that case the container is left untouched.
                    if (videoView.getParent() == null) {
                        mediaViewContainer.removeAllViews();
                        mediaViewContainer.addView(videoView);
                    }

                }

            }
        }

    }

    // 图片view绑定
    @Override
    public void bindImageViews(Context context, List<ImageView> list, int defaultImageResId) {
        if (null != expressAd) {
            // The list must not be null. An empty list binds nothing.
            if (!list.isEmpty()) {
                int subType = expressAd.getSubType();
                List<String> imgList = expressAd.getImages();
                String imgUrl = "";
                switch (subType) {
                    // Sub types 4, 5 and 10 load only the first non-empty URL, into the first
                    // ImageView.
                    case 4:
                    case 5:
                    case 10:
                        if (imgList != null && imgList.size() > 0) {
                            imgUrl = imgList.get(0);
                            if (!TextUtils.isEmpty(imgUrl)) {
                                ImageManager.with(context).load(imgUrl).placeholder(defaultImageResId).error(defaultImageResId).into(list.get(0));
                            }
                        }
                        break;

                    // Sub type 6 fills views pairwise, skipping empty URLs. Example: with 3 views
                    // and 2 URLs, 2 images load and the third view is left as it was.
                    case 6:
                        if (imgList != null && imgList.size() > 0) {
                            int len = Math.min(list.size(), imgList.size());
                            for (int i = 0; i < len; i++) {
                                imgUrl = imgList.get(i);
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    ImageManager.with(context).load(imgUrl).placeholder(defaultImageResId).error(defaultImageResId).into(list.get(i));
                                }
                            }
                        }
                        break;
                    // Any other sub type loads no images.
                    default:
                        break;
                }
            }
        }

    }

    // 广告view 绑定
    @Override
    public void bindViewForInteraction(Context context, View convertView,
                                       List<View> clickViews, List<View> creativeViews, View dislikeView) {
        if (expressAd != null) {
            // rootView comes from connectAdToView. Without it, click and creative views are not
            // registered, but the dislike view is still wired below.
            if (rootView != null) {
                rootView.setAd(expressAd);
                List<View> viewList = new ArrayList<>();
                if (clickViews != null) {
                    viewList.addAll(clickViews);
                }
                if (creativeViews != null) {
                    viewList.addAll(creativeViews);
                }
                // Click and creative views are treated alike: each gets the SDK's BUTTON view tag
                // before the combined list is registered with the root view.
                for (View view : viewList) {
                    ViewTagType.BUTTON.setViewTag(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }

                rootView.registerViewForInteraction(viewList);
            }

            if (dislikeView != null) {
                dislikeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reports index 0, the label honor and true to the dislike callback, and
                        // does nothing if no callback was set.
                        if (dislikeCallback != null) {
                            dislikeCallback.onSelected(0, "honor", true);
                        }
                    }
                });
            }
        }
    }


    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render) {
        if (container != null) {
            // The new root view replaces whatever the container held, and bindViewForInteraction
            // reuses it later.
            rootView = new PictureTextAdRootView(activity);
            container.removeAllViews();
            container.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (null != render) {
            // The renderer picks its layout from the pattern type; for example, any video ad gives
            // 4.
            int adPatternType = getAdPatternType();
            View rendererView = render.createView(activity, adPatternType);
            // With a null container, rootView keeps its earlier value. The rendered view then goes
            // into the previous root view, or into no view if none was ever created.
            if (null != rootView) {
                rootView.removeAllViews();
                rootView.addView(rendererView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The host renderer fills the view with this ad's data, whether or not the view was
            // attached above.
            render.renderAdView(rendererView, this);
        }

    }

    @Override
    public String getDesc() {
        // The description is the ad's brand.
        if (expressAd != null)
            return expressAd.getBrand();
        return "";
    }

    @Override
    public String getIconUrl() {
        // The icon URL is the first image URL, so it equals the first entry of getImageUrlList.
        if (expressAd != null) {
            List<String> imgList = expressAd.getImages();
            if (imgList != null && imgList.size() > 0) {
                return imgList.get(0);
            }
        }
        return "";
    }

    @Override
    public List<String> getImageUrlList() {
        if (expressAd != null) {
            List<String> imgList = expressAd.getImages();
            if (imgList != null && imgList.size() > 0) {
                // Returns the SDK's own list, and null rather than an empty list when there are no
                // images.
                return imgList;
            }
        }
        return null;
    }

    @Override
    public List<WMImage> getImageList() {
        if (expressAd != null) {
            List<WMImage> imageList = new ArrayList<>();
            List<String> imgList = expressAd.getImages();
            if (imgList != null && imgList.size() > 0) {
                for (int i = 0; i < imgList.size(); i++) {
                    String imageUrl = imgList.get(i);
                    // Each entry captures its own URL. Every entry reports the same ad-wide image
                    // width and height and always reports itself valid.
                    imageList.add(new WMImage() {
                        @Override
                        public String getImageUrl() {
                            return imageUrl;
                        }

                        @Override
                        public int getWidth() {
                            return expressAd.getImgWidth();
                        }

                        @Override
                        public int getHeight() {
                            return expressAd.getImgHeight();
                        }

                        @Override
                        public boolean isValid() {
                            return true;
                        }
                    });
                }
                return imageList;
            }
        }
        return null;
    }

    @Override
    public String getTitle() {
        if (expressAd != null)
            return expressAd.getTitle();
        return "";
    }

    @Override
    public Bitmap getAdLogo() {
        // Null until the constructor's asynchronous logo download succeeds.
        return adLogo;
    }

    @Override
    public Object getOriginNativeAdData() {
        // The wrapped SDK ad itself, or null if none was given.
        return expressAd;
    }
}

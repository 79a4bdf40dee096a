/*
 * Adapts a self-rendered vivo NativeResponse to WMNativeAdData by turning its fields and numeric
 * codes into the forms the mediation layer reads. Rendering shares state across calls through
 * fields. connectAdToView builds the SDK container and fills it with the app's render view.
 * bindViewForInteraction then picks the click view and registers it with the response.
 * bindMediaView adds a video view and registers container, click view and video view together.
 * Video events from that view are relayed to the media listener, and clicks on the close view go
 * to the dislike callback. Once destroy drops the response, the getters fall back to empty, null
 * or default values.
 */
package com.velrilio.vivo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.czhj.sdk.common.utils.ImageManager;
import com.vivo.ad.model.AppElement;
import com.vivo.ad.nativead.ClosePosition;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;
import com.velrilio.sdk.natives.WMNativePrivacyInfo;

import java.util.ArrayList;
import java.util.List;

public final class VivoNativeAd extends WMNativeAdData {

    /**
     * Source of all ad material. destroy sets it to null, after which the getters return their
     * defaults and the bind calls skip registration.
     */
    private NativeResponse nativeResponse;
    private WMCustomNativeAdapter adapter;

    private WMNativeAdData.DislikeInteractionCallback dislikeCallback;
    /**
     * Created by bindMediaView. Start and pause act on it only once it exists.
     */
    private NativeVideoView videoView;
    /**
     * SDK container created in connectAdToView and used as the root view in both registerView
     * calls.
     */
    private VivoNativeAdContainer adContainer;
    /**
     * The first creative view passed to bindViewForInteraction. It stays null when none is given.
     */
    private View clickView;

    WMNativeAdData.NativeAdInteractionListener interactionListener;

    private WMNativeAdData.NativeADMediaListener mediaListener;

    /**
     * Set in the constructor, possibly later through an asynchronous image load.
     */
    private Bitmap logoBitmap;


    public VivoNativeAd(Context context, WMCustomNativeAdapter adapter, NativeResponse nativeResponse) {
        this.nativeResponse = nativeResponse;
        this.adapter = adapter;

        // Without a context or a response, no logo is looked up and getAdLogo returns null.
        if (context != null && nativeResponse != null) {

            // A logo bitmap carried by the response is used directly. Otherwise a non-empty mark
            // URL is fetched, and the bitmap is stored when the load callback fires. getAdLogo
            // therefore returns null until then, and stays null if the load fails.
            if (this.nativeResponse.getAdLogo() != null) {
                logoBitmap = nativeResponse.getAdLogo();
            } else if (!TextUtils.isEmpty(nativeResponse.getAdMarkUrl())) {
                ImageManager.with(context).getBitmap(nativeResponse.getAdMarkUrl(), new ImageManager.BitmapLoadedListener() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        logoBitmap = bitmap;
                    }

                    @Override
                    public void onBitmapLoadFailed() {

                    }
                });
            }
        }

    }

    @Override
    public boolean isExpressAd() {
        return false;
    }

    @Override
    public int getAdPatternType() {

        // Maps the SDK material mode to a pattern type: mode 2 stays 2, 3 becomes 1, 1 becomes 3,
        // and 4 stays 4. Any other mode, or a null response, gives 0.
        if (nativeResponse != null) {
            int materialMode = nativeResponse.getMaterialMode();
            if (materialMode == 2) {
                return 2;
            } else if (materialMode == 3) {
                return 1;
            } else if (materialMode == 1) {
                return 3;
            } else if (materialMode == 4) {
                return 4;
            }
        }

        return 0;
    }


    @Override
    public View getExpressAdView() {
        return null;
    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender wmNativeAdRender) {

        // Replaces whatever the given container held with a fresh SDK container at full width and
        // content height.
        if (wmNativeAdContainer != null) {
            adContainer = new VivoNativeAdContainer(activity);
            wmNativeAdContainer.removeAllViews();
            wmNativeAdContainer.addView(adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // The render view is created for this ad's pattern type, placed inside adContainer, and
        // then filled from this ad's data by the render object. This step uses adContainer, so it
        // relies on a container passed in this call or an earlier one.
        if (wmNativeAdRender != null) {
            View renderView = wmNativeAdRender.createView(activity, getAdPatternType());
            adContainer.removeAllViews();
            adContainer.addView(renderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wmNativeAdRender.renderAdView(renderView, this);
        }
    }

    @Override
    public void render() {

    }

    @Override
    public void startVideo() {
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void resumeVideo() {

    }

    @Override
    public void stopVideo() {
    }

    @Override
    public void destroy() {
        // With the response gone, the later getters return defaults. The video view, if one was
        // created, is released.
        if (nativeResponse != null) {
            // 结果释放
            nativeResponse = null;

        }
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public String getDesc() {

        if (nativeResponse != null) {
            return nativeResponse.getDesc();
        }
        return "";
    }

    @Override
    public String getIconUrl() {
        if (nativeResponse != null) {
            return nativeResponse.getIconUrl();
        }
        return "";
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> list, int defaultImageResId) {
        // Image and large-image modes (3, 2) fill only the first view with the first URL. Group
        // mode (1) fills views pairwise up to the shorter of the two lists, e.g. 3 views and 2
        // URLs bind 2. Empty URLs are skipped, and defaultImageResId is used as both placeholder
        // and error image.
        if (nativeResponse != null && !list.isEmpty()) {
            int materialMode = nativeResponse.getMaterialMode();
            boolean isImageMode = materialMode == 3 || materialMode == 2;
            if (isImageMode) {
                if (nativeResponse.getImgUrl() != null) {
                    String url = nativeResponse.getImgUrl().get(0);
                    if (!TextUtils.isEmpty(url)) {
                        ImageManager.with(context).load(url).placeholder(defaultImageResId).error(defaultImageResId).into(list.get(0));
                    }
                }
            } else if (materialMode == 1) {
                if (nativeResponse.getImgUrl() != null) {
                    int count = Math.min(list.size(), nativeResponse.getImgUrl().size());
                    for (int j = 0; j < count; j++) {
                        String imageUrl = nativeResponse.getImgUrl().get(j);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            ImageManager.with(context).load(imageUrl).placeholder(defaultImageResId).error(defaultImageResId).into(list.get(j));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void bindMediaView(Context context, ViewGroup viewGroup) {
        // Each call creates a new video view, removes the group's existing children, and replaces
        // the stored videoView.
        if (nativeResponse != null && viewGroup != null) {
            videoView = new NativeVideoView(context);
            // A view not yet added to a parent has no layout params, so the full-width,
            // content-height default is used then.
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            viewGroup.removeAllViews();
            viewGroup.addView(videoView, params);

            // Registers container, click view and video view together. adContainer and clickView
            // are passed as connectAdToView and bindViewForInteraction left them, and are null if
            // those have not run.
            nativeResponse.registerView(adContainer, clickView, videoView);
            videoView.start();
            videoView.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {
                    WMLogUtil.d(WMLogUtil.TAG, "onVideoStart");
                    if (mediaListener != null) {
                        mediaListener.onVideoStart();
                    }
                }

                @Override
                public void onVideoPause() {
                    WMLogUtil.d(WMLogUtil.TAG, "onVideoPause()");
                    if (mediaListener != null) {
                        mediaListener.onVideoPause();
                    }
                }

                @Override
                public void onVideoPlay() {
                    WMLogUtil.d(WMLogUtil.TAG, "onVideoPlay()");
                }

                @Override
                public void onVideoCompletion() {
                    WMLogUtil.d(WMLogUtil.TAG, "onVideoCompletion()");
                    if (mediaListener != null) {
                        mediaListener.onVideoCompleted();
                    }
                }

                // As in the express wrapper, the ERROR_AD_PLAY constant gets the SDK error's text
                // as its message before it is forwarded.
                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    WMLogUtil.d(WMLogUtil.TAG, "onVideoError:" + vivoAdError.toString());
                    if (mediaListener != null) {
                        WindMillError error = WindMillError.ERROR_AD_PLAY;
                        error.setMessage(vivoAdError.toString());
                        mediaListener.onVideoError(error);
                    }
                }

                // The SDK's cached event reaches the listener as a video load.
                @Override
                public void onVideoCached() {
                    WMLogUtil.d(WMLogUtil.TAG, "onVideoCached()");
                    if (mediaListener != null) {
                        mediaListener.onVideoLoad();
                    }
                }
            });
        }
    }

    @Override
    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View closeView) {

        // Registration needs both the response and the container from connectAdToView. Only the
        // first creative view is kept as clickView, and clickViews is never read.
        if (nativeResponse != null && adContainer != null) {
            if (creativeViews != null && creativeViews.size() > 0) {
                clickView = creativeViews.get(0);
            }
            nativeResponse.registerView(adContainer, clickView);
        }

        // A click on the close view reports a dislike with index 0, the fixed label and true, but
        // only if a callback was stored through setDislikeInteractionCallback.
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dislikeCallback != null) {
                        dislikeCallback.onSelected(0, "vivo", true);
                    }
                }
            });
        }

    }


    @Override
    public void setInteractionListener(WMNativeAdData.NativeAdInteractionListener adInteractionListener) {
        if (adInteractionListener != null) {
            this.interactionListener = adInteractionListener;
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
    public void setDislikeInteractionCallback(Activity activity, WMNativeAdData.DislikeInteractionCallback dislikeInteractionCallback) {
        if (dislikeInteractionCallback != null) {
            this.dislikeCallback = dislikeInteractionCallback;
        }
    }

    @Override
    public List<String> getImageUrlList() {

        if (nativeResponse != null) {
            // Returns the SDK's URL list as it comes, or null after destroy.
            return nativeResponse.getImgUrl();
        }
        return null;
    }

    @Override
    public List<WMImage> getImageList() {

        // Wraps each URL, in order, in a WMImage that always reports itself valid with a width and
        // height of 0. A null URL list or a missing response gives null, and an empty list gives
        // an empty list.
        if (nativeResponse != null) {
            List<String> imageUrlList = nativeResponse.getImgUrl();

            if (imageUrlList != null) {
                List<WMImage> imageList = new ArrayList<>();

                for (int i = 0; i < imageUrlList.size(); i++) {
                    String url = imageUrlList.get(i);
                    WMImage image = new WMImage() {
                        @Override
                        public boolean isValid() {
                            return true;
                        }

                        @Override
                        public int getWidth() {

                            return 0;
                        }

                        @Override
                        public int getHeight() {

                            return 0;
                        }

                        @Override
                        public String getImageUrl() {
                            return url;
                        }
                    };
                    imageList.add(image);

                }

                return imageList;

            }
        }


        return null;
    }

    @Override
    public String getCTAText() {
        if (nativeResponse != null) {

            // App status 0 and status 1 each pick their own label. Any other status falls to the
            // default label, which is also returned when there is no response.
            int ctaStatus = nativeResponse.getAPPStatus();
            String ctaText = "查看详情";

            switch (ctaStatus) {
                case 0:
                    ctaText = "点击安装";
                    break;
                case 1:
                    ctaText = "立即打开";
                    break;
                default:
                    ctaText = "查看详情";
            }

            return ctaText;
        }
        return "查看详情";
    }

    @Override
    public String getTitle() {
        if (nativeResponse != null) {
            return nativeResponse.getTitle();
        }
        return "";
    }

    @Override
    public int getInteractionType() {
        // SDK ad type 1 maps to interaction type 2, and type 2 maps to 1. Any other type, or no
        // response, gives 0.
        if (nativeResponse != null) {
            int nativeAdType = nativeResponse.getAdType();
            if (nativeAdType == 1) {
                return 2;
            } else if (nativeAdType == 2) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public Object getOriginNativeAdData() {
        // Returns the raw response, or null once destroy has run.
        return nativeResponse;
    }

    @Override
    public int getNetworkId() {
        return adapter != null ? adapter.getChannelId() : 0;
    }

    @Override
    public void setAdLogoParams(FrameLayout.LayoutParams params) {
        // Logo placement is handed to the SDK and is ignored after destroy.
        if (nativeResponse != null) {
            nativeResponse.bindLogoView(params);
        }
    }

    @Override
    public void setCloseViewPosition(int position) {
        if (nativeResponse != null) {
            // Positions 0 to 3 map to top-left, top-right, bottom-left and bottom-right. Any other
            // value leaves the close view unbound.
            if (position == 0) {
                nativeResponse.bindCloseView(ClosePosition.LEFT_TOP);
            } else if (position == 1) {
                nativeResponse.bindCloseView(ClosePosition.RIGHT_TOP);
            } else if (position == 2) {
                nativeResponse.bindCloseView(ClosePosition.LEFT_BOTTOM);
            } else if (position == 3) {
                nativeResponse.bindCloseView(ClosePosition.RIGHT_BOTTOM);
            }
        }
    }

    /**
     * May still be null if the constructor's asynchronous load has not finished or failed.
     */
    @Override
    public Bitmap getAdLogo() {
        return logoBitmap;
    }

    @Override
    public WMNativeAdData.AppInfo getAppInfo() {

        if (nativeResponse != null) {

            // App details come from the response's app element, and the fourth and seventh privacy
            // fields are passed empty. Null is returned when there is no response or no app
            // element.
            AppElement appElement = nativeResponse.getAppMiitInfo();

            if (appElement != null) {

                return new WMNativePrivacyInfo(appElement.getName(),
                        appElement.getVersionName(),
                        appElement.getSize(),
                        "",
                        appElement.getDeveloper(),
                        appElement.getPrivacyPolicyUrl(),
                        "",
                        appElement.getPermissionUrl(),
                        appElement.getDescriptionUrl()
                );
            }


        }
        return null;
    }
}

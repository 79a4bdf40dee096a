/*
 * Adapts one mobad INativeAdvanceData self-rendered native ad to the WMNativeAdData model used by
 * the mediation layer. The constructor wires the SDK's interaction listener so show, click and
 * error events reach both the app's NativeAdInteractionListener and the WMCustomNativeAdapter. It
 * also starts an asynchronous logo download that fills logoBitmap for getAdLogo. Getters translate
 * SDK fields, images and compliance info into mediation types, with getAdPatternType mapping
 * creative-type codes to pattern numbers. For display, connectAdToView must run first to create
 * the NativeAdvanceContainer that bindViewForInteraction later hands to the SDK, while
 * bindImageViews and bindMediaView fill image views and a video MediaView.
 */
package com.velrilio.oppo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.czhj.sdk.common.utils.ImageManager;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceMediaListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceComplianceInfo;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.MediaView;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;
import com.velrilio.sdk.natives.WMNativePrivacyInfo;

import java.util.ArrayList;
import java.util.List;

public final class OppoNativeAdData extends WMNativeAdData {

    /**
     * Stays null until the constructor's asynchronous logo download succeeds, so getAdLogo can
     * return null right after construction, and keeps returning null if the download fails.
     */
    private Bitmap logoBitmap;

    private WMCustomNativeAdapter adapter;
    /**
     * 广告位数据
     */
    private INativeAdvanceData nativeAdData;

    /**
     * 监听回调
     */
    private NativeAdInteractionListener interactionListener;

    private NativeADMediaListener mediaListener;

    /**
     * Lets the anonymous SDK listeners refer to this ad, since inside them this means the
     * listener.
     */
    private WMNativeAdData selfAd = this;

    /**
     * Stored with dislikeCallback by setDislikeInteractionCallback; bindViewForInteraction
     * attaches the logo click handler only when this is set.
     */
    private Activity activity;

    private DislikeInteractionCallback dislikeCallback;
    /**
     * Created by connectAdToView and passed to the SDK by bindViewForInteraction, so
     * connectAdToView has to run first for the SDK to receive a container.
     */
    private NativeAdvanceContainer adContainer;

    public OppoNativeAdData(final Context context, final INativeAdvanceData nativeAdData, final WMCustomNativeAdapter nativeAdapter) {
        this.nativeAdData = nativeAdData;
        this.adapter = nativeAdapter;
        if (nativeAdData != null) {
            // With null nativeAdData no listener is registered, so that instance never reports
            // exposure, clicks or errors.
            nativeAdData.setInteractListener(new INativeAdvanceInteractListener() {

                @Override
                public void onShow() {
                    WMLogUtil.d(WMLogUtil.TAG, "onAdShown()");
                    // The app listener needs nativeAdapter to build the ad info; the mediation
                    // adapter is notified separately through the field set from the same
                    // parameter.
                    if (interactionListener != null && nativeAdapter != null) {
                        interactionListener.onADExposed(nativeAdapter.getAdInFo(selfAd));
                    }
                    if (adapter != null) {
                        adapter.callNativeAdShow(selfAd);
                    }
                }

                @Override
                public void onClick() {
                    WMLogUtil.d(WMLogUtil.TAG, "onClick()");
                    if (interactionListener != null && nativeAdapter != null) {
                        interactionListener.onADClicked(nativeAdapter.getAdInFo(selfAd));
                    }
                    if (adapter != null) {
                        adapter.callNativeAdClick(selfAd);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    WMLogUtil.d(WMLogUtil.TAG, "onError:" + code + ":" + msg);
                    if (interactionListener != null && nativeAdapter != null) {
                        // The app listener receives ERROR_AD_ADAPTER_PLAY with the SDK code and
                        // message in its text, for example "code : 5 msg : timeout", while the
                        // adapter gets a WMAdapterError with the raw code and message.
                        WindMillError windMillError = WindMillError.ERROR_AD_ADAPTER_PLAY;
                        windMillError.setMessage("code : " + code + " msg : " + msg);
                        interactionListener.onADError(nativeAdapter.getAdInFo(selfAd), windMillError);
                    }
                    if (adapter != null) {
                        adapter.callNativeAdShowError(selfAd, new WMAdapterError(code, msg));
                    }
                }

            });
        }

        // The result only lands in logoBitmap; nothing is notified when it arrives, and a failed
        // download leaves the field null.
        if (context != null && nativeAdData != null && nativeAdData.getLogoFile() != null) {
            ImageManager.with(context).getBitmap(nativeAdData.getLogoFile().getUrl(), new ImageManager.BitmapLoadedListener() {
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

    @Override
    public boolean isExpressAd() {
        return false;
    }

    @Override
    public int getInteractionType() {

        return 0;
    }

    @Override
    public View getExpressAdView() {
        return null;
    }


    @Override
    public void render() {

    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }


    @Override
    public int getAdPatternType() {
        // Creative type 3 maps to 1; 6, 7 and 15 map to 2; 8 maps to 3; 13 and 16 map to 4. Any
        // other type, or missing data, gives 0. connectAdToView passes this value to the render's
        // createView.
        if (nativeAdData != null) {
            if (nativeAdData.getCreativeType() == 3) {
                return 1;
            } else if (
                    nativeAdData.getCreativeType() == 6
                            || nativeAdData.getCreativeType() == 7
                            || nativeAdData.getCreativeType() == 15) {
                return 2;
            } else if (nativeAdData.getCreativeType() == 8) {
                return 3;
            } else if (nativeAdData.getCreativeType() == 13
                    || nativeAdData.getCreativeType() == 16) {
                return 4;
            }
        }
        return 0;
    }

    @Override
    public String getTitle() {
        if (nativeAdData != null) {
            return nativeAdData.getTitle();
        }
        return "";
    }

    @Override
    public String getDesc() {
        if (nativeAdData != null) {
            return nativeAdData.getDesc();
        }
        return "";
    }

    @Override
    public String getIconUrl() {
        if (nativeAdData != null) {
            // Only the first icon file is used; a null or empty list yields an empty string.
            List<INativeAdFile> iconList = nativeAdData.getIconFiles();
            if (iconList != null && iconList.size() > 0) {
                return iconList.get(0).getUrl();
            }
        }
        return "";
    }

    @Override
    public List<WMImage> getImageList() {
        if (nativeAdData != null) {
            // Each non-null image file becomes a WMImage that reports zero width and height and is
            // always valid; a null or empty file list returns null rather than an empty list.
            List<WMImage> listImages = new ArrayList<>();
            List<INativeAdFile> imageList = nativeAdData.getImgFiles();
            if (imageList != null && imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    final INativeAdFile file = imageList.get(i);
                    if (file != null) {
                        WMImage wmImage = new WMImage() {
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
                                return file.getUrl();
                            }

                            @Override
                            public boolean isValid() {
                                return true;
                            }
                        };
                        listImages.add(wmImage);
                    }
                }
                return listImages;
            }
            return null;
        }
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        if (nativeAdData != null) {
            List<String> listImages = new ArrayList<>();
            List<INativeAdFile> imageList = nativeAdData.getImgFiles();
            if (imageList != null && imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    INativeAdFile file = imageList.get(i);
                    // Unlike getImageList, files with an empty URL are skipped, so two files where
                    // one has no URL give a one-element list; a null or empty file list returns
                    // null.
                    if (!TextUtils.isEmpty(file.getUrl())) {
                        listImages.add(file.getUrl());
                    }
                }
                return listImages;
            }
        }
        return null;
    }

    @Override
    public int getNetworkId() {
        if (adapter != null) {
            return adapter.getChannelId();
        } else {
            return 0;
        }
    }

    @Override
    public Bitmap getAdLogo() {
        return logoBitmap;
    }

    @Override
    public String getCTAText() {
        if (nativeAdData != null) {
            return nativeAdData.getClickBnText();
        }
        return "";
    }

    @Override
    public AppInfo getAppInfo() {
        if (nativeAdData != null) {
            INativeAdvanceComplianceInfo complianceInfo = nativeAdData.getComplianceInfo();
            if (complianceInfo != null) {
                // Only the app version and developer name come from the compliance info; the other
                // fields are empty strings or 0. Null is returned when the SDK supplies no
                // compliance info.
                return new WMNativePrivacyInfo("", complianceInfo.getAppVersion(), 0, "", complianceInfo.getDeveloperName(), "", "", "", "");
            }
        }
        return null;
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener interactionListener) {
        // Null arguments are ignored, so a listener once set can't be cleared through this method.
        if (interactionListener != null) {
            this.interactionListener = interactionListener;
        }
    }

    @Override
    public void setDownloadListener(AppDownloadListener downloadListener) {

    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        // Each argument is stored only when non-null, so a later call with nulls keeps the earlier
        // activity and callback.
        if (activity != null) {
            this.activity = activity;
        }
        if (callback != null) {
            this.dislikeCallback = callback;
        }
    }

    @Override
    public void bindImageViews(final Context context, final List<ImageView> imageViews, final int logoResId) {
        // Which images load depends on creative type: 3 puts the first icon into the first view, 6
        // and 7 put the first image file into the first view, and other types load nothing. Each
        // load shows logoResId both as placeholder and on error.
        if (nativeAdData != null && !imageViews.isEmpty()) {
            if (nativeAdData.getCreativeType() == 3) {
                if (nativeAdData.getIconFiles() != null) {
                    INativeAdFile file = nativeAdData.getIconFiles().get(0);
                    if (file != null) {
                        ImageManager.with(context).load(file.getUrl()).placeholder(logoResId).error(logoResId).into(imageViews.get(0));
                    }
                }
            } else if (nativeAdData.getCreativeType() == 6
                    || nativeAdData.getCreativeType() == 7) {
                if (nativeAdData.getImgFiles() != null) {
                    INativeAdFile file = nativeAdData.getImgFiles().get(0);
                    if (file != null) {
                        ImageManager.with(context).load(file.getUrl()).placeholder(logoResId).error(logoResId).into(imageViews.get(0));
                    }
                }
            } else if (nativeAdData.getCreativeType() == 8) {
                if (nativeAdData.getImgFiles() != null) {
                    // Type 8 fills as many views as there are both views and image files; for
                    // example 3 views and 2 files load 2 images.
                    int count = Math.min(imageViews.size(), nativeAdData.getImgFiles().size());
                    for (int i = 0; i < count; i++) {
                        INativeAdFile file = nativeAdData.getImgFiles().get(i);
                        if (file != null) {
                            ImageManager.with(context).load(file.getUrl()).placeholder(logoResId).error(logoResId).into(imageViews.get(i));
                        }
                    }
                }
            }
        }

    }

    @Override
    public void bindMediaView(Context context, ViewGroup container) {
        if (nativeAdData != null && container != null) {
            MediaView mediaView = new MediaView(context);

            // Existing children are removed so the MediaView fills the container alone.
            // mediaListener is read when each playback event fires, so it may be set before or
            // after this call.
            container.removeAllViews();
            container.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            nativeAdData.bindMediaView(context, mediaView, new INativeAdvanceMediaListener() {
                @Override
                public void onVideoPlayStart() {
                    WMLogUtil.d(WMLogUtil.TAG, "onVideoPlayStart()");
                    if (mediaListener != null) {
                        mediaListener.onVideoStart();
                    }
                }

                @Override
                public void onVideoPlayError(int code, String msg) {
                    WMLogUtil.d(WMLogUtil.TAG, "onVideoError:" + code + ":" + msg);
                    if (mediaListener != null) {
                        // Video errors reach mediaListener as ERROR_AD_PLAY with the SDK code and
                        // message joined as code-msg.
                        WindMillError windMillError = WindMillError.ERROR_AD_PLAY;
                        windMillError.setMessage(code + "-" + msg);
                        mediaListener.onVideoError(windMillError);
                    }
                }

                @Override
                public void onVideoPlayComplete() {
                    WMLogUtil.d(WMLogUtil.TAG, "onVideoCompleted");
                    if (mediaListener != null) {
                        mediaListener.onVideoCompleted();
                    }
                }
            });
        }

    }

    @Override
    public void setMediaListener(NativeADMediaListener videoListener) {
        // Null is ignored, so an earlier media listener stays in place.
        if (videoListener != null) {
            this.mediaListener = videoListener;
        }
    }

    @Override
    public Object getOriginNativeAdData() {
        return nativeAdData;
    }

    @Override
    public void bindViewForInteraction(Context context, View adContentView, List<View> clickViews, List<View> creativeViews, View logoView) {
        if (nativeAdData != null) {
            // creative views are appended to the caller's click view list
            if (clickViews != null && creativeViews != null) {
                clickViews.addAll(creativeViews);
            }
            // The SDK gets adContainer from connectAdToView together with the combined click
            // views.
            nativeAdData.bindToView(context, adContainer, clickViews);
            if (logoView != null && activity != null) {
                // Clicking the logo reports a dislike selection at index 0 with a fixed label;
                // nothing happens if no callback was stored.
                logoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dislikeCallback != null) {
                            dislikeCallback.onSelected(0, "oppo", true);
                        }
                    }
                });
            }
        }

    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render) {
        if (container != null) {
            // A fresh NativeAdvanceContainer replaces whatever the mediation container held, so
            // each call discards the previous layout.
            adContainer = new NativeAdvanceContainer(activity);
            adContainer.setVisibility(View.VISIBLE);
            container.removeAllViews();
            container.addView(adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (render != null) {
            // The render builds its view for the pattern from getAdPatternType, which is placed in
            // adContainer and then filled from this object.
            View adView = render.createView(activity, getAdPatternType());
            adContainer.removeAllViews();
            adContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            render.renderAdView(adView, this);

        }
    }

    @Override
    public void destroy() {
        // Only the SDK data reference is dropped. Afterwards the getters that read it fall back to
        // empty strings, null or 0, and bindImageViews, bindMediaView and bindViewForInteraction
        // do nothing.
        if (nativeAdData != null) {
            nativeAdData = null;
        }
    }
}

package com.hihonor.adsdk.common.video;

/** Stand-in for the Honor Ads SDK's video callbacks. */
public interface OnVideoPlayListener {
    void onVideoPrepare();
    void onVideoStart();
    void onVideoPause();
    void onVideoResume();
    void onVideoEnd();
    void onVideoError(int code, String message);
}

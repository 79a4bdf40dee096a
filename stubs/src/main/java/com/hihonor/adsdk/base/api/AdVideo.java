package com.hihonor.adsdk.base.api;

import android.view.View;

import com.hihonor.adsdk.common.video.OnVideoPlayListener;

/** Stand-in for the Honor Ads SDK's ad video; the stand-in's ads carry no video. */
public interface AdVideo {
    void setVideoListener(OnVideoPlayListener listener);

    View getVideoView();
}

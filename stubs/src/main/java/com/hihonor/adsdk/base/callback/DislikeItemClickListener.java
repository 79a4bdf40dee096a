package com.hihonor.adsdk.base.callback;

import android.view.View;

import com.hihonor.adsdk.base.bean.DislikeInfo;

/** Stand-in for the Honor Ads SDK's dislike menu callbacks. */
public interface DislikeItemClickListener {
    void onCancel();

    void onFeedItemClick(int position, DislikeInfo info, View view);

    void onShow();
}

package com.hihonor.adsdk.base.widget.base.open;

import android.view.View;

/** Stand-in for the Honor Ads SDK's tags for the views of a self-render ad. */
public enum ViewTagType {
    BUTTON;

    public void setViewTag(View view) {
        view.setTag(this);
    }
}

package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

import standin.StandInAds;

/**
 * Stand-in for the vivo ads SDK's template (express) ad view: a plain ad view; the host that
 * loads it (the vivo loader, which the app's wrappers don't call) creates it.
 */
public class VivoNativeExpressView extends FrameLayout {
    public VivoNativeExpressView(Context context) {
        super(context);
        addView(StandInAds.adView(context));
    }

    public void setMediaListener(MediaListener listener) { }
    public void pause() { }
    public void resume() { }
    public void destroy() { removeAllViews(); }
}

package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.vivo.ad.model.AppElement;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vivo ads SDK's loaded self-render ad: a text ad without images or app. The
 * host that loads it (the vivo loader, which the app's wrappers don't call) creates it.
 */
public class NativeResponse {
    private final String title;
    private VivoNativeAdContainer registered;

    public NativeResponse(String title) {
        this.title = title;
    }

    public Bitmap getAdLogo() { return null; }
    public String getAdMarkUrl() { return ""; }
    public int getMaterialMode() { return -1; }
    public String getTitle() { return title; }
    public String getDesc() { return ""; }
    public String getIconUrl() { return ""; }
    public List<String> getImgUrl() { return new ArrayList<>(); }
    public int getAPPStatus() { return -1; }
    public int getAdType() { return 0; }
    public AppElement getAppMiitInfo() { return null; }
    public void bindLogoView(FrameLayout.LayoutParams params) { }
    public void bindCloseView(ClosePosition position) { }

    /** The container the ad's exposure and clicks are tracked in. */
    public VivoNativeAdContainer getRegisteredContainer() { return registered; }

    public void registerView(VivoNativeAdContainer container, android.view.View clickView) {
        registered = container;
    }

    public void registerView(VivoNativeAdContainer container, android.view.View clickView, NativeVideoView videoView) {
        registered = container;
    }
}

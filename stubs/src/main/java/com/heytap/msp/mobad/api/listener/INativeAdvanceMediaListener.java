package com.heytap.msp.mobad.api.listener;

/** Stand-in for the OPPO union ads SDK's native video callbacks. */
public interface INativeAdvanceMediaListener {
    void onVideoPlayStart();
    void onVideoPlayError(int code, String msg);
    void onVideoPlayComplete();
}

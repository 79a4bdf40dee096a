package com.heytap.msp.mobad.api.listener;

/** Stand-in for the OPPO union ads SDK's native ad exposure and click callbacks. */
public interface INativeAdvanceInteractListener {
    void onShow();
    void onClick();
    void onError(int code, String msg);
}

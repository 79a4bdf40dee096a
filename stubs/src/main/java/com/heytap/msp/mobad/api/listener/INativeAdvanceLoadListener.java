package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdvanceData;

import java.util.List;

/** Stand-in for the OPPO union ads SDK's native load callback. */
public interface INativeAdvanceLoadListener {
    void onAdSuccess(List<INativeAdvanceData> ads);
    void onAdFailed(int code, String msg);
}

package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceMediaListener;

import java.util.List;

/** Stand-in for the OPPO union ads SDK's loaded native ad. */
public interface INativeAdvanceData {
    void setInteractListener(INativeAdvanceInteractListener listener);
    INativeAdFile getLogoFile();
    int getCreativeType();
    String getTitle();
    String getDesc();
    List<INativeAdFile> getIconFiles();
    List<INativeAdFile> getImgFiles();
    String getClickBnText();
    INativeAdvanceComplianceInfo getComplianceInfo();
    void bindMediaView(Context context, MediaView mediaView, INativeAdvanceMediaListener listener);
    void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews);
}

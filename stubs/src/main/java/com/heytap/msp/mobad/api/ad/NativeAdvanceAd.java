/*
 * A load answers after StandInAds.later: a single text ad if StandInAds.fills(posId) holds,
 * otherwise a failure with code -1. Binding that ad makes each click view call onClick and posts
 * one onShow.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceMediaListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceComplianceInfo;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.MediaView;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInAds;

/**
 * Stand-in for the OPPO union ads SDK's native loader: answers one text ad, which reports its
 * exposure once bound to a view and a click on any click view.
 */
public class NativeAdvanceAd {
    private final String posId;
    private final INativeAdvanceLoadListener listener;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.later(() -> {
            if (StandInAds.fills(posId)) listener.onAdSuccess(Collections.singletonList(new TextAd()));
            else listener.onAdFailed(-1, "no ad for " + posId);
        });
    }

    private static final class TextAd implements INativeAdvanceData {
        private INativeAdvanceInteractListener interact;

        @Override public void setInteractListener(INativeAdvanceInteractListener l) { interact = l; }
        @Override public INativeAdFile getLogoFile() { return null; }
        @Override public int getCreativeType() { return 3; }
        @Override public String getTitle() { return "Ad (stand-in)"; }
        @Override public String getDesc() { return ""; }
        @Override public List<INativeAdFile> getIconFiles() { return null; }
        @Override public List<INativeAdFile> getImgFiles() { return new ArrayList<>(); }
        @Override public String getClickBnText() { return ""; }
        @Override public INativeAdvanceComplianceInfo getComplianceInfo() { return null; }
        @Override public void bindMediaView(Context c, MediaView v, INativeAdvanceMediaListener l) { }

        @Override
        public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
            if (clickViews != null) {
                for (View view : clickViews) view.setOnClickListener(v -> interact.onClick());
            }
            StandInAds.post(() -> interact.onShow());
        }
    }
}

package com.hihonor.adsdk.common.utils;

import android.widget.Toast;

import com.hihonor.adsdk.base.HnAds;

/** Shows a short toast with the SDK's context; call it on the main thread. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(String text) {
        // It uses the SDK's context, so the toast needs no activity to show.
        Toast.makeText(HnAds.get().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}

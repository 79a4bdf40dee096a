/*
 * Each getter reads its value at call time: the SDK version and device facts from PhoneUtil, the
 * package from the context, the app id from the SDK config, the environment from the build flavor.
 */
package com.hihonor.adsdk.tools.interact;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hihonor.adsdk.base.HnAds;
import com.hihonor.adsdk.tools.BuildConfig;
import com.hihonor.adsdk.tools.util.PhoneUtil;

/** The facts the basic info page shows: SDK, app and device. */
public class DataBaseAC {
    /**
     * Taken when the object is built, so HnAds must already have its context.
     */
    private final Context context = HnAds.get().getContext();

    public String getSdkVersion() {
        return PhoneUtil.getSdkVersion();
    }

    public String getAppPackage() {
        return context.getPackageName();
    }

    public String getAppId() {
        // Reads the SDK config on each call, so the SDK must have been initialized first.
        return HnAds.get().getCfg().getAppId();
    }

    public String getAppEnvironment() {
        return BuildConfig.FLAVOR;
    }

    public String getOsVersion() {
        return PhoneUtil.getAndroidVersion();
    }

    public String getLanguage() {
        return PhoneUtil.getLanguage(context);
    }

    public String getDeviceType() {
        return PhoneUtil.getDeviceType();
    }

    public String getOaid() {
        return PhoneUtil.getOaid();
    }

    /** The active network's type name (WIFI, MOBILE, ...), or NONE. */
    public String getNetwork() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // An active network that is not connected, or no active network at all, both give NONE.
        return network != null && network.isConnected() ? network.getTypeName() : "NONE";
    }
}

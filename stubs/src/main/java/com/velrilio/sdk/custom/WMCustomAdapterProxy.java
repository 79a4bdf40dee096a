package com.velrilio.sdk.custom;

import android.content.Context;

import java.util.Map;

/** Stand-in for the mediation SDK's custom network initialiser. */
public abstract class WMCustomAdapterProxy extends WMAdBaseAdapter {
    public abstract int baseOnToBidCustomAdapterVersion();

    public abstract String getNetworkSdkVersion();

    public abstract int getAdapterSdkVersion();

    public abstract void notifyPrivacyStatusChange();

    public abstract void initializeADN(Context context, Map<String, Object> serverExtra);

    public void callInitSuccess() { getCalls().add("initSuccess"); }

    public void callInitFail(int code, String msg) { getCalls().add("initFail " + msg); }
}

package com.hihonor.adsdk.base.init;

import android.location.Location;

/** Stand-in for the Honor Ads SDK's privacy switches; the app may override each. */
public class HnCustomController {
    public boolean alist() { return true; }
    public String getDevImei() { return null; }
    public String getDevOaid() { return null; }
    public Location getLocation() { return null; }
    public boolean isCanGetAllPackages() { return true; }
    public boolean isCanUseAndroidId() { return true; }
    public boolean isCanUseLocation() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public boolean isCanUseWriteExternal() { return true; }
    public boolean isCanUseWriteLogToDisk() { return true; }
}

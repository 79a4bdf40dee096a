package com.velrilio.sdk;

import android.location.Location;

/**
 * Stand-in for the mediation SDK's privacy switches; the app may override each getter.
 */
public class WMCustomController {
    public boolean isCanUseAppList() { return true; }
    public String getDevImei() { return null; }
    public String getDevOaid() { return null; }
    public Location getLocation() { return null; }
    public boolean isCanUseAndroidId() { return true; }
    public boolean isCanUseLocation() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public boolean isCanUseWriteExternal() { return true; }
}

package com.hihonor.adsdk.base.bean;

/** One installed app, as reported in the installed-app list. */
public class InstalledAppInfo {
    private final String packageName;
    private final String versionName;

    /**
     * Both fields are final and set only here.
     */
    public InstalledAppInfo(String packageName, String versionName) {
        this.packageName = packageName;
        this.versionName = versionName;
    }
}

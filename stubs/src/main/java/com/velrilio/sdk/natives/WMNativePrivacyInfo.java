package com.velrilio.sdk.natives;

/** Stand-in for the mediation SDK's compliance info of a download ad. */
public class WMNativePrivacyInfo extends WMNativeAdData.AppInfo {
    private final String appName;
    private final String versionName;
    private final String developer;

    public WMNativePrivacyInfo(String appName, String versionName, long appSize, String packageName, String developer,
                               String privacyUrl, String functionDesc, String permissionUrl, String descriptionUrl) {
        this.appName = appName;
        this.versionName = versionName;
        this.developer = developer;
    }

    public String getAppName() { return appName; }

    public String getVersionName() { return versionName; }

    public String getDeveloper() { return developer; }
}

package com.vivo.ad.model;

/** Stand-in for the vivo ads SDK's download-app compliance info. */
public class AppElement {
    private final String name;
    private final String versionName;
    private final String developer;

    public AppElement(String name, String versionName, String developer) {
        this.name = name;
        this.versionName = versionName;
        this.developer = developer;
    }

    public String getName() { return name; }
    public String getVersionName() { return versionName; }
    public long getSize() { return 0; }
    public String getDeveloper() { return developer; }
    public String getPrivacyPolicyUrl() { return ""; }
    public String getPermissionUrl() { return ""; }
    public String getDescriptionUrl() { return ""; }
}

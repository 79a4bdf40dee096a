package com.hihonor.adsdk.base.init;

/** Stand-in for the Honor Ads SDK's init config. */
public final class HnAdConfig {
    private String appId;
    private String appKey;
    private boolean supportMultiProcess;
    private String wxOpenAppId;
    private HnCustomController customController;

    public String getAppId() { return appId; }

    public HnCustomController getCustomController() { return customController; }

    public static final class Builder {
        private final HnAdConfig config = new HnAdConfig();

        public Builder setAppId(String appId) { config.appId = appId; return this; }

        public Builder setAppKey(String appKey) { config.appKey = appKey; return this; }

        public Builder setSupportMultiProcess(boolean support) { config.supportMultiProcess = support; return this; }

        public Builder setWxOpenAppId(String wxOpenAppId) { config.wxOpenAppId = wxOpenAppId; return this; }

        public Builder setCustomController(HnCustomController controller) { config.customController = controller; return this; }

        public HnAdConfig build() { return config; }
    }
}

package com.hihonor.adsdk.base.bean;

/** How an ad was loaded (built from the load request's JSON). */
public class AdLoadBean {
    /**
     * No setters: fields are filled only when the JSON is parsed, so they default to 0 or null.
     */
    private int renderType;
    private int loadType;
    private int loadAction;
    private String keyTerms;
    private String switchShake;

    public int getRenderType() {
        return renderType;
    }

    public int getLoadType() {
        return loadType;
    }

    public int getLoadAction() {
        return loadAction;
    }

    public String getKeyTerms() {
        return keyTerms;
    }

    public String getSwitchShake() {
        return switchShake;
    }
}

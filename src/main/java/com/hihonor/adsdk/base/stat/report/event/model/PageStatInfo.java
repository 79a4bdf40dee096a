/*
 * A read-only record of what a landing page did, for its stat events: item position, type, cost
 * time, URL, landing-page types, counts and WeChat versions. Nothing in the class assigns a field,
 * so each getter returns null unless something outside the class fills it.
 */
package com.hihonor.adsdk.base.stat.report.event.model;

/** What a landing page did, as its stat events report it. */
public class PageStatInfo {
    private String itemPos;
    private String type;
    /**
     * The cost time is a String, so a caller must parse it before doing arithmetic with it.
     */
    private String costTime;
    private String loadUrl;
    private String landingPageType;
    private String newLandingPageType;
    /**
     * These counts are boxed Integers, so an absent value stays null, and unboxing it into an int
     * throws NullPointerException.
     */
    private Integer mainPage;
    private Integer clickTimes;
    private Integer jumpTimes;
    private String wechatVersion;
    private String wechatSdkVersion;

    public String getItemPos() {
        return itemPos;
    }

    public String getType() {
        return type;
    }

    public String getCostTime() {
        return costTime;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public String getLandingPageType() {
        return landingPageType;
    }

    public String getNewLandingPageType() {
        return newLandingPageType;
    }

    public Integer getMainPage() {
        return mainPage;
    }

    public Integer getClickTimes() {
        return clickTimes;
    }

    public Integer getJumpTimes() {
        return jumpTimes;
    }

    public String getWechatVersion() {
        return wechatVersion;
    }

    public String getWechatSdkVersion() {
        return wechatSdkVersion;
    }
}

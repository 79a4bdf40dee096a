package com.hihonor.adsdk.base.bean;

/** Stand-in for the Honor Ads SDK's dislike reason; one given reason is both its code and its text. */
public final class DislikeInfo {
    private final String text;

    public DislikeInfo(String text) { this.text = text; }

    public String getCode() { return text; }

    public String getText() { return text; }
}

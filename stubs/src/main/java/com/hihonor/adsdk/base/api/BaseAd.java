package com.hihonor.adsdk.base.api;

/** Stand-in for the Honor Ads SDK's loaded ad: its sequence and its position in a list. */
public interface BaseAd {
    int getSequence();

    int getItemPosition();
}

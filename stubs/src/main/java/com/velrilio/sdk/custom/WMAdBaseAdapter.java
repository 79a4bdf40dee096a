package com.velrilio.sdk.custom;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the base of the mediation SDK's custom network adapters. What an adapter reports
 * through the call* methods goes, in order, to the list the host reads with getCalls().
 */
public abstract class WMAdBaseAdapter {
    private final List<String> calls = new ArrayList<>();
    private int channelId;
    private int biddingType;

    /** The host's part: the network's channel id and whether it bids (1) or waterfalls (0). */
    public void setup(int channelId, int biddingType) {
        this.channelId = channelId;
        this.biddingType = biddingType;
    }

    public List<String> getCalls() {
        return calls;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public void notifyBiddingResult(boolean isWin, String price, Map<String, Object> winInfo) {
    }

    public void callLoadSuccess() { calls.add("loadSuccess"); }
    public void callLoadFail(WMAdapterError error) { calls.add("loadFail " + error.getMessage()); }
    public void callVideoAdShow() { calls.add("show"); }
    public void callVideoAdClick() { calls.add("click"); }
    public void callVideoAdReward(boolean valid) { calls.add("reward " + valid); }
    public void callVideoAdSkipped() { calls.add("skip"); }
    public void callVideoAdClosed() { calls.add("close"); }
    public void callVideoAdPlayError(WMAdapterError error) { calls.add("playError " + error.getMessage()); }
    public void callSplashAdShow() { calls.add("show"); }
    public void callSplashAdClick() { calls.add("click"); }
    public void callSplashAdSkipped() { calls.add("skip"); }
    public void callSplashAdClosed() { calls.add("close"); }
    public void callSplashAdShowError(WMAdapterError error) { calls.add("showError " + error.getMessage()); }
    public void callBannerAdShow() { calls.add("show"); }
    public void callBannerAdClick() { calls.add("click"); }
    public void callBannerAdClosed() { calls.add("close"); }
    public void callBannerAdShowError(WMAdapterError error) { calls.add("showError " + error.getMessage()); }
}

package com.hihonor.adsdk.base.api.reward;

import android.app.Activity;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.BaseExpressAd;

/** Stand-in for the Honor Ads SDK's rewarded video: opened, impression, reward, click, closed. */
public class RewardExpressAd extends BaseExpressAd {
    public interface RewardAdStatusListener {
        void onRewardAdOpened();

        void onRewardAdClosed();

        void onRewarded(RewardItem item);

        void onVideoError(int code);
    }

    public RewardExpressAd(AdSlot slot) {
        super(slot);
    }

    public void show(Activity activity, RewardAdStatusListener status) {
        status.onRewardAdOpened();
        showFullScreen(activity, () -> status.onRewarded(new RewardItem("coin", 1)));
        standin.StandInAds.later(() -> standin.StandInAds.post(status::onRewardAdClosed));
    }
}

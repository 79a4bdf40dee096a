package com.hihonor.adsdk.base.api.reward;

/** Stand-in for the Honor Ads SDK's reward. */
public final class RewardItem {
    private final String type;
    private final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() { return type; }

    public int getAmount() { return amount; }
}

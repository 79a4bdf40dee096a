package com.hihonor.adsdk.base.api.bid;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the Honor Ads SDK's mark on an int that gives why a bid was lost. */
@Retention(RetentionPolicy.SOURCE)
public @interface BiddingLossReason {
}

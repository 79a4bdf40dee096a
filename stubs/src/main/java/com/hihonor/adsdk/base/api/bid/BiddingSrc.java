package com.hihonor.adsdk.base.api.bid;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the Honor Ads SDK's mark on a string that names who won a bid. */
@Retention(RetentionPolicy.SOURCE)
public @interface BiddingSrc {
}

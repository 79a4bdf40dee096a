/*
 * Records a lost bid as a tracking event of type 40: the constructor writes the loss reason and
 * winning price into the inherited trackParams as decimal strings, then adds an encoded JSON
 * extension holding the package name and bid source.
 */
package com.hihonor.adsdk.base.track.event;

import com.hihonor.adsdk.base.api.bid.BiddingLossReason;
import com.hihonor.adsdk.base.api.bid.BiddingSrc;
import com.hihonor.adsdk.common.log.AdLogger;
import com.hihonor.adsdk.common.utils.ExtDataUtils;

import org.json.JSONObject;

/**
 * report bidding lost.
 */
public class BiddingLossEvent extends BaseTrackEvent {
    private static final String TAG = "BiddingLossTrack";

    public BiddingLossEvent(long winPrice, @BiddingLossReason int auctionLoss, @BiddingSrc String src,
                            String packageName) {
        trackParams.put("__AUCTION_LOSS__", "" + auctionLoss);
        trackParams.put("__WIN_PRICE__", "" + winPrice);
        putExtData(src, packageName);
    }

    @Override
    public int getEventType() {
        return 40;
    }

    private void putExtData(@BiddingSrc String src, String packageName) {
        String realExtData = "{}";
        // If building or encoding the JSON throws, the error is logged and the literal "{}" is
        // stored unencoded, so __EXT_DATA__ is still set.
        try {
            JSONObject mExtension = new JSONObject();
            mExtension.put("pkg", packageName);
            mExtension.put("src", src);
            realExtData = ExtDataUtils.encode(mExtension.toString());
        } catch (Throwable e) {
            AdLogger.error(TAG, "setExt error: " + e.getMessage());
        }
        trackParams.put("__EXT_DATA__", realExtData);
    }
}

package com.hihonor.adsdk.base.track.event;

/**
 * Receive bidding price
 */
public class BiddingPriceEvent extends BaseTrackEvent {

    /**
     * construction method
     *
     * @param winPrice         winning price
     * @param highestLossPrice highest loss price
     */
    public BiddingPriceEvent(long winPrice, long highestLossPrice) {
        // Both prices are stored as decimal strings, e.g. 1200 becomes "1200".
        trackParams.put("__WIN_PRICE__", "" + winPrice);
        trackParams.put("__HIGHEST_LOSS_PRICE__", "" + highestLossPrice);
    }

    @Override
    public int getEventType() {
        // Event type code 39, next to the bidding loss code of 40.
        return 39;
    }
}

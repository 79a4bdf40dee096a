package com.hihonor.adsdk.base.track.event;

/**
 * report event
 */
public class PriceEvent extends AbstractTrackEvent {

    /**
     * constructor
     *
     * @param priceToEcpm  price to ecpm
     * @param priceUpRatio lifting ratio
     */
    public PriceEvent(long priceToEcpm, int priceUpRatio) {
        // Both values are stored as decimal strings, e.g. 1500 becomes "1500".
        trackParams.put("__PRICE__", "" + priceToEcpm);
        trackParams.put("__PRICE_RS__", "" + priceUpRatio);
    }

    @Override
    public int getEventType() {
        // Event type code 27 identifies price reports.
        return 27;
    }

}

package com.hihonor.adsdk.base.event;

import com.hihonor.adsdk.base.bean.BaseAdInfo;
import com.hihonor.adsdk.base.monitor.report.helper.EventHelper;

/**
 * 上报竞价结果。
 */
public class BiddingResultEvent extends BaseEvent {
    /**
     * 竞价胜利
     */
    public static final String BIDDING_WIN = "1";

    /**
     * 竞价失败
     */
    public static final String BIDDING_LOSS = "2";

    /**
     * @param baseAdInfo ad info, may be null
     * @param biddingType {@link BiddingResultEvent#BIDDING_WIN} or {@link BiddingResultEvent#BIDDING_LOSS}
     * @param winPrice win price
     * @param highestLossPrice highest loss price
     * @param reason reason
     * @param src src
     * @param winPkg win pkg
     */
    public BiddingResultEvent(BaseAdInfo baseAdInfo, String biddingType, String winPrice,
                              String highestLossPrice, String reason, String src, String winPkg) {
        // With a null ad info, the first super argument becomes an empty string.
        // EventHelper.getSourceId is handed the null ad info and has to cope with it.
        super(baseAdInfo==null?"":baseAdInfo.getAdUnitId(),
            EventHelper.getSourceId(baseAdInfo));
        // All six values are stored as given, with no check. A biddingType other than BIDDING_WIN
        // or BIDDING_LOSS is sent unchanged.
        params.put("bidding_type",biddingType);
        params.put("win_price",winPrice);
        params.put("highest_loss_price",highestLossPrice);
        params.put("reason",reason);
        params.put("src",src);
        params.put("win_pkg",winPkg);
    }

    @Override
    public String getEventId() {
        return "8817000065";
    }

    @Override
    public int getReportType() {
        return 0;
    }

    @Override
    public int getStatType() {
        return 1;
    }
}

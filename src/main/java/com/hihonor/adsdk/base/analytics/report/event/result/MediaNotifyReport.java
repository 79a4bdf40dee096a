/*
 * Builds reports that always carry error_code "0", in three shapes. A load result lists ad ids
 * with type "1". A single ad carries a serialized payload with type "2". A ClickInfo-driven form
 * takes a caller-chosen type. Only the first constructor passes an AdLoadBean up, so only it gets
 * AdLoadReport's bean fields, or load_type "-1" when the bean is null. All three share the group
 * id fixed by AdLoadReport.
 */
package com.hihonor.adsdk.base.analytics.report.event.result;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.event.ClickInfo;
import com.hihonor.adsdk.base.analytics.report.event.callback.EventCallback;
import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.base.api.reward.RewardItem;
import com.hihonor.adsdk.base.bean.AdLoadBean;
import com.hihonor.adsdk.base.util.JsonUtils;

import java.util.List;

public class MediaNotifyReport extends AdLoadReport {

    private static final String NOTIFY_EVENT_NAME = "AdEventNotifyToMediaSuccess";

    public MediaNotifyReport(AdLoadBean adBean, List<String> adIds, String groupId, @NonNull EventCallback callback, List<Integer> mediaBidMods, List<Boolean> autoOpens) {
        super(adBean, groupId, callback);
        params.put("error_code", "0");
        params.put("type", "1");
        // The three lists are serialized to JSON only when adIds is non-null, and ad_count is the
        // id count; three ids give "3". With null adIds only ad_count "0" is written, and ad_id,
        // media_bid_mode and auto_open stay absent.
        if (adIds != null) {
            params.put("ad_id", JsonUtils.toJson(adIds));
            params.put("ad_count", String.valueOf(adIds.size()));
            params.put("media_bid_mode", JsonUtils.toJson(mediaBidMods));
            params.put("auto_open", JsonUtils.toJson(autoOpens));
        } else {
            params.put("ad_count", "0");
        }
    }

    public MediaNotifyReport(@NonNull BaseAd baseAd, Object obj, String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
        params.put("error_code", "0");
        // item_pos comes from the ad's sequence, and the whole obj is serialized into msg.
        params.put("item_pos", String.valueOf(baseAd.getSequence()));
        params.put("type", String.valueOf(2));
        params.put("msg", JsonUtils.toJson(obj));
    }


    public MediaNotifyReport(@NonNull ClickInfo clickInfo, String type, String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
        params.put("error_code", "0");
        // Here load_type comes from the ClickInfo, since no AdLoadBean reaches the parent
        // constructor.
        params.put("load_type", String.valueOf(clickInfo.getLoadType()));
        params.put("item_pos", clickInfo.getItemPos());
        params.put("type", type);
        params.put("error_msg", clickInfo.getMessage());
        // type must be non-null because equals is called on it. Only type "2" adds msg, holding a
        // RewardItem built from the click's reward type and amount and serialized to JSON.
        if (type.equals(String.valueOf(2))) {
            RewardItem rewardItem = new RewardItem(clickInfo.getRewardType(), clickInfo.getRewardAmount());
            params.put("msg", JsonUtils.toJson(rewardItem));
        }
    }

    @Override
    public int getReportType() {
        return 0;
    }

    @Override
    public int getReportPriority() {
        return 1;
    }

    @Override
    public String getEventId() {
        return "8817000027";
    }
}

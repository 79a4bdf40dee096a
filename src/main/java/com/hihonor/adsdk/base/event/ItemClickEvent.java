package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

import java.util.LinkedHashMap;

/**
 * event for ad item click
 */
public class ItemClickEvent extends BaseEvent {
    /**
     * @param eventInfo customEventParams
     * @param itemPos item position
     * @param clickLocation click location
     * @param area clicked area
     * @param interactiveType interactive type
     * @param sourceId eventSourceId
     * @param callback event callback
     */
    public ItemClickEvent(LinkedHashMap<String, String> eventInfo,
                          int itemPos,
                          int clickLocation,
                          int area,
                          int interactiveType,
                          String sourceId,
                          @NonNull EventCallback callback) {
        super(sourceId, callback);
        // Entries copied from eventInfo come first, so the four fixed keys put after them replace
        // any caller value under the same name. A null eventInfo throws here.
        params.putAll(eventInfo);
        params.put("item_pos", String.valueOf(itemPos));
        // The keys mean something other than the parameter names: clickLocation is sent as
        // click_type and area as click_sub_type.
        params.put("click_type", String.valueOf(clickLocation));
        params.put("type", String.valueOf(interactiveType));
        params.put("click_sub_type", String.valueOf(area));
    }

    /**
     * @param clickInfo clickInfo
     * @param sourceId eventSourceId
     * @param callback event callback
     */
    public ItemClickEvent(ClickInfo clickInfo,
                          String sourceId,
                          @NonNull EventCallback callback) {
        super(sourceId, callback);
        // Position and click type are copied as strings from clickInfo. This form never writes
        // click_sub_type, and it sets type to 1 whatever the click was.
        params.put("item_pos", clickInfo.getPosition());
        params.put("click_type", clickInfo.getClickType());
        params.put("type", String.valueOf(1));
    }

    @Override
    public String getEventId() {
        // Shares nothing with the button click events, which use their own id.
        return  "8817000011";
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

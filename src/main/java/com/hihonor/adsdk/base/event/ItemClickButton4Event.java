/*
 * Builds the material click event for button value "4". The constructor copies the caller's basic
 * material info into params, then adds click position, click type, sub type and the fixed button
 * id. It shares event id 8817000007 with the button 5 and 6 events, which differ only in that
 * button value.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.stat.report.event.model.EventCallback;

import java.util.LinkedHashMap;

/**
 * 物料点击事件（button为4）
 *
 */
public class ItemClickButton4Event extends BaseEvent {
    private final String buttonId = "4";

    /**
     * 构造函数
     *
     * @param basicMaterialInfo 物料基础信息
     * @param itemPos 物料点击位置信息
     * @param clickId 点击类型
     * @param clickSubType 组件点击类型
     * @param slotId 广告位id
     * @param callback 埋点事件回调
     */
    public ItemClickButton4Event(LinkedHashMap<String, String> basicMaterialInfo, int itemPos,
            int clickId, int clickSubType, String slotId, @NonNull EventCallback callback) {
        super(slotId, callback);
        // Material info is copied first, so the keys written below it take precedence for
        // item_pos, click_type, click_sub_type and button.
        this.params.putAll(basicMaterialInfo);
        this.params.put("item_pos", String.valueOf(itemPos));
        this.params.put("click_type", String.valueOf(clickId));
        this.params.put("click_sub_type", String.valueOf(clickSubType));
        this.params.put("button", buttonId);
    }

    @Override
    public String getEventId() {
        return "8817000007";
    }

    @Override
    public int getEventType() {
        return 0;
    }

    @Override
    public int getSendType() {
        return 1;
    }
}

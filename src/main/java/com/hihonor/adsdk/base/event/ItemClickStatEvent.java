package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.stat.report.event.model.EventCallback;

import java.util.LinkedHashMap;

/**
 * 物料点击事件
 *
 */
public class ItemClickStatEvent extends BaseEvent {
    /**
     * 构造函数
     *
     * @param basicMaterialInfo 物料基础信息
     * @param itemPos 物料位置信息
     * @param clickType 点击类型
     * @param clickSubType 点击子类型
     * @param slotId 广告位id
     * @param callback 事件回调
     */
    public ItemClickStatEvent(LinkedHashMap<String, String> basicMaterialInfo, int itemPos, int clickType, int clickSubType,
            String slotId, @NonNull EventCallback callback) {
        super(slotId, callback);
        // The material info is copied first, so item_pos, click_type and click_sub_type written
        // after it replace any same-named keys. A null map throws.
        this.params.putAll(basicMaterialInfo);
        // Ints are stored as decimal strings: itemPos 3 becomes "3".
        this.params.put("item_pos", String.valueOf(itemPos));
        this.params.put("click_type", String.valueOf(clickType));
        this.params.put("click_sub_type", String.valueOf(clickSubType));
    }

    /**
     * 构造函数
     *
     * @param clickInfo 点击数据
     * @param slotId 广告位id
     * @param callback 事件回调
     */
    public ItemClickStatEvent(ClickInfo clickInfo, String slotId, @NonNull EventCallback callback) {
        // This overload sets no click_sub_type. A null clickInfo throws.
        super(slotId, callback);
        // Values go in as ClickInfo holds them; a null is kept as a null value in the map.
        this.params.put("item_pos", clickInfo.getItemPos());
        this.params.put("click_type", clickInfo.getClickType());
    }

    @Override
    public String getEventId() {
        // Both overloads report under this event id.
        return "8817000009";
    }

    @Override
    public int getEventType() {
        // Same as BaseEvent's default, made explicit for this event.
        return 0;
    }

    @Override
    public int getSendType() {
        // Overrides BaseEvent's default of 0; both constructors share it.
        return 1;
    }
}

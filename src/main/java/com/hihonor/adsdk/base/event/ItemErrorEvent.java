package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.stat.report.event.model.EventCallback;

import java.util.LinkedHashMap;

/**
 * 物料错误事件
 *
 */
public class ItemErrorEvent extends BaseEvent {
    /**
     * 构造函数
     *
     * @param basicMaterialInfo 物料基础信息
     * @param itemPos 物料位置信息
     * @param clickErrorCode 点击错误码
     * @param errorMsg 错误信息
     * @param clickId 点击类型
     * @param clickSubType 组件点击类型
     * @param slotId 广告位id
     * @param callback 事件回调
     */
    public ItemErrorEvent(LinkedHashMap<String, String> basicMaterialInfo, int itemPos,
            int clickErrorCode, String errorMsg, int clickId, int clickSubType,
            String slotId, @NonNull EventCallback callback) {
        super(slotId, callback);
        // The material info goes in first; the error and click keys written after it replace any
        // same-named keys.
        this.params.putAll(basicMaterialInfo);
        this.params.put("item_pos", String.valueOf(itemPos));
        this.params.put("error_code", String.valueOf(clickErrorCode));
        // The error message is stored as given, even when null.
        this.params.put("msg", errorMsg);
        this.params.put("click_type", String.valueOf(clickId));
        this.params.put("click_sub_type", String.valueOf(clickSubType));
    }

    /**
     * 构造函数
     *
     * @param clickInfo 点击数据
     * @param slotId 广告位id
     * @param callback 事件回调
     */
    public ItemErrorEvent(ClickInfo clickInfo, String slotId, @NonNull EventCallback callback) {
        // This overload leaves out click_sub_type. A null clickInfo throws.
        super(slotId, callback);
        this.params.put("item_pos", clickInfo.getItemPos());
        this.params.put("error_code", clickInfo.getErrorCode());
        this.params.put("msg", clickInfo.getMsg());
        this.params.put("click_type", clickInfo.getClickType());
    }

    @Override
    public String getEventId() {
        // Both overloads report under this error event id.
        return "8817000010";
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

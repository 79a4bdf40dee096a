/*
 * Shared base for the landing-page events. Each subclass passes slot id and callback through the
 * constructor, then calls fillPageFields to copy a PageStatInfo snapshot into the inherited params
 * under fixed keys.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.stat.report.event.model.EventCallback;
import com.hihonor.adsdk.base.stat.report.event.model.PageStatInfo;

/**
 * 落地页事件基类
 *
 */
public abstract class BaseLandingPageEvent extends BaseEvent {
    /**
     * 构造函数
     *
     * @param slotId 广告位id
     * @param callback 事件回调
     */
    public BaseLandingPageEvent(String slotId, @NonNull EventCallback callback) {
        super(slotId, callback);
    }

    /**
     * Does nothing when pageStatInfo is null, so the event keeps only the entries its subclass
     * added. Otherwise the item position, type, cost time, load URL and both landing page types
     * are copied as returned by the getters.
     */
    public void fillPageFields(PageStatInfo pageStatInfo) {
        if (pageStatInfo != null) {
            params.put("item_pos", pageStatInfo.getItemPos());
            params.put("type", pageStatInfo.getType());
            params.put("cost_time", pageStatInfo.getCostTime());
            params.put("load_url", pageStatInfo.getLoadUrl());
            params.put("landing_page_type", pageStatInfo.getLandingPageType());
            params.put("new_landing_page_type", pageStatInfo.getNewLandingPageType());
            // The three counters are added only when present, so a missing counter leaves its key
            // out instead of writing the string "null".
            if (pageStatInfo.getMainPage() != null) {
                params.put("main_page", String.valueOf(pageStatInfo.getMainPage()));
            }
            if (pageStatInfo.getClickTimes() != null) {
                params.put("click_times", String.valueOf(pageStatInfo.getClickTimes()));
            }
            if (pageStatInfo.getJumpTimes() != null) {
                params.put("jump_times", String.valueOf(pageStatInfo.getJumpTimes()));
            }
            // Unlike the counters, both WeChat version fields are written every time pageStatInfo
            // is non-null.
            params.put("wechat_version", String.valueOf(pageStatInfo.getWechatVersion()));
            params.put("wechat_sdk_version", String.valueOf(pageStatInfo.getWechatSdkVersion()));
        }
    }
}

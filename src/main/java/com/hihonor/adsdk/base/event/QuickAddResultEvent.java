/*
 * Records the result of adding an app to the home screen. The constructor stores the result code,
 * package name, channel info, extra JSON, error code and message in params. It uses an empty slot
 * id and the shared EventHelper callback, and the overrides fix id, event type 0 and send type 1.
 */
package com.hihonor.adsdk.base.event;

import com.hihonor.adsdk.base.stat.report.helper.EventHelper;

/**
 * 桌面应用添加结果上报事件
 *
 */
public class QuickAddResultEvent extends BaseEvent {
    /**
     * 构造函数
     *
     * @param quickAddResultCode 桌面应用添加结果code
     * @param cpPkgName cp包名
     * @param channelInfo 渠道信息
     * @param extraJson extra字段
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    public QuickAddResultEvent(int quickAddResultCode, String cpPkgName, String channelInfo,
                               String extraJson, int errorCode, String errorMsg) {
        super("", EventHelper.getCallback());
        this.params.put("quick_add_result_code", String.valueOf(quickAddResultCode));
        // String arguments are stored as passed. Only the two int codes are converted, so
        // errorCode 0 becomes "0".
        this.params.put("cp_pkg_name", cpPkgName);
        this.params.put("channel_info", channelInfo);
        this.params.put("extra_json", extraJson);
        this.params.put("error_code", String.valueOf(errorCode));
        this.params.put("error_msg", errorMsg);
    }

    @Override
    public int getEventType() {
        return 0;
    }

    @Override
    public int getSendType() {
        return 1;
    }

    @Override
    public String getEventId() {
        return "8817000067";
    }

}

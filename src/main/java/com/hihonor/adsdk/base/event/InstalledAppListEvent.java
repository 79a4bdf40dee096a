/*
 * Reports the installed app list in batches: the constructor fetches the list already split by
 * AppListUtils, and reportInstalledApps sends one report per non-empty batch.
 */
package com.hihonor.adsdk.base.event;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.bean.InstalledAppInfo;
import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;
import com.hihonor.adsdk.base.util.AppListUtils;
import com.hihonor.adsdk.base.util.JsonUtils;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 上报应用已安装列表
 */
public class InstalledAppListEvent extends BaseEvent {
    /**
     * Passed to AppListUtils.getInstalledAppList as the batch size.
     */
    private final int batchSize = 100;

    // 应用安装列表批次
    private List<List<InstalledAppInfo>> installedAppBatches = null;

    public InstalledAppListEvent(Context mContext, String sourceId, @NonNull EventCallback callback) {
        super(sourceId, callback);
        // The list is read once, at construction, so each later report sends this snapshot.
        installedAppBatches = AppListUtils.getInstalledAppList(mContext, batchSize);
    }

    @Override
    public void reportInstalledApps() {
        for (List<InstalledAppInfo> installedAppBatche : installedAppBatches) {
            // Null and empty batches are skipped and produce no report.
            if (installedAppBatche != null && installedAppBatche.size() > 0) {
                // Copying params per batch keeps install_list out of the shared params, so each
                // report carries only its own batch.
                LinkedHashMap<String, String> map = new LinkedHashMap<>(params);
                // With three non-empty batches, three reports go out, each with the same base
                // params plus one JSON batch.
                map.put("install_list", JsonUtils.toJson(installedAppBatche));
                super.report(map);
            }
        }
    }

    @Override
    public String getEventId() {
        return "8817000025";
    }

    @Override
    public int getReportType() {
        return 0;
    }

    @Override
    public int getStatType() {
        return 0;
    }
}

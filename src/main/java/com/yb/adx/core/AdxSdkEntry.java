package com.yb.adx.core;

import android.app.Application;

import java.util.List;

import adinit.AdInitParams;
import kotlin.Pair;

/**
 * Entry point of an ad platform: init with the application and params, then obtain the provider
 * through getAdService.
 */
public interface AdxSdkEntry {

    /**
     * 初始广告平台
     * @param application 应用
     * @param adInitParams 初始化参数
     */
    void init(Application application, AdInitParams adInitParams);

    /**
     * 获取广告服务
     * @return 获取广告服务
     */
    AdxAdProvider getAdService();


    /**
     * 设置广告位列表
     * @param type 类型
     * @param placementId 广告id
     */
    void setPlacementList(String type, List<Pair<String, String>> placementId);

    /**
     * 清理
     */
    void clear();
}

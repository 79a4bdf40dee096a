/*
 * Holds shared constants for the ad test tool: Chinese display labels for six ad kinds, plus
 * nested groups of int codes for promotion purpose, orientation, ad sub type and ad type, and
 * picture and video size labels. AdUnitFragment writes these codes into request beans and
 * BaseAdMaterial compares against them, so a code must keep the same value everywhere it is used.
 */
package com.hihonor.adsdk.tools.ui;

public interface AdBasis {
    String FLOW = "信息流";

    String BANNER = "横幅广告";

    String INTERSTITIAL = "插屏广告";

    String SPLASH = "开屏广告";

    String REWARD = "激励广告";

    String NATIVE = "原生广告";

    interface AD_PROMOTION_PURPOSE {
        // 下载应用
        int APP_POPULARIZE_DOWNLOAD = 0;

        // Web推广
        int WEB_POPULARIZE = 1;

        // 应用推广（直接打开）
        int APP_DIRECT = 2;

        // 迷你应用推广
        int APP_MINI_APP = 3;

        // 快应用推广
        int QUICK_APP_POPULARIZE = 103;
    }

    // 方向
    interface AD_ORIENTATION {
        int VERTICAL = 0;
        int HORIZONTAL = 1;
    }

    /**
     * The codes are not in display order and skip 8. BaseAdMaterial.getSize switches on these
     * exact values, so renumbering one changes which size list it picks.
     */
    interface SUB_TYPE {
        // 大图
        int BIG_PICTURE = 4;
        // 小图
        int SMALL_PICTURE = 5;
        //三小图
        int THREE_PICTURE = 6;
        // Banner 图片
        int BANNER_PICTURE = 7;
        // 应用推荐
        int APP_PICTURE = 10;
        // 开屏（竖版）
        int VERTICAL_OPEN = 9;
        // 信息流视频（横版）
        int HORIZONTAL_VIDEO = 11;
        // 信息流视频（竖版）
        int VERTICAL_VIDEO = 12;
        // 激励视频
        int REWARD_VIDEO = 13;
        // 插屏视频
        int INTERSTITIAL_VIDEO = 14;
        // 插屏图片
        int INTERSTITIAL_PIC = 15;
    }

    /**
     * AdUnitFragment stores these codes as the request type, and BaseAdMaterial compares getAdType
     * against them.
     */
    interface AD_TYPE {
        // 原生广告
        int NATIVE_TYPE = 0;

        // Banner广告
        int BANNER_TYPE = 1;

        // 信息流
        int PIC_TEXT = 2;

        // 开屏广告
        int SPLASH = 3;

        // 激励视频
        int REWARD_VIDEO = 4;

        // 插屏广告
        int INTERSTITIAL = 5;
    }

    interface PICTURE {
        String SIZE_608_608 = "608 x 608";
        String SIZE_258_258 = "258 x 258";
        String SIZE_225_150 = "225 x 150";
        String SIZE_984_422 = "984 x 422";
        String SIZE_1280_720 = "1280 x 720";
        String SIZE_1280_640 = "1280 x 640";
        String SIZE_720_1280 = "720 x 1280";
        String SIZE_984_222 = "984 x 222";
        String SIZE_1080_1920 = "1080 x 1920";
        String SIZE_1080_1620 = "1080 x 1620";

    }

    interface VIDEO {
        String SIZE_1280_720 = "1280 x 720";
        String SIZE_720_1280 = "720 x 1280";
    }

}

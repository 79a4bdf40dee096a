/*
 * Pairs each constant with a string code and a display label, grouped as promotion purposes, ad
 * styles, image and video sizes, and orientation. Codes repeat across groups, so a code alone does
 * not identify one constant: "1" is both POPULARIZE and HORIZONTAL, and "720 x 1280" is both
 * STYLE_SIZE_720_1280 and STYLE_VIDEO_SIZE_720_1280.
 */
package com.hihonor.adsdk.tools.ui.enums;

public enum PROMOTION_PURPOSE {
    /**
     * Codes are strings and are not sequential; QUICK uses 103.
     */
    DOWNLOAD("0", "应用下载"), POPULARIZE("1", "网页推广"), DIRECT("2", "应用直达"), MINI_APP("3", "小程序推广"),QUICK("103", "快应用推广"),

    // 广告样式
    STYLE_BIG_PICTURE("4", "大图文"), STYLE_SMALL_PICTURE("5", "小图文"), STYLE_THREE_PICTURE("6", "三图文"),
    STYLE_BANNER_PICTURE("7", "横幅（Banner）"), STYLE_VERTICAL_OPEN("9", "竖版图片"), STYLE_APP_PICTURE("10", "应用图文"),
    STYLE_HORIZONTAL_VIDEO("11", "横板视频"), STYLE_VERTICAL_VIDEO("12", "竖版视频"), STYLE_REWARD_VIDEO("13", "激励视频"),
    STYLE_INTERSTITIAL_VIDEO("14", "插屏视频"), STYLE_INTERSTITIAL_PIC("15", "插屏图片"),

    /**
     * Size constants use the dimensions as both code and label.
     */
    STYLE_SIZE_225_150("225 x 150", "225 x 150"),
    STYLE_SIZE_258_258("258 x 258", "258 x 258"),
    STYLE_SIZE_608_608("608 x 608", "608 x 608"),
    STYLE_SIZE_720_1280("720 x 1280", "720 x 1280"),
    STYLE_SIZE_984_222("984 x 222", "984 x 222"),
    STYLE_SIZE_984_422("984 x 422", "984 x 422"),
    STYLE_SIZE_1080_1920("1080 x 1920", "1080 x 1920"),
    STYLE_SIZE_1080_1620("1080 x 1620", "1080 x 1620"),
    STYLE_SIZE_1280_640("1280 x 640", "1280 x 640"),
    STYLE_SIZE_1280_720("1280 x 720", "1280 x 720"),

    /**
     * These video sizes share codes with the image sizes above but carry orientation labels
     * instead.
     */
    STYLE_VIDEO_SIZE_720_1280("720 x 1280", "竖版视频"),
    STYLE_VIDEO_SIZE_1280_720("1280 x 720", "横版视频"),

    HORIZONTAL("1", "横向"), VERTICAL("0", "竖向")
    ;

    private final String type;
    private final String description;

    // 私有构造函数
    PROMOTION_PURPOSE(String type, String description) {
        this.type = type;
        this.description = description;
    }

    PROMOTION_PURPOSE(int type, String description) {
        this.type = String.valueOf(type);
        this.description = description;
    }

    // Getter 方法
    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }
}

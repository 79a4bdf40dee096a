/*
 * Holds fixed option tables for an ad test screen and turns them into lists of two-string rows.
 * The constructor fills every table. Each public getter picks one table from getAdType or
 * getAdSubType and passes it to the private getAdInfo, which does the conversion. Those two hooks
 * return PIC_TEXT and BANNER_PICTURE here, and a subclass that overrides them changes which tables
 * are chosen.
 */
package com.hihonor.adsdk.tools.ui;

import com.hihonor.adsdk.tools.ui.enums.PROMOTION_PURPOSE;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdMaterial {
    /**
     * Style tables list the sub type choices offered for each ad type; getStyle picks one of them.
     */
    private PROMOTION_PURPOSE[] style_flow;
    private PROMOTION_PURPOSE[] style_splash;
    private PROMOTION_PURPOSE[] style_reward;
    private PROMOTION_PURPOSE[] style_banner;
    private PROMOTION_PURPOSE[] style_interstitial;
    private PROMOTION_PURPOSE[] adPromotionPurpose;
    private PROMOTION_PURPOSE[] adPromotionPurposeNative;
    /**
     * Size tables, one per sub type, are read by getSize.
     */
    private PROMOTION_PURPOSE[] flow_big;
    private PROMOTION_PURPOSE[] flow_three;
    private PROMOTION_PURPOSE[] flow_small;
    private PROMOTION_PURPOSE[] flow_app_picture;
    private PROMOTION_PURPOSE[] flow_video_land;
    private PROMOTION_PURPOSE[] flow_video_portrait;
    private PROMOTION_PURPOSE[] splash_pic;
    private PROMOTION_PURPOSE[] splash_video_land;
    private PROMOTION_PURPOSE[] splash_video_portrait;
    private PROMOTION_PURPOSE[] reward;
    private PROMOTION_PURPOSE[] interstitial;
    private PROMOTION_PURPOSE[] banner;
    private PROMOTION_PURPOSE[] orientations;

    /**
     * Table order is display order, because getAdInfo keeps it.
     */
    public BaseAdMaterial() {
        adPromotionPurpose = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.DOWNLOAD,
            PROMOTION_PURPOSE.POPULARIZE,
            PROMOTION_PURPOSE.DIRECT,
            PROMOTION_PURPOSE.MINI_APP,
            PROMOTION_PURPOSE.QUICK
        };
        // Native ads get only two of the five purposes, DIRECT then DOWNLOAD.
        adPromotionPurposeNative = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.DIRECT,
            PROMOTION_PURPOSE.DOWNLOAD
        };

        orientations = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.HORIZONTAL,
            PROMOTION_PURPOSE.VERTICAL
        };

        style_splash = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_VERTICAL_OPEN,
            PROMOTION_PURPOSE.STYLE_HORIZONTAL_VIDEO,
            PROMOTION_PURPOSE.STYLE_VERTICAL_VIDEO
        };

        style_flow = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_BIG_PICTURE,
            PROMOTION_PURPOSE.STYLE_SMALL_PICTURE,
            PROMOTION_PURPOSE.STYLE_THREE_PICTURE,
            PROMOTION_PURPOSE.STYLE_APP_PICTURE,
            PROMOTION_PURPOSE.STYLE_HORIZONTAL_VIDEO,
            PROMOTION_PURPOSE.STYLE_VERTICAL_VIDEO
        };

        style_reward = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_REWARD_VIDEO
        };

        style_banner = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_BANNER_PICTURE,

        };

        style_interstitial = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_INTERSTITIAL_VIDEO,
            PROMOTION_PURPOSE.STYLE_INTERSTITIAL_PIC
        };

        banner = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_SIZE_984_422,
            PROMOTION_PURPOSE.STYLE_SIZE_258_258,
            PROMOTION_PURPOSE.STYLE_SIZE_608_608,
            PROMOTION_PURPOSE.STYLE_SIZE_1280_720,
            PROMOTION_PURPOSE.STYLE_SIZE_1280_640
        };

        flow_big = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_SIZE_1280_720,
            PROMOTION_PURPOSE.STYLE_SIZE_984_422
        };

        flow_three = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_SIZE_225_150
        };

        flow_small = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_SIZE_225_150
        };

        flow_app_picture = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_SIZE_258_258
        };

        flow_video_land = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_SIZE_1280_720
        };

        flow_video_portrait = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_SIZE_720_1280
        };

        splash_pic = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_SIZE_1080_1920,
            PROMOTION_PURPOSE.STYLE_SIZE_1080_1620
        };

        splash_video_land = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_SIZE_1280_720
        };

        splash_video_portrait = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_SIZE_720_1280
        };

        reward = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_SIZE_720_1280,
            PROMOTION_PURPOSE.STYLE_SIZE_1280_720
        };

        // The reward and interstitial tables hold the same two sizes, portrait first.
        interstitial = new PROMOTION_PURPOSE[] {
            PROMOTION_PURPOSE.STYLE_SIZE_720_1280,
            PROMOTION_PURPOSE.STYLE_SIZE_1280_720
        };
    }

    public List<String[]> getAdInfo() {
        // Picks the full five-entry purpose table unless getAdType returns NATIVE_TYPE (0). With
        // the default PIC_TEXT (2), the result has five rows.
        PROMOTION_PURPOSE[] dataSource = (getAdType() != AdBasis.AD_TYPE.NATIVE_TYPE) ? adPromotionPurpose : adPromotionPurposeNative;
        return getAdInfo(dataSource);
    }

    public List<String[]> getOrientation() {
        // This is the same for every ad type: two rows, HORIZONTAL then VERTICAL.
        PROMOTION_PURPOSE[] dataSource = orientations;
        return getAdInfo(dataSource);
    }

    public List<String[]> getSize() {
        // Starts as an empty array, so a code that matches no case gives an empty list instead of
        // failing on a null source.
        PROMOTION_PURPOSE[] dataSource = new PROMOTION_PURPOSE[0];
        // With the default sub type BANNER_PICTURE (7), this picks the five banner sizes and gives
        // five rows. HORIZONTAL_VIDEO and VERTICAL_VIDEO pick the flow video tables whatever the
        // ad type is.
        switch (getAdSubType()) {
            case AdBasis.SUB_TYPE.SMALL_PICTURE:
                dataSource = flow_small;
                break;
            case AdBasis.SUB_TYPE.BIG_PICTURE:
                dataSource = flow_big;
                break;
            case AdBasis.SUB_TYPE.THREE_PICTURE:
                dataSource = flow_three;
                break;
            case AdBasis.SUB_TYPE.APP_PICTURE:
                dataSource = flow_app_picture;
                break;
            case AdBasis.SUB_TYPE.HORIZONTAL_VIDEO:
                dataSource = flow_video_land;
                break;
            case AdBasis.SUB_TYPE.VERTICAL_VIDEO:
                dataSource = flow_video_portrait;
                break;
            case AdBasis.SUB_TYPE.BANNER_PICTURE:
                dataSource = banner;
                break;
            case AdBasis.SUB_TYPE.VERTICAL_OPEN:
                dataSource = splash_pic;
                break;
            case AdBasis.SUB_TYPE.REWARD_VIDEO:
                dataSource = reward;
                break;
            // Picture and video interstitials share one size table.
            case AdBasis.SUB_TYPE.INTERSTITIAL_PIC:
            case AdBasis.SUB_TYPE.INTERSTITIAL_VIDEO:
                dataSource = interstitial;
                break;
            default:
                break;
        }
        return getAdInfo(dataSource);
    }

    public List<String[]> getStyle() {
        PROMOTION_PURPOSE[] dataSource;
        int adType = getAdType();
        // Any value not named here, including INTERSTITIAL (5) and NATIVE_TYPE (0), falls to the
        // interstitial styles. The default PIC_TEXT gives the six flow styles.
        switch (adType) {
            case AdBasis.AD_TYPE.REWARD_VIDEO:
                dataSource = style_reward;
                break;
            case AdBasis.AD_TYPE.SPLASH:
                dataSource = style_splash;
                break;
            case AdBasis.AD_TYPE.PIC_TEXT:
                dataSource = style_flow;
                break;
            case AdBasis.AD_TYPE.BANNER_TYPE:
                dataSource = style_banner;
                break;
            default:
                dataSource = style_interstitial;
                break;
        }
        return getAdInfo(dataSource);
    }

    /**
     * Keeps array order and builds one two-element array per entry, with index 0 from getType and
     * index 1 from getDescription. An empty array gives an empty list.
     */
    private List<String[]> getAdInfo(PROMOTION_PURPOSE[] dataSource) {
        List<String[]> list = new ArrayList<>(dataSource.length);
        for (int i = 0; i < dataSource.length; i++) {
            list.add(new String[] {
                dataSource[i].getType(), dataSource[i].getDescription()
            });
        }
        return list;
    }

    /**
     * This hook is read by getSize; overriding it changes which size table is chosen.
     */
    public int getAdSubType() {
        return AdBasis.SUB_TYPE.BANNER_PICTURE;
    }

    /**
     * This hook is read by getAdInfo and getStyle.
     */
    public int getAdType() {
        return AdBasis.AD_TYPE.PIC_TEXT;
    }
}

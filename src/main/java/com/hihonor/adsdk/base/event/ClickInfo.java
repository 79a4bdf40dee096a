package com.hihonor.adsdk.base.event;

/** A click or its failure, as the click events report it. */
public class ClickInfo {
    private String itemPos;
    private String clickType;
    private String type;
    private String message;
    private String errorCode;
    private int loadType;
    private String rewardType;
    private int rewardAmount;

    /**
     * With no setter or constructor here, strings stay null and ints 0 until the fields are
     * filled.
     */
    public String getItemPos() {
        return itemPos;
    }

    /** The item position, under its other name. */
    public String getPosition() {
        return itemPos;
    }

    /**
     * ItemClickStatEvent stores this as it is, so a null stays null in its params.
     */
    public String getClickType() {
        return clickType;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    /** The message, under its other name. */
    public String getMsg() {
        return message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getLoadType() {
        return loadType;
    }

    public String getRewardType() {
        return rewardType;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }
}

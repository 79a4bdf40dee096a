/*
 * Collects the lookup fields one setter at a time, then toJson turns the whole bean into the
 * request body through Gson.
 */
package com.hihonor.adsdk.tools.bean;

import com.hihonor.adsdk.base.util.JsonUtils;

/** The ad-unit lookup request the tools form fills: media, ad type, style, purpose, orientation, size. */
public class ReqBaseBean {
    private String mediaId;
    /**
     * An int, so it is always sent, as 0 when never set.
     */
    private int type;
    /**
     * Boxed fields stay null until set, and Gson by default leaves null fields out, so an unset
     * choice is simply absent from the request.
     */
    private Integer adSpecsType;
    private String purpose;
    private Integer orientation;
    private String width;
    private String height;

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getAdSpecsType() {
        return adSpecsType;
    }

    public void setAdSpecsType(Integer adSpecsType) {
        this.adSpecsType = adSpecsType;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public Integer getOrientation() {
        return orientation;
    }

    public void setOrientation(Integer orientation) {
        this.orientation = orientation;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Serialises every field by name, mediaId included, though it has a setter and no getter.
     */
    public String toJson() {
        return JsonUtils.toJson(this);
    }
}

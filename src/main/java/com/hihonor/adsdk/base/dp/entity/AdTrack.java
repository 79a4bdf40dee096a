package com.hihonor.adsdk.base.dp.entity;

/** A tracking call waiting to be sent: its URL, method and body, and its report state. */
public class AdTrack {
    private String id;
    private String trackUrl;
    private String method;
    private String body;
    private long time;
    private String recordIds;
    private int urlType;
    private int reportState;
    private long reportTime;
    private int reportCnt;

    /** A track's record id is its own id. */
    public String getRecordId() {
        // There is no getId; the id set below is read back here.
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    /**
     * BaseTrackEvent posts only when this is exactly "POST"; any other value, null included, is
     * sent as GET.
     */
    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Null when the event put no __REQ_BODY__.
     */
    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** The record ids of the tracks merged into this one, as a JSON array. */
    public void setRecordIds(String recordIds) {
        this.recordIds = recordIds;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setReportCnt(int reportCnt) {
        this.reportCnt = reportCnt;
    }
}

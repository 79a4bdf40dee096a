/*
 * Collects one ad request's ids, result code, message, data type and key terms for a workflow
 * track body, which TrackAdReqBase carries as its data. Only requestId has a getter; the other
 * fields are set here and not read back.
 */
package com.hihonor.adsdk.base.net.request;

/** One ad request as a workflow track reports it. */
public class TrackAdRequest {
    private String requestId;
    private String mediaRequestId;
    private String adUnitId;
    private String code;
    private String msg;
    private String dataType;
    private String keyTerms;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setMediaRequestId(String mediaRequestId) {
        this.mediaRequestId = mediaRequestId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setKeyTerms(String keyTerms) {
        this.keyTerms = keyTerms;
    }
}

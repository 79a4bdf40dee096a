package com.hihonor.adsdk.base.net.request;

/** The envelope of a workflow track body: scene, ids, SDK version and the request itself. */
public class TrackAdReqBase<T> {
    private String scene;
    private String requestId;
    private String mediaId;
    private String sdkVersion;
    /**
     * The request being reported; AdRequestEvent fixes T to TrackAdRequest.
     */
    private T data;

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setData(T data) {
        this.data = data;
    }
}

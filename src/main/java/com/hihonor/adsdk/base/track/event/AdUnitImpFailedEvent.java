/*
 * Reports an ad unit impression failure. The envelope scene and request id are set first, then a
 * payload with unit id, code, message, data type and key term goes to putRequest for
 * serialization.
 */
package com.hihonor.adsdk.base.track.event;

import com.hihonor.adsdk.base.net.request.TrackAdRequest;

public class AdUnitImpFailedEvent extends WorkflowTrackEvent {
    public AdUnitImpFailedEvent(String adunitid, String requestId,
                                String mediaRequestId, int code, String msg, int dataType, String keyTerm) {
        trackReq.setScene("ADUNIT-IMP-FAILED");
        trackReq.setRequestId(requestId == null ? "" : requestId);
        /*
         * set business param
         */
        TrackAdRequest trackAdRequest = new TrackAdRequest();
        trackAdRequest.setRequestId(requestId == null ? "" : requestId);
        // Unlike the query events, a null media request id is also turned into an empty string
        // here.
        trackAdRequest.setMediaRequestId(mediaRequestId == null ? "" : mediaRequestId);
        trackAdRequest.setAdUnitId(adunitid);
        // Code and data type become decimal text, so -1 gives "-1".
        trackAdRequest.setCode(String.valueOf(code));
        trackAdRequest.setMsg(msg);
        trackAdRequest.setDataType(String.valueOf(dataType));
        trackAdRequest.setKeyTerms(keyTerm);

        putRequest(trackAdRequest);
    }

    @Override
    public int getEventType() {
        // Its own type among the workflow events (35 media failed, 37 cache return, 38 this).
        return 38;
    }
}

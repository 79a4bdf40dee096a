/*
 * Success counterpart of the query-result event, with the same scene and payload fields but a
 * fixed code and message, then serialized by putRequest. Event type 13 tells it apart from 14.
 */
package com.hihonor.adsdk.base.track.event;

import com.hihonor.adsdk.base.net.request.TrackAdRequest;

public class AdQuerySuccessEvent extends WorkflowTrackEvent {
    public AdQuerySuccessEvent(String mediaRequestId,
            String requestid, int dataType, String keyterms) {
        trackReq.setRequestId(requestid == null ? "" : requestid);
        trackReq.setScene("ADS-QRY-RESULT");

        /*
         * set business param
         */
        TrackAdRequest trackAdRequest = new TrackAdRequest();
        trackAdRequest.setRequestId(requestid == null ? "" : requestid);
        trackAdRequest.setMediaRequestId(mediaRequestId);
        // Zero is sent as the text "0". mediaRequestId and keyterms pass through unchanged, null
        // included.
        trackAdRequest.setCode(String.valueOf(0));
        trackAdRequest.setMsg("success");
        trackAdRequest.setDataType(String.valueOf(dataType));
        trackAdRequest.setKeyTerms(keyterms);

        putRequest(trackAdRequest);
    }

    @Override
    public int getEventType() {
        return 13;
    }
}

/*
 * Records a query-result workflow event. The constructor fills the shared envelope, builds the
 * payload from its arguments, then hands it to putRequest, which serializes both into the request
 * body.
 */
package com.hihonor.adsdk.base.track.event;

import com.hihonor.adsdk.base.net.request.TrackAdRequest;

public class AdQueryResultEvent extends WorkflowTrackEvent {
    public AdQueryResultEvent(String code, String msg, String mediaRequestId,
            int type, String requestid, String keyTerms) {
        trackReq.setScene("ADS-QRY-RESULT");
        // A null request id becomes an empty string, both here and in the payload.
        trackReq.setRequestId(requestid == null ? "" : requestid);
        /*
         * set business param
         */
        TrackAdRequest trackAdRequest = new TrackAdRequest();
        trackAdRequest.setRequestId(requestid == null ? "" : requestid);
        trackAdRequest.setMediaRequestId(mediaRequestId);
        trackAdRequest.setCode(code);
        trackAdRequest.setMsg(msg);
        // The type is sent as decimal text, so 2 becomes "2".
        trackAdRequest.setDataType(String.valueOf(type));
        trackAdRequest.setKeyTerms(keyTerms);

        putRequest(trackAdRequest);
    }

    @Override
    public int getEventType() {
        return 14;
    }
}

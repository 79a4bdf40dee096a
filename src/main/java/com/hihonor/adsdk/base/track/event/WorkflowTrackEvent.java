/*
 * Base for workflow events. Subclass constructors fill the trackReq envelope, then putRequest adds
 * the app id, SDK version and payload and stores the JSON body.
 */
package com.hihonor.adsdk.base.track.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.FeatureSwitch;
import com.hihonor.adsdk.base.HnAds;
import com.hihonor.adsdk.base.net.request.TrackAdReqBase;
import com.hihonor.adsdk.base.net.request.TrackAdRequest;
import com.hihonor.adsdk.base.utils.JsonUtils;
import com.hihonor.adsdk.common.log.AdLogger;

import java.util.ArrayList;

/**
 * 流程打点事件数据
 *
 */
public abstract class WorkflowTrackEvent extends BaseTrackEvent {
    private static final String TAG = "WorkFlowTrack";

    /**
     * Created before any subclass constructor body runs, so subclasses can set scene and request
     * id on it first.
     */
    protected TrackAdReqBase<TrackAdRequest> trackReq = new TrackAdReqBase<>();

    public void putRequest(@NonNull TrackAdRequest trackAdRequest) {
        /*
         * set public param
         */
        trackReq.setMediaId(HnAds.get().getCfg().getAppId());
        trackReq.setSdkVersion("1.0.28.301");

        /*
         * set business param
         */
        trackReq.setData(trackAdRequest);

        /*
         * set common param
         */
        ArrayList<TrackAdReqBase<TrackAdRequest>> reqList = new ArrayList<>(1);
        reqList.add(trackReq);
        // The body is a one-element JSON array, serialized now, so envelope changes made after
        // this call are missing from it unless putRequest runs again.
        params.put("__REQ_BODY__", JsonUtils.toJson(reqList));
        params.put("__TRACK_METHOD__", "POST");
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void trackIfEnabled(String adId, String trackUrl) {
        boolean workflowTrackSwitch = FeatureSwitch.workflowTrackSwitch.get();
        AdLogger.i("WorkFlowTrack", "enableTrackReportWorkflow: " + workflowTrackSwitch);
        // When the switch is off, nothing is sent.
        if (!workflowTrackSwitch) {
            return;
        }

        super.trackIfEnabled(adId, trackUrl);
    }
}

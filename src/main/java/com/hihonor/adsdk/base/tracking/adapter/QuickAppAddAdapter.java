/*
 * Merges queued tracks into one POST track sent to the adsKit conversion endpoint. Each track's
 * body is parsed as a JSON array, and its object elements are gathered into one array that becomes
 * the merged body. The record ids of every input track are kept on the merged track as a JSON
 * array string, including ids whose body failed to parse. Empty input, or input with no surviving
 * objects, yields null instead of a list.
 */
package com.hihonor.adsdk.base.tracking.adapter;

import com.hihonor.adsdk.base.dp.entity.AdTrack;
import com.hihonor.adsdk.common.log.AdLogger;
import com.hihonor.adsdk.common.util.ListUtils;
import com.hihonor.adsdk.common.util.id.IdGenerator;
import com.hihonor.adsdk.base.net.config.UrlConfig;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快应用埋点适配器，将多条埋点的body合并为一条上报
 */
public class QuickAppAddAdapter extends TrackAdapter {
    @Override
    public List<AdTrack> mergeTracks(List<AdTrack> adTrackList) {
        AdLogger.info(getName(),
                "QuickAppAddAdapter# merge enter. adTrackList.size = "
                        + ListUtils.size(adTrackList));
        // Null or empty input gives null, not an empty list.
        if (ListUtils.isEmpty(adTrackList)) {
            return null;
        }

        JSONArray mergeJsonArray = mergeBodies(adTrackList);

        // The array is empty when every body was empty, unparsable or held no objects, and no
        // track is built then.
        if (mergeJsonArray.length() <= 0) {
            AdLogger.info(getName(), "QuickAppAddAdapter# merge mergeJsonArray length is 0. ");
            return null;
        }

        long time = System.currentTimeMillis();
        AdTrack mergeAdTrack = new AdTrack();
        mergeAdTrack.setBody(mergeJsonArray.toString());
        mergeAdTrack.setTrackUrl(UrlConfig.getBaseUrl() + "/api/ad-tracking/v1/adsKit-conversion");
        mergeAdTrack.setTime(time);
        // Ids come from all input tracks, not only from those that contributed objects to the
        // body.
        mergeAdTrack.setRecordIds(buildRecordIdsJson(adTrackList));
        // The merged track starts as unreported: state 0, zero attempts, and a report time equal
        // to its creation time.
        mergeAdTrack.setReportState(0);
        mergeAdTrack.setReportTime(time);
        mergeAdTrack.setReportCnt(0);
        mergeAdTrack.setUrlType(2);
        mergeAdTrack.setMethod("POST");
        // The id is generated last, after every other field has been set.
        mergeAdTrack.setId(IdGenerator.generateId(mergeAdTrack));
        return Collections.singletonList(mergeAdTrack);
    }

    @Override
    public void onReportFailCountExceeded(List<AdTrack> overCountTrackList) {
        AdLogger.warn(getName(),
                "Will be have adTrack repay report fail count more than max count.");
    }

    @Override
    public String getName() {
        return "QuickAppAddAdapter";
    }

    @Override
    public int getMergeType() {
        return 2;
    }

    private String buildRecordIdsJson(List<AdTrack> adTrackList) {
        JSONArray jsonArray = new JSONArray();
        for (AdTrack adTrack : adTrackList) {
            jsonArray.put(adTrack.getRecordId());
        }
        return jsonArray.toString();
    }

    private JSONArray mergeBodies(List<AdTrack> adTrackList) {
        AdLogger.info(getName(), "mergeAnyBody enter.");
        JSONArray mergeJsonArray = new JSONArray();
        for (AdTrack adTrack : adTrackList) {
            String trackBody = adTrack.getBody();
            mergeSubBody(mergeJsonArray, trackBody);
        }
        return mergeJsonArray;
    }

    private void mergeSubBody(JSONArray mergeJsonArray, String trackBody) {
        try {
            AdLogger.info(getName(), "mergeSubBody enter. ");
            // A body that is not a JSON array throws JSONException, which is caught below, so that
            // track adds nothing.
            JSONArray subArray = new JSONArray(trackBody);

            if (subArray.length() <= 0) {
                AdLogger.info(getName(), "mergeSubBody parse trackBody json array length is 0. ");
                return;
            }

            for (int i = 0; i < subArray.length(); i++) {
                // optJSONObject gives null for non-object elements such as numbers or nested
                // arrays, so those are skipped; for example, [{"a":1},5] adds one object.
                JSONObject subJsonObj = subArray.optJSONObject(i);
                if (subJsonObj == null) {
                    AdLogger.info(getName(), "mergeSubBody subJsonObj is null continue. ");
                    continue;
                }
                mergeJsonArray.put(subJsonObj);
            }

        } catch (JSONException e) {
            AdLogger.error(getName(), "parse trackBody json array error. " + e.getMessage());
        }
    }
}

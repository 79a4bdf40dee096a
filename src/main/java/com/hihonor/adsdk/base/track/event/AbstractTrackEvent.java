package com.hihonor.adsdk.base.track.event;

import android.text.TextUtils;

import com.hihonor.adsdk.common.utils.EncodeUtils;

/**
 * Global report event parent class
 */
public abstract class AbstractTrackEvent extends BaseTrackEvent {

    /**
     * Build tracking data
     *
     * @param action track action
     * @param code   return code
     * @param msg    message
     * @param ext    extension data, encoded before it is stored
     */
    public void track(int action, int code, String msg, String ext) {
        // A null message is replaced with an empty string so __MSG__ is always present.
        if (msg == null) {
            msg = "";
        }
        if (ext == null) {
            ext = "";
        }
        trackParams.put("__ACTION__", action + "");
        trackParams.put("__CODE__", code + "");
        trackParams.put("__MSG__", msg);
        // An empty ext is left out entirely instead of being stored as an encoded empty value.
        if (!TextUtils.isEmpty(ext)) {
            trackParams.put("__EXT__",
                    EncodeUtils.encode(ext));
        }
        // Records the wall-clock time of this call, so calling track again overwrites it.
        trackParams.put("__TIME__", System.currentTimeMillis() + "");
    }

}

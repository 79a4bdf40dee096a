/*
 * Abstract base for load-related reports that fills the inherited params map from an AdLoadBean.
 * Its getGroupId returns one fixed group id for it and its subclasses, whatever groupId the
 * constructor was given.
 */
package com.hihonor.adsdk.base.analytics.report.event.result;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.event.BaseEvent;
import com.hihonor.adsdk.base.analytics.report.event.callback.EventCallback;
import com.hihonor.adsdk.base.bean.AdLoadBean;

public abstract class AdLoadReport extends BaseEvent {

    public AdLoadReport(AdLoadBean adBean, String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
        // With a null bean only load_type is written, as "-1". The early return leaves
        // render_type, load_action, key_terms and switch_shake absent.
        if (null == adBean) {
            params.put("load_type", String.valueOf(-1));
            return;
        }
        params.put("render_type", String.valueOf(adBean.getRenderType()));
        params.put("load_type", String.valueOf(adBean.getLoadType()));
        params.put("load_action", String.valueOf(adBean.getLoadAction()));
        params.put("key_terms", adBean.getKeyTerms());
        params.put("switch_shake", adBean.getSwitchShake());
    }

    /**
     * Adds no params, so subclasses that use this constructor set every key themselves, including
     * any load_type.
     */
    public AdLoadReport(String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
    }

    @Override
    public String getGroupId() {
        return "900000700";
    }
}

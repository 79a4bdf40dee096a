package com.hihonor.adsdk.tools.interact;

import android.util.Log;

import com.hihonor.adsdk.base.net.config.UrlConfig;
import com.hihonor.adsdk.base.util.JsonUtils;
import com.hihonor.adsdk.tools.bean.ReqBaseBean;
import com.hihonor.adsdk.tools.bean.ResListBean;
import com.hihonor.adsdk.tools.ui.BaseAdMaterial;
import com.hihonor.adsdk.tools.ui.PopupItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The ad-unit form's data: the option lists of a material and the ad-unit lookup on the ads backend. */
public class UnitBaseAC {
    /**
     * One shared client, so calls reuse its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Each {id, text} option becomes an unchecked popup row. */
    public List<PopupItem> getPopItems(List<String[]> options) {
        List<PopupItem> items = new ArrayList<>();
        for (String[] option : options) {
            // Each option must hold at least two entries, the id first and then the text.
            items.add(new PopupItem(option[0], option[1], false));
        }
        return items;
    }

    public List<String[]> getPromotionPurpose(BaseAdMaterial material) {
        // No material gives an empty list rather than null.
        return material == null ? new ArrayList<>() : material.getAdInfo();
    }

    public List<String[]> getStyle(BaseAdMaterial material) {
        return material == null ? new ArrayList<>() : material.getStyle();
    }

    public List<String[]> getOrientation(BaseAdMaterial material) {
        return material == null ? new ArrayList<>() : material.getOrientation();
    }

    public List<String[]> getAdSize(BaseAdMaterial material) {
        return material == null ? new ArrayList<>() : material.getSize();
    }

    /** Blocks while it asks the backend for the ad units that match; null when it gets no answer. */
    public ResListBean getAdUnit(ReqBaseBean req) {
        // The call runs on the calling thread, so keep it off the main thread.
        Request request = new Request.Builder().url(UrlConfig.getBaseUrl() + "/api/ad-tools/v1/ad-units")
                .post(RequestBody.create(req.toJson(), MediaType.get("application/json; charset=utf-8")))
                .build();
        // try-with-resources closes the response and its body on every path.
        try (Response response = CLIENT.newCall(request).execute()) {
            // A non-2xx status or an unparseable body gives null, the same as a network error.
            return response.isSuccessful() ? JsonUtils.fromJson(response.body().string(), ResListBean.class) : null;
        } catch (IOException | RuntimeException e) {
            Log.w("UnitBaseAC", "getAdUnit: " + e.getMessage());
            return null;
        }
    }
}

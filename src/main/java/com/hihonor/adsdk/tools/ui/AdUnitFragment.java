/*
 * Shows a list of ad kinds. When one is tapped, it builds a request bean for that kind and opens
 * ToolsUnitActivity with the bean as JSON. Click handlers are wired in onResume, after the view
 * exists. Every tap goes through onClick, which fills the media id from the SDK config and the
 * type code from AdBasis before jumpActivity sends the bean.
 */
package com.hihonor.adsdk.tools.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.adsdk.base.HnAds;
import com.hihonor.adsdk.tools.R;
import com.hihonor.adsdk.tools.ToolsUnitActivity;
import com.hihonor.adsdk.tools.bean.ReqBaseBean;

public class AdUnitFragment extends Fragment implements View.OnClickListener {
    private final String TAG = "AdUnitFragment";

    /**
     * Returns early if the view is not yet created. Because this runs on every resume, the
     * fragment is set again as each row's listener, which replaces the previous one.
     */
    private void initView() {
        if (getView() == null) {
            Log.i(TAG, "initView, but getView is null");
            return;
        }

        getView().findViewById(R.id.ll_ad_flow).setOnClickListener(this);
        getView().findViewById(R.id.ll_ad_banner).setOnClickListener(this);
        getView().findViewById(R.id.ll_ad_instertitial).setOnClickListener(this);
        getView().findViewById(R.id.ll_ad_reward).setOnClickListener(this);
        getView().findViewById(R.id.ll_ad_open).setOnClickListener(this);
        getView().findViewById(R.id.ll_ad_natve).setOnClickListener(this);
    }

    private void jumpActivity(ReqBaseBean reqBaseBean) {
        Intent intent = new Intent(getActivity(), ToolsUnitActivity.class);
        // The bean travels as a JSON string under the key REQBASEBEAN, so the receiving activity
        // must read that same key.
        intent.putExtra("REQBASEBEAN", reqBaseBean.toJson());
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tools_unit, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void onClick(View v) {
        // A new bean is made per tap, so one click's settings never carry into the next. Only the
        // banner row also sets a spec type (BANNER_PICTURE, 7). For example, tapping the flow row
        // sends type PIC_TEXT, 2, with no spec type set here.
        ReqBaseBean req = new ReqBaseBean();
        req.setMediaId(HnAds.get().getCfg().getAppId());
        if (v.getId() == R.id.ll_ad_banner) {
            req.setType(AdBasis.AD_TYPE.BANNER_TYPE);
            req.setAdSpecsType(AdBasis.SUB_TYPE.BANNER_PICTURE);
        } else if (v.getId() == R.id.ll_ad_flow) {
            req.setType(AdBasis.AD_TYPE.PIC_TEXT);
        } else if (v.getId() == R.id.ll_ad_instertitial) {
            req.setType(AdBasis.AD_TYPE.INTERSTITIAL);
        } else if (v.getId() == R.id.ll_ad_reward) {
            req.setType(AdBasis.AD_TYPE.REWARD_VIDEO);
        } else if (v.getId() == R.id.ll_ad_open) {
            req.setType(AdBasis.AD_TYPE.SPLASH);
        } else if (v.getId() == R.id.ll_ad_natve) {
            req.setType(AdBasis.AD_TYPE.NATIVE_TYPE);
        }
        jumpActivity(req);
    }
}

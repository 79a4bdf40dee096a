/*
 * Defines the contract for a native-ad loader, in which loadAd starts a load for a placement with
 * extra parameters, and isReady and getNativeAdList expose the loaded ads. NativeAdLoadListener
 * carries either the loaded ad list or the failure error.
 */
package com.velrilio.honor;

import android.content.Context;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

public abstract class BaseNativeAdLoader {

    public interface NativeAdLoadListener {
        void onNativeAdLoadSuccess(List<WMNativeAdData> adList);

        void onNativeAdFailToLoad(WMAdapterError error);
    }

    public abstract void loadAd(Context context, String placementId, Map<String,Object> params);

    public abstract boolean isReady();

    public abstract List<WMNativeAdData> getNativeAdList();
}

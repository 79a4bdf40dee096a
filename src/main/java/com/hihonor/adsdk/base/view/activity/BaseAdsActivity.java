/*
 * SDK activities put their setup in onAdsCreate, which runs only after the platform's onCreate has
 * done its own work.
 */
package com.hihonor.adsdk.base.view.activity;

import android.app.Activity;
import android.os.Bundle;

/** The SDK's activities: onCreate hands over to onAdsCreate. */
public abstract class BaseAdsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAdsCreate(savedInstanceState);
    }

    public abstract void onAdsCreate(Bundle savedInstanceState);
}

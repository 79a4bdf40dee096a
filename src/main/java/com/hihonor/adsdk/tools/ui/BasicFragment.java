/*
 * Shows device and SDK details on a read-only screen. onCreateView inflates the layout, and
 * initView fills nine text views from one new DataBaseAC. The values are read once per created
 * view, so they show the state at that moment and change only when the view is created again.
 */
package com.hihonor.adsdk.tools.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.adsdk.tools.R;
import com.hihonor.adsdk.tools.interact.DataBaseAC;

public class BasicFragment extends Fragment {
    private final String TAG = "BasicFragment";

    /**
     * Each id must exist in fragment_tools_basic. A missing id gives null, and the matching
     * setText call below then throws.
     */
    private void initView(View view) {
        TextView sdkVersionTV = view.findViewById(R.id.sdk_version);
        TextView appPackageTV = view.findViewById(R.id.test_app);
        TextView appIDTV = view.findViewById(R.id.app_id);
        TextView appEnvironmentTV = view.findViewById(R.id.environment_value);
        TextView osVersionTV = view.findViewById(R.id.os_version);
        TextView languageTV = view.findViewById(R.id.language_value);
        TextView deviceTypeTV = view.findViewById(R.id.device_type);
        TextView oaidTV = view.findViewById(R.id.oaid_value);
        TextView networkTV = view.findViewById(R.id.network_value);

        // One instance serves all nine reads.
        DataBaseAC dataBaseAC = new DataBaseAC();

        sdkVersionTV.setText(dataBaseAC.getSdkVersion());
        appPackageTV.setText(dataBaseAC.getAppPackage());
        appIDTV.setText(dataBaseAC.getAppId());
        appEnvironmentTV.setText(dataBaseAC.getAppEnvironment());
        osVersionTV.setText(dataBaseAC.getOsVersion());
        languageTV.setText(dataBaseAC.getLanguage());
        deviceTypeTV.setText(dataBaseAC.getDeviceType());
        oaidTV.setText(dataBaseAC.getOaid());
        networkTV.setText(dataBaseAC.getNetwork());
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs before the view is returned, so the text is in place before the fragment
        // shows it.
        View view = inflater.inflate(R.layout.fragment_tools_basic, null);
        initView(view);
        return view;
    }
}

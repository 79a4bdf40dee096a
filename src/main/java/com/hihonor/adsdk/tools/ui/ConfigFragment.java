/*
 * Shows the SDK configuration. onCreateView builds the view, and initView sets two check boxes
 * from a new ConfigBaseAC and wires the permission row. Tapping that row opens a ToolsPopupWindow
 * that lists permission states, anchored at the container view. The boxes show the state read when
 * the view was created.
 */
package com.hihonor.adsdk.tools.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.adsdk.tools.R;
import com.hihonor.adsdk.tools.interact.ConfigBaseAC;

import java.util.ArrayList;
import java.util.List;

public class ConfigFragment extends Fragment {

    private final String TAG = "ConfigFragment";

    /**
     * Both this field and mViewContainer are set in initView before the click listener exists, and
     * showPermissionWindow needs both to be set.
     */
    private ConfigBaseAC mConfigBaseAC;

    private View mViewContainer;

    private void initView(View view) {
        CheckBox sdkInitCheckBox = view.findViewById(R.id.cb_sdk_init);
        CheckBox useMockCheckBox = view.findViewById(R.id.cb_use_mock);
        View permissionLayout = view.findViewById(R.id.permission_layout);
        mViewContainer = view.findViewById(R.id.ll_container);

        mConfigBaseAC = new ConfigBaseAC();
        boolean sdkInit = mConfigBaseAC.isSdkInitialized();
        Log.i(TAG, "isSdkInitialized--->" + sdkInit);
        sdkInitCheckBox.setChecked(sdkInit);

        boolean useMock = mConfigBaseAC.isUseMock();
        Log.i(TAG, "isUseMock--->" + useMock);
        useMockCheckBox.setChecked(useMock);

        // The lambda runs on each tap, so every tap builds a new popup with freshly read
        // permission states.
        permissionLayout.setOnClickListener((v) -> {
            showPermissionWindow();
        });
    }

    private void showPermissionWindow() {
        ToolsPopupWindow toolsPopupWindow = new ToolsPopupWindow(getActivity());
        // Copies the states into a new list, so the popup gets its own list rather than the
        // collection ConfigBaseAC returned.
        List<PopupItem> permissions = new ArrayList<>(mConfigBaseAC.getPermissionsState());
        toolsPopupWindow.showPopupWindowAtBottom(mViewContainer,
                getString(R.string.tools_permissions_config), permissions, false, null);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools_config, null);
        initView(view);
        return view;
    }
}

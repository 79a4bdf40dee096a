package com.hihonor.adsdk.tools.interact;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.hihonor.adsdk.base.HnAds;
import com.hihonor.adsdk.tools.ui.PopupItem;
import com.hihonor.adsdk.tools.util.SPTools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The SDK's global settings as the config page shows them. */
public class ConfigBaseAC {
    /**
     * Read once when this object is made, so HnAds must already hold a context.
     */
    private final Context context = HnAds.get().getContext();

    public boolean isSdkInitialized() {
        // The SDK counts as initialized once a config has been set.
        return HnAds.get().getCfg() != null;
    }

    /** Test loads use the mock ad unit once the ad-unit form has saved one. */
    public boolean isUseMock() {
        // An empty saved unit counts as none.
        return !TextUtils.isEmpty(SPTools.getInstance(context).getString("honor_ad_tools_unit", ""));
    }

    /** Each permission the app asks for, checked when it is granted. */
    public Collection<PopupItem> getPermissionsState() {
        List<PopupItem> items = new ArrayList<>();
        try {
            String[] permissions = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest asks for no permissions.
            for (String permission : permissions == null ? new String[0] : permissions) {
                // The text is the part after the last dot, e.g. android.permission.CAMERA shows
                // CAMERA.
                items.add(new PopupItem(permission, permission.substring(permission.lastIndexOf('.') + 1),
                        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
        }
        return items;
    }
}

/*
 * Handles PermissionX's forward-to-settings step by showing its settings dialog for the denied
 * permissions. The tip text and the button texts come from string resources.
 */
package com.yb.red.util

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.request.ForwardScope
import com.yb.red.R
import com.permissionx.guolindev.callback.ForwardToSettingsCallback

/**
 * 权限被永久拒绝后的提示处理。
 */
internal class PermissionDeniedCallback(private val activity: FragmentActivity) : ForwardToSettingsCallback {
    override fun onForwardToSettings(scope: ForwardScope, deniedList: MutableList<String>) {
        val tip = activity.getString(R.string.permission_tip_content)
        val confirm = activity.getString(R.string.permission_forward)
        val cancel = activity.getString(R.string.permission_cancel)
        scope.showForwardToSettingsDialog(deniedList, tip, confirm, cancel)
    }
}

/*
 * Shows PermissionX's go-to-settings dialog only for denied permissions that are also in the
 * configured list. Nothing is shown if that list is null or if no denied permission matches it.
 */
package com.prinotro.dtllz.viewmodel

import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ForwardScope

class ForwardCallback(
    private val permissions: List<String>?,
    private val message: String,
    private val positiveText: String,
    private val negativeText: String,
) : ForwardToSettingsCallback {

    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        permissions?.let {
            deniedList.filter { item -> item in it }
        }?.takeIf { it.isNotEmpty() }?.let {
            scope.showForwardToSettingsDialog(it, message, positiveText, negativeText)
        }
    }
}

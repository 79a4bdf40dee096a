/*
 * Handles the PermissionX result of the picture request. If every permission was granted, it opens
 * an image picker and sends the returned intent to the view model's handler for Android 10 and
 * later or for earlier versions. If any permission was denied, nothing happens. Debug logs are
 * written only when FlagHolder.flag is set.
 */
package com.prinotro.dtllz.viewmodel

import android.os.Build
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.callback.RequestCallback
import com.yb.basic.util.FlagHolder
import com.yb.basic.util.IntentUtil
import com.yb.common.util.AppRouter

class PermissionResultCallback(
    private val activity: FragmentActivity,
    private val viewModel: FeedbackViewModel,
    private val resultActivity: FragmentActivity,
) : RequestCallback {

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (FlagHolder.flag) {
            Log.d("PermissionUtil", "grantedList=$grantedList, deniedList=$deniedList")
        }
        if (allGranted) {
            AppRouter.openPicker(activity, IntentUtil.createPickImageIntent()) { code, data ->
                if (FlagHolder.flag) {
                    Log.d("Feedback", "resultCode=$code, data=$data")
                }
                // A null intent is ignored. The result code is only logged and never checked.
                if (data != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        viewModel.onSandBoxStorageAfterQ(resultActivity, data)
                    } else {
                        viewModel.onSandBoxStoragePreQ(resultActivity, data)
                    }
                }
            }
        }
    }
}

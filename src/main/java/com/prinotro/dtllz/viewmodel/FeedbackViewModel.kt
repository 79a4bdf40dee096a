/*
 * Runs the feedback screen: it keeps the file names of picked images in a state flow and sends the
 * feedback text together with any uploaded images. pickPicture asks for image-read permission
 * through PermissionX, with RationaleCallback and ForwardCallback showing the dialogs.
 * PermissionResultCallback then opens a picker and passes the returned intent to
 * onSandBoxStorageAfterQ or onSandBoxStoragePreQ, depending on the SDK level. Both handlers decode
 * the image, save it under a time-based file name and append that name to the list. submitFeedback
 * uploads the listed files, if there are any, before it sends the request.
 */
package com.prinotro.dtllz.viewmodel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.prinotro.dtllz.R
import com.prinotro.dtllz.http.HttpApiFeedback
import com.prinotro.dtllz.util.GlobalCore
import com.permissionx.guolindev.PermissionX
import com.yb.basic.util.ImageUtil
import com.yb.basic.util.StorageUtil
import com.yb.basic.util.UriUtil
import com.yb.common.dialog.dismissLoading
import com.yb.common.dialog.showLoading
import com.yb.common.http.core.HttpManager
import com.yb.common.http.request.lazyHttpRequest
import com.yb.common.http.request.request
import com.yb.common.viewmodel.BaseAppViewModel
import app.extensions.logMessage
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList

class FeedbackViewModel(app: Application) : BaseAppViewModel(app) {

    private val api: HttpApiFeedback by lazy {
        HttpManager.createApi(HttpApiFeedback::class.java)
    }

    /**
     * Every change replaces the list with a new copy instead of changing it in place, because a
     * StateFlow only emits when the new value differs from the current one.
     */
    private val _pictureListFlow: MutableStateFlow<MutableList<String>> by lazy {
        MutableStateFlow(mutableListOf())
    }

    val pictureListFlow: StateFlow<List<String>> by lazy {
        _pictureListFlow.asStateFlow()
    }

    /**
     * Returns a read-only snapshot, so callers cannot change the list that the flow holds.
     */
    fun getPictureList(): List<String> {
        return _pictureListFlow.value.toImmutableList()
    }

    /**
     * Used on Android 10 and later. It decodes the bitmap directly from the content URI and
     * compresses it in viewModelScope, with a loading dialog shown from the start of compression.
     * Only the compressed result is saved and listed. It returns silently if the intent has no URI
     * or the URI cannot be decoded.
     */
    internal fun onSandBoxStorageAfterQ(activity: FragmentActivity, intent: Intent) {
        val uri = intent.data ?: return
        val bitmap = UriUtil.toBitmap(activity, uri) ?: return
        ImageUtil.compressByBitmap(
            viewModelScope, bitmap,
            onStart = { activity.showLoading() },
        ) {
            dismissLoading()
            // The current time in milliseconds gives the saved file's name, and that same name
            // becomes the list entry.
            val fileName = StorageUtil.timestampFileName(System.currentTimeMillis())
            ImageUtil.saveBitmap(it, fileName)
            _pictureListFlow.update { flow ->
                ArrayList(flow).apply {
                    add(fileName)
                }
            }
        }
    }

    /**
     * Used before Android 10. It resolves the URI to a file path and loads the bitmap from that
     * path, then saves it right away with no compression and no loading dialog. It returns if no
     * path or bitmap is obtained.
     */
    internal fun onSandBoxStoragePreQ(activity: FragmentActivity, intent: Intent) {
        val uri = intent.data
        val path = UriUtil.toPath(activity, uri) ?: return
        val bitmap = ImageUtil.loadBitmap(path) ?: return
        val fileName = StorageUtil.timestampFileName(System.currentTimeMillis())
        ImageUtil.saveBitmap(bitmap, fileName)
        _pictureListFlow.update { flow ->
            ArrayList(flow).apply {
                add(fileName)
            }
        }
    }

    fun pickPicture(activity: FragmentActivity) {
        // READ_EXTERNAL_STORAGE is requested below Android 13 (TIRAMISU), and READ_MEDIA_IMAGES
        // from 13 on.
        val permissions = arrayOf(
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_EXTERNAL_STORAGE
            } else {
                Manifest.permission.READ_MEDIA_IMAGES
            }
        )
        val content = activity.getString(R.string.permission_storage_description)
        val ok = activity.getString(R.string.permission_authorize)
        val cancel = activity.getString(R.string.permission_cancel)
        // The rationale dialog is shown before the system prompt. Permissions that were denied
        // permanently lead to the settings dialog, and the result callback opens the picker only
        // if everything was granted.
        PermissionX.init(activity).permissions(permissions.toList())
            .onExplainRequestReason(RationaleCallback(content, ok, cancel))
            .explainReasonBeforeRequest()
            .onForwardToSettings(
                ForwardCallback(
                    permissions = permissions.toList(),
                    message = activity.getString(com.yb.basic.R.string.permission_forward_message),
                    positiveText = activity.getString(com.yb.basic.R.string.permission_forward_positive),
                    negativeText = activity.getString(com.yb.basic.R.string.common_cancel)
                )
            )
            .request(PermissionResultCallback(activity, this, activity))

    }

    fun removePicture(path: String) {
        // A new list without the entry, so the StateFlow value changes and collectors are notified.
        _pictureListFlow.update { flow ->
            ArrayList(flow).apply {
                remove(path)
            }
        }
    }

    fun submitFeedback(activity: Activity, content: String, contactMethod: String? = null) {
        viewModelScope.launch {
            // The upload is skipped when no picture was picked, and images then falls back to an
            // empty string. Otherwise each listed name is turned into a File.
            val images = getPictureList().takeIf { it.isNotEmpty() }?.let {
                GlobalCore.uploadFile(
                    "2",
                    "1",
                    it.map(::File).toMutableList()
                )
            } ?: ""
            submitRequest.request(block = {
                api.submitFeedback(content, images, contactMethod)
            }) {
                getString(R.string.hint_submit_succeeded).logMessage()
                // Waits one second after logging the success text before it closes the screen.
                delay(1000L)
                activity.finish()
            }
        }
    }

    /**
     * This is lazy, so it is created on first use inside the launched coroutine, even though it is
     * declared below submitFeedback.
     */
    private val submitRequest by lazyHttpRequest()

}

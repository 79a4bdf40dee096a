/*
 * Keeps its own file-private currentDialog, separate from the loading one, and reuses it on later
 * calls by applying the new cancelable value and showing it if hidden.
 */
package com.yb.common.dialog

import android.content.Context

/**
 * 视频广告项目Loading页
 */

private var currentDialog: VideoAdLoadingDialog? = null

fun dismissVideoAdLoading() {
    if (currentDialog?.isShowing == true) currentDialog?.dismiss()
    currentDialog = null
}

fun Context.showVideoAdLoading(cancelable: Boolean = false) {
    if (currentDialog != null) {
        currentDialog?.updateDialogCancelable(cancelable)
        // 展示对话框
        if (currentDialog?.isShowing == false) {
            currentDialog?.show()
        }
        return
    }
    synchronized(VideoAdLoadingDialog::class) {
        // The registered callback clears the reference, so the next call builds a new dialog.
        VideoAdLoadingDialog(this, cancelable).also { currentDialog = it }.registerDialogCallback {
            currentDialog = null
        }.show()
    }
}

/*
 * Tracks one loading dialog in a file-level reference: showLoading reuses or creates it, and
 * dismissLoading or the dialog's dismiss callback clears it.
 */
package com.yb.common.dialog

import android.content.Context
import androidx.annotation.DrawableRes
import com.yb.common.R

private var currentDialog: LoadingDialog? = null

/**
 * 移除Loading页
 */
fun dismissLoading() {
	try {
		// Exceptions from dismiss are swallowed, and the reference is cleared either way.
		if (currentDialog?.isShowing == true) currentDialog?.dismiss()
	} catch (e: Exception) {

	}
	currentDialog = null
}

/**
 * 展示loading页
 */
fun Context.showLoading(
	@DrawableRes iconResId: Int = R.drawable.icon_loading_ball,
	content: String = getString(com.yb.basic.R.string.common_loading),
	cancelable: Boolean = false
): LoadingDialog {
	if (currentDialog != null) {
		// 如果对话框正在显示则无需处理
		if (currentDialog?.isShowing == true) return currentDialog!!
		currentDialog?.updateLoadingIcon(iconResId)
		currentDialog?.updateLoadingContent(content)
		currentDialog?.setCancelable(cancelable)
		currentDialog?.setCanceledOnTouchOutside(cancelable)
		// 展示对话框
		if (currentDialog?.isShowing == false) {
			currentDialog?.show()
		}
		return currentDialog!!
	}
	synchronized(LoadingDialog::class.java) {
		val loadDialog = LoadingDialog(this, iconResId, content, cancelable)
		loadDialog.registerDialogCallback(onDialogDismiss = {
			currentDialog = null
		})
		currentDialog = loadDialog
		loadDialog.show()
		return loadDialog
	}
}

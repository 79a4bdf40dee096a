/*
 * Shows a loading icon and message, spins the icon when shown, and lets callers swap icon and text
 * while it is open. Icon and text live in mutable fields, so initView and later updates use the
 * same values.
 */
package com.yb.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import com.yb.basic.R
import com.yb.basic.base.BaseAppDialog
import com.yb.common.databinding.DialogLoadingBinding
import com.misano.lib.ktx.animation.startRotateAnim
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 加载loading页
 */
class LoadingDialog(
    context: Context,
    @DrawableRes private var iconResId: Int = com.yb.common.R.drawable.icon_loading_ball,
    private var loadingContent: String = context.getString(com.yb.basic.R.string.common_loading),
    cancelable: Boolean = false
) : BaseAppDialog<DialogLoadingBinding>(context, R.style.CrossFadeDialogStyle, dialogCancelable = cancelable) {

	/**
	 * 更新加载图标
	 */
	fun updateLoadingIcon(@DrawableRes iconResId: Int) {
		// Storing the id as well as setting it keeps the field in step with what the view shows.
		this.iconResId = iconResId
		binding.ivLoadingIcon.setImageResource(this.iconResId)
	}

	override fun initListener() {}

	override val dialogWidthPercent: Float = 0.4f

	override val delayVisibleViewList: List<View>
		get() = listOf()

	override fun initView() {
		binding.ivLoadingIcon.setImageResource(this.iconResId)
		binding.tvLoadingContent.text = loadingContent
	}

	override fun initData() {
		// Makes the dialog cancelable 10000 ms after initData even if it was built with cancelable
		// = false; the coroutine runs in lifecycleScope, so it stops if that lifecycle ends first.
		lifecycleScope.launch {
			delay(10000)
			dialogCancelable = true
		}
	}

	fun updateLoadingContent(content: String) {
		this.loadingContent = content
		binding.tvLoadingContent.text = loadingContent
	}

	override fun onShow(dialog: DialogInterface) {
		super.onShow(dialog)
		binding.ivLoadingIcon.startRotateAnim(0f, 360f, 1000, -1)
	}
}

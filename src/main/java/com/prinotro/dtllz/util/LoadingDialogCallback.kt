/*
 * Provides the app's AdLoadingDialog implementation by forwarding show and dismiss to the common
 * video-ad loading dialog helpers.
 */
package com.prinotro.dtllz.util

import android.app.Activity
import com.yb.common.dialog.dismissVideoAdLoading
import com.yb.common.dialog.showVideoAdLoading
import adservice.AdLoadingDialog

/**
 * App端实现
 * module组件间通信 需实现 模块定义的 AdLoadingDialog 接口
 * */
class LoadingDialogCallback :AdLoadingDialog{
    override fun show(activity: Activity) =  activity.showVideoAdLoading()

    override fun dismiss() = dismissVideoAdLoading()
}

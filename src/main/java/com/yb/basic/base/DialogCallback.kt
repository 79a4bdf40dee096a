/*
 * Receives a dialog's show and dismiss events, each with that dialog.
 */
package com.yb.basic.base

import android.content.DialogInterface

/**
 * 弹窗显示与关闭回调；每个回调只在一次显示/关闭后被调用并移除
 */
interface DialogCallback {
    fun onShow(dialog: DialogInterface)

    fun onDismiss(dialog: DialogInterface)
}

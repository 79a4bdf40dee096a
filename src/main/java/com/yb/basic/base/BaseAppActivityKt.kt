/*
 * Helpers for BaseAppActivity: one routes ivBack clicks to onBackPressedDown, the other sets up
 * edge-to-edge display and the status bar text color.
 */
@file:JvmName("BaseAppActivityKt")

package com.yb.basic.base

import android.view.View
import com.yb.basic.R
import com.misano.lib.ktx.widget.setOnViewClickListener

/** 返回按钮点击交给 onBackPressedDown 处理 */
fun BaseAppActivity<*>.initBackClickListener() = findViewById<View>(R.id.ivBack)?.also {
    // When the layout has no ivBack, nothing is attached and the result is null.
    it.setOnViewClickListener { onBackPressedDown() }
}

/** 全屏页面：状态栏和导航栏透明，状态栏文字颜色随页面设置 */
fun setupStatusBar(activity: BaseAppActivity<*>) {
    ui.ViewPaddingUtils.applyEdgeToEdge(activity)
    ui.ViewPaddingUtils.setStatusBarDarkText(activity, activity.isStatusBarTextDark)
}

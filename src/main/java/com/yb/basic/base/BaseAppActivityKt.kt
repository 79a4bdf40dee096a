@file:JvmName("BaseAppActivityKt")

package com.yb.basic.base

import android.view.View
import com.yb.basic.R
import com.misano.lib.ktx.widget.setOnViewClickListener

/** 返回按钮点击交给 onBackPressedDown 处理 */
fun BaseAppActivity<*>.initBackClickListener() = findViewById<View>(R.id.ivBack)?.also {
    // Null when the layout has no ivBack, in which case nothing is registered.
    it.setOnViewClickListener { onBackPressedDown() }
}

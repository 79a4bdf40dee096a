/*
 * Throttles clicks: beforeAction and afterAction run on every click, but listener runs only when
 * intervalMillis has passed since the last accepted click.
 */
package com.misano.lib.ktx.widget

import android.view.View

interface ThrottledClickListener : View.OnClickListener {
    val intervalMillis: Long
    val listener: (View) -> Unit
    val beforeAction: (View) -> Unit

    //点击事件后处理
    val afterAction: (View) -> Unit
    var lastClickTime: Long

    override fun onClick(v: View) {
        beforeAction.invoke(v)
        val currentTime = System.currentTimeMillis()
        // With 1000 ms, a click 400 ms after the last accepted one is dropped and leaves
        // lastClickTime unchanged.
        if (currentTime - lastClickTime >= intervalMillis) {
            lastClickTime = currentTime
            listener.invoke(v)
        }
        afterAction.invoke(v)
    }
}

package com.misano.lib.ktx.widget

import android.view.View
import android.view.ViewGroup
import h3.ServiceLocator

fun View?.findParentGroup(): ViewGroup? {
    return if (this == null) {
        null
    } else {
        this.parent as? ViewGroup
    }
}


fun View?.removeFromParent() {
    this?.findParentGroup()?.removeView(this)
}

/**
 * Falls back to OnViewClickListenerImpl when the located factory produces null.
 */
fun View.setOnViewClickListener(intervalMillis: Long = 1000L, listener: (View) -> Unit) {
    val block: (View) -> Unit = { listener(it) }
    setOnClickListener(
        ServiceLocator.get(ThrottledClickListener::class.java)
            .create(intervalMillis, block) as ThrottledClickListener?
            ?: OnViewClickListenerImpl(intervalMillis, block)
    )
}

/**
 * 把isSelected的值取反
 */
fun View.toggleSelected() = this.apply { isSelected = !isSelected }

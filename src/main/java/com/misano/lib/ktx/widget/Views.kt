/*
 * Small View helpers for parent lookup, detachment, visibility and selection, plus a throttled
 * click setter that uses the listener built by the ServiceLocator service, or
 * OnViewClickListenerImpl when that gives null.
 */
package com.misano.lib.ktx.widget

import android.view.View
import android.view.ViewGroup
import router.ServiceLocator

fun View?.findParentGroup(): ViewGroup? {
    return if (this == null) {
        null
    } else {
        this.parent as? ViewGroup
    }
}


/**
 * Does nothing when the view is null or has no ViewGroup parent.
 */
fun View?.removeFromParent() {
    this?.findParentGroup()?.removeView(this)
}

@Suppress("UNCHECKED_CAST")
fun <T : View> T.setOnViewClickListener(intervalMillis: Long = 1000L, clickAction: (T) -> Unit) {
    // The unchecked cast back to T holds because the listener is set only on this view.
    val block: (View) -> Unit = { clickAction(it as T) }
    setOnClickListener(
        ServiceLocator.getService(ThrottledClickListener::class.java)
            .create(intervalMillis, block)
            ?: OnViewClickListenerImpl(intervalMillis, block)
    )
}

/**
 * A non-extension form for callers, with the default 1000 ms interval.
 */
fun setOnViewClickListener(view: View, clickAction: (View) -> Unit) = view.setOnViewClickListener(clickAction = clickAction)

/**
 * 把isSelected的值取反
 */
fun View.toggleSelected() = this.apply { isSelected = !isSelected }

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** The throttled click of [setOnViewClickListener], under the name the dialogs use. */
fun <T : View> T.onClick(clickAction: (T) -> Unit) = setOnViewClickListener(clickAction = clickAction)

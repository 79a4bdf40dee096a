/*
 * Default throttled click listener; it keeps its own last click time and passes no-op before and
 * after actions.
 */
package com.misano.lib.ktx.widget

import android.view.View

class OnViewClickListenerImpl(
    override val intervalMillis: Long,
    override val listener: (View) -> Unit
) : ThrottledClickListener {
    override var lastClickTime: Long = 0L // 需在类内部维护状态
    override val beforeAction: (View) -> Unit = { }
    override val afterAction: (View) -> Unit = { }
}

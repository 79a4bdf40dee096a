/*
 * Makes a LinearLayoutManager whose scrollToPosition animates to the target instead of jumping,
 * ending with that item's center on the list's center. Each constructor keeps its context so that
 * every scroll call can build a new CenterSmoothScroller.
 */
package com.yb.basic.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager

class CenterLayoutManager : LinearLayoutManager {
    private val context: Context

    constructor(context: Context) : super(context) {
        this.context = context
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context, orientation, reverseLayout
    ) {
        this.context = context
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.context = context
    }

    override fun scrollToPosition(position: Int) {
        // A new scroller is made per call, so calls made in quick succession each start their own
        // animation toward their own position.
        val scroller: RecyclerView.SmoothScroller = CenterSmoothScroller(context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    /** Scrolls so that the target item's center lands on the center of the list. */
    inner class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
        ): Int {
            // Returns the offset from the item's center to the list's center, ignoring
            // snapPreference. Example: box 0..1000 has center 500 and view 100..300 has center
            // 200, so the result is 300, the distance that moves the item's center onto 500.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
}

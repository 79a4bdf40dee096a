/*
 * A RecyclerView that, once start is called, scrolls down by one step every 30 ms and jumps back
 * to the first item when it reaches the end. A single runnable drives this by reposting itself
 * after each run. start removes any pending copy before posting it again, and detaching from the
 * window removes it, so scrolling stays stopped until start is called again.
 */
package com.prinotro.dtllz.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * @功能：跑马灯列表，[start] 后自动向上滚动，滚到底后回到第一条继续滚动
 */
class MarqueeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** 每一帧滚动 1dp */
    private val scrollStep = resources.displayMetrics.density.roundToInt().coerceAtLeast(1)

    private val scrollTask = object : Runnable {
        override fun run() {
            // A list that fits entirely can scroll neither way, so it stays where it is.
            when {
                // Each frame moves scrollStep pixels, the density rounded and at least 1; for
                // example, density 2.75 gives 3 px.
                canScrollVertically(1) -> scrollBy(0, scrollStep)
                canScrollVertically(-1) -> scrollToPosition(0)
            }
            postDelayed(this, FRAME_MILLIS)
        }
    }

    init {
        // Only when XML has not supplied a layout manager is a vertical LinearLayoutManager used
        // by default.
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(context)
        }
    }

    /** 开始滚动；重复调用只保留一个滚动任务 */
    fun start() {
        removeCallbacks(scrollTask)
        postDelayed(scrollTask, FRAME_MILLIS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollTask)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val FRAME_MILLIS = 30L
    }
}

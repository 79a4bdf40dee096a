/*
 * Checks that MarqueeRecyclerView.start scrolls the list upward on its own and returns to the top
 * at the end. The list is six 50 px rows in a 100 px window. The main looper is driven by hand in
 * 30 ms steps, and the scroll offset is sampled after each step.
 */
package com.prinotro.dtllz.widget

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.dtllz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MarqueeRecyclerViewTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.CommonActivityTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun startScrollsUpAndWrapsToTheFirstRow() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val marquee = MarqueeRecyclerView(activity)
        marquee.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Each row is fixed at 50 px, so six rows make 300 px of content.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                TextView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50) }
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = "row $position"
            }

            override fun getItemCount() = 6
        }
        // Six 50 px rows in a 100 px window: the list can scroll 200 px.
        activity.setContentView(marquee, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100))
        val looper = shadowOf(Looper.getMainLooper())
        // Running the looper once completes layout, so the offset before start is measured at
        // rest.
        looper.idle()
        assertEquals(0, marquee.computeVerticalScrollOffset())

        marquee.start()
        // 300 steps of 30 ms give 9 s of looper time, which is long enough to reach the end and
        // keep going.
        val offsets = (1..300).map {
            looper.idleFor(Duration.ofMillis(30))
            marquee.computeVerticalScrollOffset()
        }
        assertTrue(offsets.first() > 0)
        // View.canScrollVertically stops one pixel short of the end; there it goes back to the top.
        val wrap = (1 until offsets.size).first { offsets[it] < offsets[it - 1] }
        assertEquals(199, offsets[wrap - 1])
        assertEquals(0, offsets[wrap])
        // The scroll does not stop after jumping back to the top.
        assertTrue("scrolls on after the wrap", offsets.last() > 0)
    }
}

/*
 * Checks that BottomNavigationView switches tabs both from code and from taps, reporting each
 * selection with the item and its position. The view is built in a small Host activity that sets
 * CommonActivityTheme before onCreate. Registering items selects the first one at once. The
 * RecyclerView is measured and laid out by hand so that view holders exist to tap.
 */
package com.yb.common.view

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import appcontext.AppContextInit
import com.yb.common.R
import com.yb.common.constant.NavigationTabEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomNavigationViewTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme must be set before super.onCreate so the views created afterwards pick it
            // up.
            setTheme(R.style.CommonActivityTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun tabsSwitchByCodeAndByTap() {
        AppContextInit.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val bar = BottomNavigationView(activity)
        activity.setContentView(bar)
        val picked = mutableListOf<Pair<NavigationTabEnum, Int>>()
        bar.registerNavigationItem(
            NavigationItem(NavigationTabEnum.ANSWER, R.drawable.icon_congratulation_coin, "答题"),
            NavigationItem(NavigationTabEnum.TASK, R.drawable.icon_congratulation_coin, "任务"),
            NavigationItem(NavigationTabEnum.WITHDRAW, R.drawable.icon_congratulation_money, "提现"),
        ).setOnNavigationSelectedCallback { item, position -> picked += item.tab to position }
        // Registering alone reports position 0, with no tap.
        assertEquals(listOf(NavigationTabEnum.ANSWER to 0), picked)

        bar.currentTab = NavigationTabEnum.WITHDRAW
        // Setting currentTab from code reports WITHDRAW at position 2 through the same callback.
        assertEquals(NavigationTabEnum.WITHDRAW to 2, picked.last())

        shadowOf(Looper.getMainLooper()).idle()
        val rv = bar.binding.rvNavigation
        // Measuring and laying out at 1080x200 creates the view holders; without a layout pass,
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 200)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(NavigationTabEnum.TASK to 1, picked.last())
        assertEquals(NavigationTabEnum.TASK, bar.currentTab)
        shadowOf(Looper.getMainLooper()).idle()
        // After the next looper pass, the tapped tab's title is marked selected.
        assertTrue(rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.tvTabTitle).isSelected)
    }
}

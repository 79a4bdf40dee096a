package com.yb.basic.base

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import appcontext.AppContextInit
import com.yb.basic.R
import com.yb.basic.util.ServerTimeHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** A layout with only the back button, built in code. */
class BackBinding(private val root: FrameLayout) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): BackBinding {
            val root = FrameLayout(inflater.context)
            root.addView(ImageView(inflater.context).apply { id = R.id.ivBack })
            if (attach) parent!!.addView(root)
            return BackBinding(root)
        }
    }
}

class CountingActivity : BaseAppActivity<BackBinding>() {
    val calls = mutableListOf<String>()
    override fun initView() { calls += "view" }
    override fun initListener() { calls += "listener" }
    override fun initData() { calls += "data" }
}

class CountingFragment : BaseAppFragment<BackBinding>() {
    var dataCount = 0
    var initViewGot: View? = null
    override fun initView(view: View) { initViewGot = view }
    override fun initData() { dataCount++ }
    override fun initListener() {}
}

/** Test activities are not in the manifest, so they get an AppCompat theme here. */
fun <T : android.app.Activity> org.robolectric.android.controller.ActivityController<T>.themed() =
    apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }

@RunWith(RobolectricTestRunner::class)
class BaseLifecycleTest {

    @Test
    fun activityInflatesBindingLoadsDataOnceAndFinishesOnBack() {
        val controller = Robolectric.buildActivity(CountingActivity::class.java).themed().setup()
        val activity = controller.get()
        assertSame(activity.binding.root, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        controller.pause().resume()
        assertEquals(listOf("view", "listener", "data"), activity.calls)
        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fragmentBindsItsViewAndLoadsDataOnFirstResume() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).themed().setup()
        val fragment = CountingFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertSame(fragment.binding.root, fragment.initViewGot)
        controller.pause().resume()
        assertEquals(1, fragment.dataCount)
    }

    @Test
    fun crossDayJobFiresAtTheNextServerDay() {
        AppContextInit.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(CountingActivity::class.java).themed().setup().get()
        var fired = 0
        activity.startCrossDayUpdate { fired++ }
        val wait = ServerTimeHelper.getMillisToNextDay()
        assertTrue(wait in 1..TimeUnit.DAYS.toMillis(1))
        shadowOf(Looper.getMainLooper()).idleFor(wait - 60_000, TimeUnit.MILLISECONDS)
        assertEquals(0, fired)
        shadowOf(Looper.getMainLooper()).idleFor(120_000, TimeUnit.MILLISECONDS)
        assertEquals(1, fired)
        assertTrue(activity.crossDayUpdateJob!!.isActive)
    }
}

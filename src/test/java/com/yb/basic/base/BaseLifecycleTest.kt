/*
 * Drives the base activity, fragment and dialog classes through Robolectric, using real view
 * bindings from the app as their layouts. Each test builds a host with the themed() helper and
 * moves it through lifecycle steps on the main looper. It then checks the order and count of the
 * init hooks and where the binding's root ends up in the view tree. The dialog test also registers
 * an EventLog on the default EventBus, so the show and dismiss events can be counted alongside the
 * registered callbacks. The later tests call AppContextInit.init with the Robolectric application
 * before building any host.
 */
package com.yb.basic.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import appcontext.AppContextInit
import com.prinotro.dtllz.databinding.ActivityAccountLogoutBinding
import com.prinotro.dtllz.databinding.DialogUnfreezeTipBinding
import com.prinotro.dtllz.databinding.FragmentMineTabBinding
import com.yb.basic.R
import com.yb.basic.util.ServerTimeHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import com.prinotro.dtllz.deviceClock
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The bases, driven through bindings of the app: a screen with a back button, a tab, a dialog. */
class CountingActivity : BaseAppActivity<ActivityAccountLogoutBinding>() {
    /**
     * Records hook names in call order. The test expects each hook exactly once, in view,
     * listener, data order, even after a pause and resume.
     */
    val calls = mutableListOf<String>()
    override fun initView() { calls += "view" }
    override fun initListener() { calls += "listener" }
    override fun initData() { calls += "data" }
}

/**
 * dataCount counts initData runs, so a second resume can be shown not to reload. initViewGot keeps
 * the view handed to initView so it can be compared with the binding root.
 */
class CountingFragment : BaseAppFragment<FragmentMineTabBinding>() {
    var dataCount = 0
    var initViewGot: View? = null
    override fun initView(view: View) { initViewGot = view }
    override fun initData() { dataCount++ }
    override fun initListener() {}
}

/** Test activities are not in the manifest, so they get an AppCompat theme here. */
fun <T : android.app.Activity> org.robolectric.android.controller.ActivityController<T>.themed() =
    apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }

/**
 * Turns on EventBus delivery for the base dialog. It records the key of each received event whose
 * key is not empty.
 */
class PlainDialog(context: android.content.Context) : BaseAppDialog<DialogUnfreezeTipBinding>(context) {
    override val isEventBusEnabled = true
    val received = mutableListOf<String>()
    override fun onMessageEvent(event: BaseEvent<*>) { if (event.eventKey.isNotEmpty()) received += event.eventKey }
    override fun initView() {}
    override fun initListener() {}
    override fun initData() {}
}

/**
 * Formats each event whose data is a String as the event's simple class name, a colon, and the
 * text after the last dot. For example, data ending in ".PlainDialog" on a DialogShownEvent gives
 * "DialogShownEvent:PlainDialog".
 */
class EventLog {
    val events = mutableListOf<String>()

    /**
     * Subscribing to BaseEvent<*> also catches its subclasses, because the default EventBus
     * delivers by event inheritance.
     */
    @org.greenrobot.eventbus.Subscribe
    fun on(event: BaseEvent<*>) {
        if (event.data is String) events += "${event.javaClass.simpleName}:${(event.data as String).substringAfterLast('.')}"
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseLifecycleTest {
    @Before
    fun setUp() = deviceClock()


    @Test
    fun activityInflatesBindingLoadsDataOnceAndFinishesOnBack() {
        val controller = Robolectric.buildActivity(CountingActivity::class.java).themed().setup()
        val activity = controller.get()
        // The binding root must be the direct first child of android.R.id.content, so the base
        // sets the binding itself as the content view.
        assertSame(activity.binding.root, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // A pause and resume cycle must not run the init hooks again; if it did, the list checked
        // next would be longer.
        controller.pause().resume()
        assertEquals(listOf("view", "listener", "data"), activity.calls)
        // ivBack comes from the logout screen's layout, and clicking it must finish the activity.
        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fragmentBindsItsViewAndLoadsDataOnFirstResume() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).themed().setup()
        val fragment = CountingFragment()
        // commitNow attaches the fragment synchronously to the resumed host, so initView has
        // already run when the next line checks it.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertSame(fragment.binding.root, fragment.initViewGot)
        // This is a second resume; dataCount must stay 1, showing that data loads only on the
        // first resume.
        controller.pause().resume()
        assertEquals(1, fragment.dataCount)
    }

    @Test
    fun crossDayJobFiresAtTheNextServerDay() {
        AppContextInit.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(CountingActivity::class.java).themed().setup().get()
        var fired = 0
        activity.startCrossDayUpdate { fired++ }
        // The wait until the next server day must lie between 1 ms and one day.
        val wait = ServerTimeHelper.getMillisToNextDay()
        assertTrue(wait in 1..TimeUnit.DAYS.toMillis(1))
        // idleFor advances the paused main looper's clock. Stopping one minute short must not fire
        // the job, and two more minutes cross the boundary. For example, with wait = 3,600,000 ms
        // the first idle reaches 3,540,000 ms and the second reaches 3,660,000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(wait - 60_000, TimeUnit.MILLISECONDS)
        assertEquals(0, fired)
        shadowOf(Looper.getMainLooper()).idleFor(120_000, TimeUnit.MILLISECONDS)
        assertEquals(1, fired)
        // The job is still active after its first firing.
        assertTrue(activity.crossDayUpdateJob!!.isActive)
    }

    @Test
    fun dialogShowsItsContentAndReportsShowAndDismissOnce() {
        AppContextInit.init(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(CountingActivity::class.java).themed().setup()
        // The log is registered before the dialog exists, so the first show event is caught. It is
        // unregistered near the end so later tests' bus traffic does not reach it.
        val log = EventLog().also { org.greenrobot.eventbus.EventBus.getDefault().register(it) }
        val calls = mutableListOf<String>()
        val dialog = PlainDialog(controller.get())
        // Registered callbacks fire only for the first show and dismiss (see the check near the
        // end), while bus events arrive for every cycle.
        dialog.registerDialogCallback(onDialogShown = { calls += "shown" }, onDialogDismiss = { calls += "dismissed" })
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        // The binding root sits inside the base dialog layout's flContentContainer rather than
        // being the dialog's whole content.
        assertSame(dialog.binding.root.parent, dialog.findViewById<ViewGroup>(com.yb.basic.R.id.flContentContainer))
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Showing the dialog a second time after dismissing it.
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        // shown again, the dialog hears events again
        BaseEvent<Unit>("ping").post()
        // Only "ping" is recorded.
        assertEquals(listOf("ping"), dialog.received)
        // Destroying the host activity dismisses the still-showing dialog, which produces the
        // second dismiss event in the log.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(log)
        // Two callback calls against four logged events: the callbacks run once, while the events
        // come for both cycles.
        assertEquals(listOf("shown", "dismissed"), calls)
        assertEquals(false, dialog.isShowing)
        assertEquals(
            listOf("DialogShownEvent:PlainDialog", "DialogDismissEvent:PlainDialog", "DialogShownEvent:PlainDialog", "DialogDismissEvent:PlainDialog"),
            log.events
        )
    }
}

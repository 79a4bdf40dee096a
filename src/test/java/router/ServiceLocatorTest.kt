/*
 * Exercises ServiceLocator's three uses. Services are registered per interface and alias and made
 * by a factory that receives arguments. Routes map a path to an activity class that starts with
 * the given extras and flags. A build with no path starts a given intent for a result and hands
 * that result to a callback. The routing test calls init with the application before registering
 * its route.
 */
package router

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceLocatorTest {
    interface Greeter {
        fun greet(): String
    }

    class RouteTarget : Activity()

    @Test
    fun findsServicesByTypeAndAlias() {
        /**
         * An empty alias registers the default factory, which getService(...).get() returns.
         */
        ServiceLocator.registerService(Greeter::class.java, "") { object : Greeter { override fun greet() = "hello" } }
        ServiceLocator.registerService(Greeter::class.java, "loud") { args -> object : Greeter { override fun greet() = "HELLO ${args.joinToString()}" } }
        assertEquals("hello", ServiceLocator.getService(Greeter::class.java).get().greet())
        /**
         * create passes its arguments to the factory, so 1 and "x" are joined into "HELLO 1, x".
         */
        assertEquals("HELLO 1, x", ServiceLocator.getService(Greeter::class.java).named("loud").create(1, "x")!!.greet())
        /**
         * An alias with no registration gives null instead of falling back to the default factory.
         */
        assertNull(ServiceLocator.getService(Greeter::class.java).named("quiet").get())
    }

    @Test
    fun routesStartTheirActivityWithExtrasAndFlags() {
        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.init(app)
        ServiceLocator.registerRoute("/test/target", RouteTarget::class.java)
        ServiceLocator.build("/test/target")
            .withString("KEY_WEB_URL", "https://example.test")
            .withInt("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RouteTarget::class.java.name, started.component!!.className)
        assertEquals("https://example.test", started.getStringExtra("KEY_WEB_URL"))
        // Only the CLEAR_TOP bit is compared, because the started intent may carry other flags as
        // well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The flags value is taken out of the extras and set on the intent, so the extra itself is
        // not passed on.
        assertEquals(false, started.hasExtra("router_start_activity_flags"))
    }

    @Test
    fun aPickerReturnsItsResult() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var result: Pair<Int, String?>? = null
        // With a null path and the router_start_activity_via_intent parcelable, that intent is
        // started as it is; here it is a content picker.
        ServiceLocator.build(null)
            .withParcelable("router_start_activity_via_intent", Intent(Intent.ACTION_GET_CONTENT))
            .startForResult(activity) { code, data -> result = code to data?.dataString }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Robolectric delivers the result to the activity, which passes its code and data on to
        // the callback.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.parse("content://picked/1")))
        assertEquals(Activity.RESULT_OK to "content://picked/1", result)
    }
}

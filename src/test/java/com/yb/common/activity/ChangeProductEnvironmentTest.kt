/*
 * Checks the environment switch screen, from picking the debug server to confirming in the
 * follow-up dialog, and the process exit that comes after. A SecurityManager installed only around
 * the confirm click turns System.exit into a recorded status plus an exception. The main looper is
 * idled in a bounded loop until that exit is seen. Afterwards the test checks the stored
 * environment, that a DataStore value written beforehand is gone, and that the activity is
 * finishing.
 */
package com.yb.common.activity

import android.os.Looper
import android.view.View
import appcontext.AppContextInit
import com.misano.library.utils.ActivityLifecycleManager
import com.yb.basic.util.DataStoreUtil
import com.yb.common.R
import com.yb.common.constant.AppConstant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.prinotro.dtllz.deviceClock
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class ChangeProductEnvironmentTest {
    @Before
    fun setUp() = deviceClock()


    /** Stands between the screen and System.exit, so the test JVM lives on to check the result. */
    private class ExitCatcher : SecurityManager() {
        // Holds each status passed to System.exit in call order.
        val exits = mutableListOf<Int>()
        // An empty checkPermission lets every other permission check pass, so only exit is
        // intercepted.
        override fun checkPermission(perm: Permission) {}
        // Records the status, then throws so that System.exit never ends the JVM.
        override fun checkExit(status: Int) {
            exits += status
            throw SecurityException("exit $status")
        }
    }

    @Test
    fun switchingToTheTestServerWipesDataStoresTheFlagAndClosesTheApp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextInit.init(app)
        ActivityLifecycleManager.getInstance().init(app)
        DataStoreUtil.setBoolean("KEY_LEFT_OVER", true)
        val activity = Robolectric.buildActivity(ChangeProductEnvironmentActivity::class.java).setup().get()
        val release = activity.findViewById<View>(R.id.tvHttpRelease)
        val debug = activity.findViewById<View>(R.id.tvHttpDebug)
        assertTrue(release.isSelected)
        debug.performClick()
        assertTrue(debug.isSelected)
        assertFalse(release.isSelected)

        activity.findViewById<View>(R.id.ivOperationConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog()
        val catcher = ExitCatcher()
        // Installed only after the dialog is shown, so only the confirm click and the work it
        // triggers run under it.
        System.setSecurityManager(catcher)
        try {
            confirm.findViewById<View>(R.id.tvOperationConfirm).performClick()
            // Up to 200 rounds of 20 ms, about four seconds. return@repeat only ends the current
            // round, so once an exit is recorded the remaining rounds do nothing.
            repeat(200) {
                if (catcher.exits.isNotEmpty()) return@repeat
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        } finally {
            // Restored in finally, so a failure inside the click does not leave exits blocked for
            // later tests.
            System.setSecurityManager(null)
        }
        // Exactly one exit, with status 0.
        assertEquals(listOf(0), catcher.exits)
        assertFalse(AppConstant.isProductEnvironment())
        assertFalse(runBlocking { DataStoreUtil.getBoolean("KEY_LEFT_OVER", false) })
        assertTrue(activity.isFinishing)
    }
}

/*
 * Runs teenager mode flows through the whole app against its test server. AppHost opens routes,
 * types, taps, runs the looper and reads toasts, the top activity and server requests. Each test
 * first starts the app quietly on its main screen, and AppHost.close runs after every test. The
 * tests cover setting a password typed twice, leaving the mode with the stored password or going
 * to feedback instead, and the tip dialog. After each change the tests check that the server
 * user's teenagerFlag, UserInfoProvider and the KEY_TEENAGER_MODE_SWITCH value in DataStore agree.
 */
package com.yb.teenager

import androidx.core.view.isVisible
import com.prinotro.dtllz.AppHost
import com.prinotro.dtllz.R
import com.prinotro.dtllz.activity.FeedbackActivity
import com.prinotro.dtllz.activity.MainActivity
import com.prinotro.dtllz.quietStartToMain
import com.yb.basic.util.DataStoreUtil
import com.yb.common.interfaces.UserInfoProvider
import com.yb.teenager.activity.TeenagerPasswordActivity
import com.yb.teenager.constant.PasswordMode
import com.yb.teenager.dialog.TeenagerTipDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.ServiceLocator

@RunWith(RobolectricTestRunner::class)
class TeenagerModeTest {

    @After
    fun closeApp() = AppHost.close()

    private fun string(id: Int) = AppHost.app.getString(id)

    /**
     * Reads the switch from DataStore, giving false when it is unset.
     */
    private fun storedSwitch() = runBlocking { DataStoreUtil.getBoolean("KEY_TEENAGER_MODE_SWITCH", false) }

    private fun modeText() = AppHost.find("tvPasswordMode").let { (it as android.widget.TextView).text.toString() }

    @Test
    fun aPasswordTypedTwiceTurnsTheModeOnAndAMismatchAsksAgain() {
        quietStartToMain()
        AppHost.open("/teenager/password")
        // The first entry is the setting stage, and the forget-password link is not visible there.
        assertEquals(string(R.string.teenager_password_mode_setting), modeText())
        assertFalse(AppHost.find(string(R.string.teenager_password_forget))?.isVisible == true)
        AppHost.type("etPasswordInput", "1234")
        // After the first entry, the screen asks for confirmation.
        assertEquals(string(R.string.teenager_password_mode_confirmation), modeText())
        AppHost.type("etPasswordInput", "4321")
        // A mismatch only toasts and sends no turn_on request to the server.
        assertEquals(string(R.string.teenager_password_inconsistent), AppHost.latestToast())
        assertFalse(AppHost.server.requests().contains("/mapi/teenager/turn_on"))
        AppHost.type("etPasswordInput", "1234")
        // Typing the first password again turns the mode on and returns to MainActivity.
        assertTrue(AppHost.runUntil { AppHost.top is MainActivity })
        assertEquals(string(R.string.teenager_mode_turn_on), AppHost.latestToast())
        assertEquals(1, AppHost.server.soleUser()!!["teenagerFlag"].asInt)
        assertTrue(UserInfoProvider.get().isTeenagerMode())
        assertTrue(storedSwitch())
    }

    @Test
    fun exitNeedsTheRightPasswordAndForgettingItOpensFeedback() {
        quietStartToMain()
        // The server user is already in the mode with password 2580, and the local switch is on to
        // match.
        AppHost.server.soleUser()!!.apply { addProperty("teenagerFlag", 1); addProperty("teenagerPassword", "2580") }
        DataStoreUtil.setBoolean("KEY_TEENAGER_MODE_SWITCH", true)
        // Opened in EXIT mode through ServiceLocator, with PasswordMode as a Serializable extra.
        ServiceLocator.build("/teenager/password").withSerializable("KEY_PASSWORD_MODE", PasswordMode.EXIT).start()
        AppHost.run(1_000)
        assertTrue(AppHost.top is TeenagerPasswordActivity)
        assertEquals(string(R.string.teenager_password_title_exit), (AppHost.find("tvTitle") as android.widget.TextView).text)
        AppHost.tap("tvForgetPassword")
        assertTrue(AppHost.top is FeedbackActivity)
        // Closing feedback brings the password screen back on top.
        AppHost.top!!.finish()
        AppHost.run(500)
        // a wrong password is refused by the server and only toasts
        AppHost.type("etPasswordInput", "0000")
        // Waits until the wrong-password toast appears.
        assertTrue(AppHost.runUntil { AppHost.latestToast() == string(R.string.teenager_password_wrong) })
        assertTrue(AppHost.top is TeenagerPasswordActivity)
        // The server flag is still 1 after the wrong password.
        assertEquals(1, AppHost.server.soleUser()!!["teenagerFlag"].asInt)
        AppHost.type("etPasswordInput", "2580")
        assertTrue(AppHost.runUntil { AppHost.top is MainActivity })
        assertEquals(string(R.string.teenager_mode_turn_off), AppHost.latestToast())
        // The right password clears the flag on the server, locally and in DataStore.
        assertEquals(0, AppHost.server.soleUser()!!["teenagerFlag"].asInt)
        assertFalse(UserInfoProvider.get().isTeenagerMode())
        assertFalse(storedSwitch())
    }

    @Test
    fun theTipDialogNamesTheAppAndRunsItsActionOnce() {
        quietStartToMain()
        var runs = 0
        TeenagerTipDialog(AppHost.top!!) { runs++ }.show()
        AppHost.run(500)
        assertTrue(AppHost.texts().last().any { it.contains(string(R.string.app_name)) })
        AppHost.tap("ivOperation")
        assertEquals(1, runs)
        // Tapping ivOperation runs the action exactly once and leaves no dialog shown.
        assertTrue(AppHost.shownDialogs.isEmpty())
    }
}

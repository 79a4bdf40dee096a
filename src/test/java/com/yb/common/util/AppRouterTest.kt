/*
 * Checks AppRouter by calling each open function and reading the intent Robolectric records as the
 * next started activity. The first test maps each route to the screen class it starts. It then
 * checks the web URL extra, the CLEAR_TOP flag on the main route and the tab extra of openMainTab.
 * The second test starts a picker for a result and feeds a result back to the router's callback.
 */
package com.yb.common.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import com.yb.basic.util.IntentUtil
import com.yb.common.constant.NavigationTabEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.prinotro.dtllz.activity.AccountCancellationActivity
import com.prinotro.dtllz.activity.AppTestActivity
import com.prinotro.dtllz.activity.FeedbackActivity
import com.prinotro.dtllz.activity.MainActivity
import com.prinotro.dtllz.activity.MyFriendListActivity
import com.prinotro.dtllz.activity.SettingActivity
import com.prinotro.dtllz.activity.UnfreezeRedPacketActivity
import com.yb.common.activity.WebActivity
import com.yb.withdraw.activity.WithdrawRecordListActivity

@RunWith(RobolectricTestRunner::class)
class AppRouterTest {

    @Test
    fun eachRouteOpensTheAppsScreenWithItsExtras() {
        // the routes are the ones the app registers where it starts
        val app = RuntimeEnvironment.getApplication()
        // Each call is followed at once by nextStartedActivity, which takes that intent off
        // Robolectric's queue, so intents line up with calls by index.
        val opened = listOf(
            { AppRouter.openMain() }, { AppRouter.openUnfreezeRedPacket() }, { AppRouter.openWithdrawRecords() },
            { AppRouter.openWebPage(app, "https://page.example/") }, { AppRouter.openFeedback() }, { AppRouter.openSetting() },
            { AppRouter.openLogout() }, { AppRouter.openInviteFriends() }, { AppRouter.openTest() }
        ).map { open ->
            open()
            shadowOf(app).nextStartedActivity
        }
        assertEquals(listOf(MainActivity::class.java, UnfreezeRedPacketActivity::class.java, WithdrawRecordListActivity::class.java,
            WebActivity::class.java, FeedbackActivity::class.java, SettingActivity::class.java, AccountCancellationActivity::class.java,
            MyFriendListActivity::class.java, AppTestActivity::class.java).map { it.name }, opened.map { it.component!!.className })
        // Index 3 is openWebPage; the URL travels as KEY_WEB_URL, the extra WebActivityTest passes
        // to WebActivity.
        assertEquals("https://page.example/", opened[3].getStringExtra("KEY_WEB_URL"))
        // Masking with the flag checks only that CLEAR_TOP is set, whatever other flags are
        // present.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, opened[0].flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)

        AppRouter.openMainTab(NavigationTabEnum.WITHDRAW)
        val tab = shadowOf(app).nextStartedActivity
        // The tab travels as a Serializable enum under KEY_MAIN_TARGET_INDEX.
        assertEquals(NavigationTabEnum.WITHDRAW, tab.getSerializableExtra("KEY_MAIN_TARGET_INDEX"))
    }

    @Test
    fun thePickerReturnsItsResult() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var picked: Pair<Int, Uri?>? = null
        // The callback receives the result code and the data URI of the returned intent, or null
        // when no intent comes back.
        AppRouter.openPicker(activity, IntentUtil.createPickImageIntent()) { code, data -> picked = code to data?.data }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        // receiveResult is given the same intent that was started, so the result reaches this
        // request's callback.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        assertEquals(Activity.RESULT_OK to Uri.parse("content://media/1"), picked)
    }
}

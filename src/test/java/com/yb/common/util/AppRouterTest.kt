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
import router.ServiceLocator

// Stand-ins for the route targets whose activities join the build in later folders.
class MainTarget : Activity()
class UnfreezeTarget : Activity()
class RecordsTarget : Activity()
class WebTarget : Activity()
class FeedbackTarget : Activity()
class SettingTarget : Activity()
class LogoutTarget : Activity()
class FriendsTarget : Activity()
class TestTarget : Activity()

@RunWith(RobolectricTestRunner::class)
class AppRouterTest {

    @Test
    fun eachRouteOpensItsActivityWithItsExtras() {
        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.init(app)
        val routes = mapOf(
            "/app/main" to MainTarget::class.java, "/app/unfreeze-red-packet" to UnfreezeTarget::class.java,
            "withdraw/record-list" to RecordsTarget::class.java, "/common/web" to WebTarget::class.java,
            "/app/feedback" to FeedbackTarget::class.java, "/app/setting" to SettingTarget::class.java,
            "/app/account-logout" to LogoutTarget::class.java, "/app/invite-friend/friend-list" to FriendsTarget::class.java,
            "/app/test" to TestTarget::class.java
        )
        routes.forEach { (path, target) -> ServiceLocator.registerRoute(path, target) }
        val opened = listOf(
            { AppRouter.openMain() }, { AppRouter.openUnfreezeRedPacket() }, { AppRouter.openWithdrawRecords() },
            { AppRouter.openWebPage(app, "https://page.example/") }, { AppRouter.openFeedback() }, { AppRouter.openSetting() },
            { AppRouter.openLogout() }, { AppRouter.openInviteFriends() }, { AppRouter.openTest() }
        ).map { open ->
            open()
            shadowOf(app).nextStartedActivity
        }
        assertEquals(routes.values.map { it.name }, opened.map { it.component!!.className })
        assertEquals("https://page.example/", opened[3].getStringExtra("KEY_WEB_URL"))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, opened[0].flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)

        AppRouter.openMainTab(NavigationTabEnum.WITHDRAW)
        val tab = shadowOf(app).nextStartedActivity
        assertEquals(NavigationTabEnum.WITHDRAW, tab.getSerializableExtra("KEY_MAIN_TARGET_INDEX"))
    }

    @Test
    fun thePickerReturnsItsResult() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var picked: Pair<Int, Uri?>? = null
        AppRouter.openPicker(activity, IntentUtil.createPickImageIntent()) { code, data -> picked = code to data?.data }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        assertEquals(Activity.RESULT_OK to Uri.parse("content://media/1"), picked)
    }
}

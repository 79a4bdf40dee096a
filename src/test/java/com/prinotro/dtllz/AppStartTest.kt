package com.prinotro.dtllz

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import appconfig.AppConfigHolder
import com.prinotro.dtllz.activity.LauncherActivity
import com.yb.adx.AdxTestEnv
import com.prinotro.dtllz.activity.MainActivity
import com.prinotro.dtllz.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.yb.common.constant.NavigationTabEnum
import com.yb.common.database.getAppDatabase
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.view.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun closeApp() = AppHost.close()

    /**
     * Shared by tests that only need the agreed path, so it fails early unless the launcher is on
     * top.
     */
    private fun agreeProtocol() {
        assertTrue(AppHost.top is LauncherActivity)
        // Three seconds of app time after the tap, then a wait of up to runUntil's default ten
        // seconds. The wait's result is dropped, so a test that needs MainActivity checks top
        // itself.
        AppHost.tap("tvOperationConfirm", 3_000)
        AppHost.runUntil { AppHost.top is MainActivity }
    }

    @Test
    fun firstStartAgreesRegistersAndOpensTheMainScreen() {
        // launch runs three seconds of app time by default, and the protocol dialog is still up
        // then.
        val launcher = AppHost.launch()!!
        // the protocol dialog waits for the user
        assertTrue(AppHost.server.requests().isEmpty())
        assertEquals(1, AppHost.shownDialogs.size)
        agreeProtocol()
        val requests = AppHost.server.requests()
        // Only the two paths are kept and repeats are dropped, so other or repeated requests don't
        // affect the check. The next line compares first occurrences: the global config loads
        // before registering.
        assertEquals(listOf("/mapi/app/global_info", "/mapi/user/register"), requests.filter { it == "/mapi/app/global_info" || it == "/mapi/user/register" }.distinct())
        assertTrue(requests.indexOf("/mapi/app/global_info") < requests.indexOf("/mapi/user/register"))
        assertEquals("800012345", AppConfigHolder.get().serviceQq)
        // The loaded global config is also kept in the app database, counted here straight from
        // its table.
        val cached = getAppDatabase(AppHost.app).openHelper.readableDatabase.query("select count(*) from GlobalConfigBean")
        assertTrue(cached.moveToFirst())
        assertEquals(3, cached.getInt(0))
        // The account the server registered must be the one the app now holds as logged in.
        val user = AppHost.server.soleUser()!!
        assertEquals(user.get("accountCode").asString, UserInfoProvider.get().getUserInfo().accountCode)
        assertTrue(AppHost.top is MainActivity)
        // Moving to the main screen finishes the launcher, and AppHost's loop destroys it.
        assertTrue(launcher.isDestroyed)
    }

    @Test
    fun disagreeingAsksToExitAndExitClosesTheApp() {
        AppHost.launch()
        // Cancel replaces the protocol with an exit prompt whose confirm id is also
        // tvOperationConfirm. Confirming finishes the launcher, so top becomes null.
        AppHost.tap("tvOperationCancel")
        AppHost.tap("tvOperationConfirm")
        assertNull(AppHost.top)
        // The protocol was never agreed, so nothing reached the server.
        assertTrue(AppHost.server.requests().isEmpty())
    }

    @Test
    fun anAuthOnlyUserGoesOnOnlyAfterWeChatAuthorizes() {
        AppHost.server.reset()
        AppHost.launch()
        // Set after launch, because launch resets the server. With status 1, registering stops at
        // the WeChat authorization prompt.
        AppHost.server.newUserRegisterStatus = 1
        AppHost.tap("tvOperationConfirm")
        assertTrue(AppHost.runUntil { AppHost.find("ivAuthOperation") != null })
        assertTrue(AppHost.top is LauncherActivity)
        assertEquals(View.VISIBLE, AppHost.find("ivAuthOperation")!!.visibility)
        assertEquals(AppHost.app.getString(R.string.register_tip_auth), (AppHost.find("tvAuthDesc") as android.widget.TextView).text)

        // without WeChat the authorization fails and the prompt stays
        AppHost.tap("ivAuthOperation")
        // With no WeChat package installed, the app only shows this toast.
        assertEquals(AppHost.app.getString(com.yb.common.R.string.wechat_not_installed), AppHost.latestToast())
        assertTrue(AppHost.top is LauncherActivity)

        // WeChat's part: installed, it receives the request and answers at the app's callback page
        AppHost.installWeChat()
        // A short 500 ms step, so the wait below starts soon. No activity of the app resolves the
        // intent to WeChat's package, so AppHost records it in outside.
        AppHost.tap("ivAuthOperation", 500)
        assertTrue(AppHost.runUntil { AppHost.outside.any { it.component?.packageName == "com.tencent.mm" } })
        // Built apart from AppHost's stack, this stands in for WeChat calling the app's callback
        // page. errCode 0 with a code means the user authorized.
        Robolectric.buildActivity(WXEntryActivity::class.java, Intent()).setup().get()
            .onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code-1" })
        AppHost.runUntil { AppHost.top is MainActivity }
        assertTrue(AppHost.top is MainActivity)
        // Binding WeChat on the server lowers the user's status from 1 to 0.
        assertEquals(0, AppHost.server.soleUser()!!.get("registerStatus").asInt)
    }

    @Test
    fun anInviteOnTheClipboardIsBoundThroughTheServer() {
        val clipboard = AppHost.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // an invite with no phone before its separator is passed over for the next one
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "#invite-register|#来一起答题").apply {
            // The second clip item carries the phone; the first has nothing between its
            // separators.
            addItem(ClipData.Item("#invite-register|13800001111|#来一起答题"))
        })
        AppHost.launch()
        agreeProtocol()
        // Binding happens after registering, so the test waits until the server records the
        // inviter.
        assertTrue(AppHost.runUntil { AppHost.server.soleUser()?.has("inviterPhone") == true })
        assertEquals("13800001111", AppHost.server.soleUser()!!.get("inviterPhone").asString)
    }

    @Test
    fun theMainScreenSwitchesTabsExitsOnTwoBacksAndSelectsTheTabAnIntentNames() {
        AppHost.launch()
        // a user who has withdrawn once, with no home dialogs in the way
        AppHost.server.data().getAsJsonObject("globalInfo").apply { addProperty("withdrawThreshold", 0); remove("gameVo") }
        // Set before the confirm tap, because the register request comes only after agreeing.
        AppHost.server.newUserNewbieFlag = 0
        agreeProtocol()
        // recreated, the screen keeps its one quiz tab
        AppHost.recreate()
        val main = AppHost.top as MainActivity
        // Exactly one quiz fragment, so recreation restored the tab rather than adding another.
        assertEquals(1, main.supportFragmentManager.fragments.count { it.javaClass.simpleName == "AnswerTabFragment" })
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The first window is the activity's. Its last three texts are the bottom bar's labels,
        // and the third selects the withdraw tab.
        assertEquals(listOf("答题", "任务", "提现"), AppHost.texts().first().takeLast(3))
        assertEquals(NavigationTabEnum.ANSWER, bar.currentTab)
        AppHost.tap("提现")
        assertEquals(NavigationTabEnum.WITHDRAW, bar.currentTab)
        AppHost.run(500)
        // AppHost's run marks every raw sound as decoded, so the tab sound can play within these
        // 500 ms.
        assertTrue(shadowOf(AppHost.soundPool()).wasResourcePlayed(R.raw.common_tab))
        assertTrue(main.supportFragmentManager.fragments.any { it.isVisible && it.javaClass.simpleName == "WithdrawTabFragment" })
        // the interstitial int002 was shown: the ad layer reports its show to the ad backend
        assertTrue(AppHost.runUntil {
            AdxTestEnv.server.actionReports().any { it["adSceneKey"].asString == "int002" && it["action"].asString == "SHOW" }
        })

        // bar belongs to the existing main screen, so the check below passes only if that screen
        // takes the intent's tab extra.
        main.startActivity(Intent(main, MainActivity::class.java).putExtra("KEY_MAIN_TARGET_INDEX", NavigationTabEnum.TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        AppHost.run(500)
        assertEquals(NavigationTabEnum.TASK, bar.currentTab)

        // the next day: the user info and the global config are loaded again
        val loads = AppHost.server.requests().count { it == "/mapi/app/global_info" }
        // One day on the test clock; the next second of app time must load the global config
        // exactly once more.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofDays(1))
        AppHost.run(1_000)
        assertEquals(loads + 1, AppHost.server.requests().count { it == "/mapi/app/global_info" })

        // The first back only warns. The second comes one second of app time later, because back
        // runs the looper for 1000 ms, and it finishes the screen.
        AppHost.back()
        assertFalse(main.isFinishing)
        AppHost.back()
        assertTrue(main.isFinishing || main.isDestroyed)
    }
}

package com.prinotro.dtllz.home

import android.media.MediaPlayer
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.prinotro.dtllz.AppHost
import com.prinotro.dtllz.activity.MainActivity
import com.prinotro.dtllz.dialog.WelcomeBannerDialog
import com.prinotro.dtllz.viewmodel.BgmViewModel
import com.yb.adx.AdxTestEnv
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandInAds

/**
 * What the main screen starts by itself: the welcome banner and newbie welfare, the withdraw
 * notifications, the idle-time ads and the background music.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @After
    fun closeApp() {
        // Closes the app between tests, so each test's toMain starts from a fresh launch.
        AppHost.close()
        // The music test raises the ad load delay to 3 s; this puts it back so later tests load at
        // the usual speed.
        StandInAds.loadMillis = StandInAds.LOAD_MILLIS
    }

    /** A fresh start to the main screen; [setUp] changes the servers before the app reads them. */
    private fun toMain(setUp: () -> Unit = {}): MainActivity {
        AppHost.launch()
        setUp()
        // setUp has already run here, so whatever it changed on the servers is in place before
        // this tap leads into the main screen.
        AppHost.tap("tvOperationConfirm")
        // On a timeout the failure message carries the app's description, which shows where the
        // launch stopped.
        check(AppHost.runUntil(60_000) { AppHost.top is MainActivity }) { AppHost.describe() }
        return AppHost.top as MainActivity
    }

    /**
     * Meant for toMain's setUp: the seconds only count if they are on the server before the main
     * screen reads the global info.
     */
    private fun idleAfter(seconds: Int) {
        AppHost.server.newUserNewbieFlag = 0
        AppHost.server.data().getAsJsonObject("globalInfo").addProperty("noOperationSeconds", seconds)
    }

    /**
     * A substring match over every text the app shows, so a text inside a longer one counts too.
     */
    private fun shown(text: String) = AppHost.texts().flatten().any { text in it }

    /**
     * Only SHOW reports to the ad server count, so an ad that loaded but never showed leaves this
     * false.
     */
    private fun adShown(key: String) =
        AdxTestEnv.server.actionReports().any { it["adSceneKey"].asString == key && it["action"].asString == "SHOW" }

    /** The user's finger on the screen, lifted [dy] lower (a swipe up when negative). */
    private fun touch(view: View, dy: Float = 0f) {
        // Both events share the down time t, and the lift comes 100 ms after it.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 300f, 0))
        // Only y changes between down and up, so dy = 0 is a tap and dy = -300 is a 300 px swipe
        // up.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300f, 300f + dy, 0))
    }

    private fun touchScreen() {
        (AppHost.top as MainActivity).window.decorView.let { root -> touch(root) }
        // Gives the app 100 ms to handle the touch before the test goes on.
        AppHost.run(100)
    }

    /** The test page's switch for the idle ads (off by default in this debug build). */
    private fun switchIdleAdsOn() {
        AppHost.open("/app/test")
        // The switch is flipped, not set, so calling this twice turns the idle ads off again.
        AppHost.tap("tvNoOperationAdSwitch")
        AppHost.back()
    }

    @Test
    fun welcomeBannerThenNewbieWelfareReward() {
        // no countdown: only the tap plays the video
        toMain { AppHost.server.data().getAsJsonObject("globalInfo").addProperty("newbieWelfareCountdown", 0) }
        assertTrue(AppHost.runUntil(20_000) { shown("新人福利") })
        // Looks only in the last text group, not in every text on screen.
        assertTrue("0.3元" in AppHost.texts().last())
        // the banner showed the global info's game data and closed itself at the end of its animation
        val banner = ShadowDialog.getShownDialogs().filterIsInstance<WelcomeBannerDialog>().single()
        assertFalse(banner.isShowing)
        assertEquals("已有128000人参与答题", banner.binding.tvJoinCount.text.toString())
        assertEquals("累计提现56000元", banner.binding.tvWithdrawAmount.text.toString())
        assertEquals("提现成功率高于99.2%的同类游戏", banner.binding.tvDescProbability.text.toString())
        // the touch on the button's text lands on the dialog's background under it
        AppHost.tap("ivDialogBg")
        assertTrue(AppHost.runUntil(20_000) { shown("恭喜获得") })
        // the welfare pays what it showed, in its unit
        assertTrue("0.3元" in AppHost.texts().last())
        assertTrue(adShown("rv006"))
        // The reward shows only after an rv006 video was shown and the cash info was requested.
        assertTrue("/mapi/user/cash_info" in AppHost.server.requests())
        assertFalse(shown("新人福利"))
    }

    @Test
    fun withdrawNotificationsFromTheMarquee() {
        toMain { AppHost.server.newUserNewbieFlag = 0 }
        assertTrue(AppHost.runUntil(60_000) { shown("小王") })
        // it leaves by itself after 2.8 s
        AppHost.run(3_500)
        assertFalse(shown("小王"))
        assertTrue(AppHost.runUntil(60_000) { shown("阿梅") })
        // a swipe up sends it away at once
        touch(AppHost.find("viewShadow")!!, dy = -300f)
        AppHost.run(1_000)
        assertFalse(shown("阿梅"))
    }

    @Test
    fun idleAdsAfterNoOperationSeconds() {
        toMain { idleAfter(5) }
        switchIdleAdsOn()
        touchScreen()
        // One idle period shows an int001 interstitial and an rv007 reward video; both must report
        // a show.
        assertTrue(AppHost.runUntil(30_000) { adShown("int001") && adShown("rv007") })
        assertTrue(AppHost.runUntil(20_000) { shown("恭喜获得") })
    }

    @Test
    fun newbieWelfareCountdownPlaysItsVideoUnlessTheUserIsCompliant() {
        toMain()
        assertTrue(AppHost.runUntil(20_000) { shown("新人福利") })
        // no tap: at the end of its countdown the video plays by itself
        assertTrue(AppHost.runUntil(20_000) { shown("恭喜获得") })
        assertTrue(adShown("rv006"))
        // a compliant user's dialog has no countdown and waits for a tap
        toMain { AdxTestEnv.server.setChannel("isCompliance", 1) }
        assertTrue(AppHost.runUntil(20_000) { shown("新人福利") })
        // Ten seconds without a tap: the dialog must still be up and no video may have started.
        AppHost.run(10_000)
        assertTrue(shown("新人福利"))
        assertFalse(shown("观看完整视频"))
    }

    @Test
    fun aTouchRestartsTheIdleWait() {
        toMain { idleAfter(5) }
        switchIdleAdsOn()
        touchScreen()
        // Worked times: touches at 0 s and 3 s with a 5 s idle wait put the ad at 8 s, not 5 s.
        AppHost.run(3_000)
        touchScreen()
        // Nothing in the first 4 s after the second touch; the ad must come within the next 5 s.
        assertFalse(AppHost.runUntil(4_000) { adShown("int001") })
        assertTrue(AppHost.runUntil(5_000) { adShown("int001") })
    }

    @Test
    fun idleAdsStayOffWithTheSwitchOffOrForACompliantUser() {
        val idleAd = { adShown("int001") || adShown("rv007") || shown("观看完整视频") }
        toMain { idleAfter(5) }
        // The switch is never turned on here, so 10 s, twice the idle time, passes without an idle
        // ad.
        touchScreen()
        assertFalse(AppHost.runUntil(10_000, idleAd))
        // The switch is on this time, but a compliant user still gets no idle ad.
        toMain { idleAfter(5); AdxTestEnv.server.setChannel("isCompliance", 1) }
        switchIdleAdsOn()
        touchScreen()
        assertFalse(AppHost.runUntil(10_000, idleAd))
    }

    @Suppress("UNCHECKED_CAST")
    private fun bgm(main: MainActivity): MediaPlayer {
        val model = ViewModelProvider(main)[BgmViewModel::class.java]
        // "player$delegate" is the field Kotlin makes for a `by lazy` property named player;
        // reading value creates the player if it does not exist yet.
        val delegate = BgmViewModel::class.java.getDeclaredField("player\$delegate").apply { isAccessible = true }
        return (delegate.get(model) as Lazy<MediaPlayer>).value
    }

    @Suppress("UNCHECKED_CAST")
    private fun mainController(): ActivityController<MainActivity> {
        val field = AppHost::class.java.getDeclaredField("activities").apply { isAccessible = true }
        // The first controller in AppHost's list that holds a MainActivity.
        return (field.get(AppHost) as List<ActivityController<*>>).first { it.get() is MainActivity } as ActivityController<MainActivity>
    }

    @Test
    fun backgroundMusicLoopsOnMainAndPausesForRewardVideosInTheBackgroundAndWithItsSwitch() {
        val main = toMain()
        val player = bgm(main)
        assertTrue(AppHost.runUntil(10_000) { player.isPlaying })
        assertTrue(player.isLooping)
        // the newbie welfare's video
        assertTrue(AppHost.runUntil(20_000) { shown("新人福利") })
        // the video plays long enough to be seen
        StandInAds.loadMillis = 3_000
        AppHost.tap("ivDialogBg", 0)
        assertTrue(AppHost.runUntil(5_000) { !player.isPlaying })
        assertTrue(shown("Ad (stand-in)"))
        assertTrue(AppHost.runUntil(20_000) { shown("恭喜获得") })
        assertTrue(player.isPlaying)
        // the app in the background
        mainController().pause().stop()
        AppHost.run(500)
        assertFalse(player.isPlaying)
        mainController().restart().resume()
        assertTrue(AppHost.runUntil(5_000) { player.isPlaying })
        // the settings' switch
        AppHost.open("/app/setting")
        // Opening the settings page leaves the music playing; only the switch stops it.
        assertTrue(player.isPlaying)
        AppHost.tap("tvBgmSwitch")
        assertFalse(player.isPlaying)
    }
}

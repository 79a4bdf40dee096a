/*
 * Drives the super-red packet flows under Robolectric through the app's own dialogs. Each test
 * reaches the main screen, sets a flag in the app server's data, taps through the receive-cash
 * dialog, then uses AppHost.runUntil to advance the app until a dialog or text appears. Results
 * are read from three places: the latest shown dialog of a type, the ordered super_red request
 * paths the app server received, and the distinct ad scene keys the ad server recorded. The @After
 * step resets the no-fill set and closes the app, so no test sees another's state.
 */
package com.prinotro.dtllz

import android.Manifest
import android.app.Dialog
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import com.prinotro.dtllz.dialog.LimitedTimeWithdrawDownloadDialog
import com.prinotro.dtllz.dialog.LimitedTimeWithdrawGuideDialog
import com.prinotro.dtllz.dialog.LimitedTimeWithdrawVideoDialog
import com.prinotro.dtllz.dialog.SuperRedExitConfirmDialog
import com.yb.adx.AdxTestEnv
import com.yb.common.dialog.CongratulationAnimDialog
import com.yb.common.dialog.CongratulationRewardDialog
import com.yb.red.dialog.PermissionTipDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInAds

/** The super-red packet from the receive-cash dialog, by the server's flag, through the app's own dialogs. */
@RunWith(RobolectricTestRunner::class)
class SuperRedTest {
    @After
    fun closeApp() {
        // noFill is shared across tests and one test adds a key to it; clearing it lets the next
        // test's ads fill again.
        StandInAds.noFill.clear()
        AppHost.close()
    }

    /**
     * Takes the most recent dialog of type T in AppHost.shownDialogs, or null when there is none,
     * so a test can check that a dialog has gone.
     */
    private inline fun <reified T : Dialog> shown(): T? = AppHost.shownDialogs.filterIsInstance<T>().lastOrNull()
    /**
     * Keeps order and duplicates, so a test can assert the exact call sequence, such as two query
     * calls in a row.
     */
    private fun superRedPaths() = AppHost.server.requests().filter { it.startsWith("/mapi/super_red/") }
    /**
     * distinct collapses the several reports one scene makes, so "in" only asks whether that ad
     * scene ran at all.
     */
    private fun adKeys() = AdxTestEnv.server.actionReports().map { it["adSceneKey"].asString }.distinct()

    /** From the main screen: receive cash, then "multiple" opens the limited-time super-red packet. */
    private fun openSuperRed(flag: String) {
        quietStartToMain()
        // The flag is written after the main screen is up but before the entrance tap. VIDEO_TASK
        // leads to the video dialog and DOWNLOAD_APP to the download dialog.
        AppHost.server.data().getAsJsonObject("superRed").addProperty("flag", flag)
        AppHost.tap("ivReceiveCashEntrance")
        AppHost.tap("tvReceiveMultiple")
    }

    @Test
    fun videoTaskPlaysItsVideosThenClaimsAndShowsTheReward() {
        openSuperRed("VIDEO_TASK")
        val dialog = shown<LimitedTimeWithdrawVideoDialog>()
        // check with AppHost.describe puts the screen's state into the failure message when the
        // dialog is missing.
        check(dialog != null) { AppHost.describe() }
        assertTrue(AppHost.runUntil { AppHost.find("已观看0/2个视频") != null })
        // the auto-play countdown plays each video; the server counts them, then the packet is claimed
        check(AppHost.runUntil(40_000) { shown<CongratulationRewardDialog>() != null }) { AppHost.describe() }
        // The video dialog is gone once the reward dialog has replaced it.
        assertEquals(false, dialog.isShowing)
        // One info call, then one query for each of the two videos, then one receive that claims
        // the packet.
        assertEquals(listOf("/mapi/super_red/info", "/mapi/super_red/query", "/mapi/super_red/query", "/mapi/super_red/receive"), superRedPaths())
        // After the claim, the server's user holds 30 in redPacket.
        assertEquals(30, AppHost.server.soleUser()!!["redPacket"].asInt)
        assertTrue("super001" in adKeys())
    }

    @Test
    fun downloadTaskGoesFromActivationVideoThroughExperienceAndANewInstallToTheReward() {
        // Granted before the dialog opens, so the app may list installed packages for the
        // experience stage.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.QUERY_ALL_PACKAGES)
        openSuperRed("DOWNLOAD_APP")
        check(shown<LimitedTimeWithdrawDownloadDialog>() != null) { AppHost.describe() }
        // the activation video plays after its countdown; the ad's click moves the packet to the experience stage
        assertTrue(AppHost.runUntil { AppHost.find("秒后自动播放视频") != null })
        // Allows up to 15 s for the countdown, the video and its click.
        check(AppHost.runUntil(15_000) { AppHost.find("再体验30秒即可完成") != null }) { AppHost.describe() }
        // Leaves the app for 40 s, so the experience time counts outside it.
        AppHost.leaveApp(40_000)
        check(AppHost.find("再体验20秒即可完成") != null) { AppHost.describe() }
        // the app list looks filtered: the permission tip opens the app's settings
        AppHost.tap("ivOperation", 2_500)
        check(shown<PermissionTipDialog>() != null) { AppHost.describe() }
        AppHost.tap("ivOperation")
        assertNull(shown<PermissionTipDialog>())
        // The tip's button sends an intent out of the app to its details screen in the system
        // settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppHost.outside.last().action)
        // The intent's data names this app's package, for example package:com.prinotro.dtllz.
        assertEquals("package:${AppHost.app.packageName}", AppHost.outside.last().dataString)
        (1..10).forEach { install("com.example.app$it") }
        AppHost.run(2_500)
        install("com.example.experienced")
        check(AppHost.runUntil { shown<CongratulationRewardDialog>() != null }) { AppHost.describe() }
        assertNull(shown<LimitedTimeWithdrawDownloadDialog>())
        // A refresh takes the place of the second query in the video flow.
        assertEquals(listOf("/mapi/super_red/info", "/mapi/super_red/query", "/mapi/super_red/refresh", "/mapi/super_red/receive"), superRedPaths())
    }

    /**
     * Registers a PackageInfo whose ApplicationInfo carries the same package name with the shadow
     * package manager, so the app sees the package as installed.
     */
    private fun install(packageName: String) = shadowOf(AppHost.app.packageManager).installPackage(
        PackageInfo().also { it.packageName = packageName; it.applicationInfo = ApplicationInfo().also { a -> a.packageName = packageName } })

    @Test
    fun aFailedVideoAsksToChangeAndClosingAsksEachOption() {
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.QUERY_ALL_PACKAGES)
        // With no fill for this ad key, the activation video fails, and the exit confirmation
        // opens without a tap.
        StandInAds.noFill += "tb_super_red_101"
        openSuperRed("DOWNLOAD_APP")
        val primary = shown<LimitedTimeWithdrawDownloadDialog>()
        check(primary != null) { AppHost.describe() }
        check(AppHost.runUntil { shown<SuperRedExitConfirmDialog>() != null }) { AppHost.describe() }
        // Picks the change-task option and confirms it; the confirmation closes and the download
        // dialog stays open.
        AppHost.tap("换个任务继续")
        AppHost.tap("ivOperation")
        assertNull(shown<SuperRedExitConfirmDialog>())
        assertTrue(primary.isShowing)
        // The close icon brings the confirmation back, this time with all three options.
        AppHost.tap("ivClose")
        assertNotNull(shown<SuperRedExitConfirmDialog>())
        assertNotNull(AppHost.find("继续提现"))
        assertNotNull(AppHost.find("换个任务继续"))
        // Giving up and confirming closes the confirmation and the download dialog together.
        AppHost.tap("放弃提现")
        AppHost.tap("ivOperation")
        assertNull(shown<SuperRedExitConfirmDialog>())
        assertEquals(false, primary.isShowing)
        // Only the info call was made, because no video played and nothing was queried or claimed.
        assertEquals(listOf("/mapi/super_red/info"), superRedPaths())
    }

    @Test
    fun theDoubtIconExplainsTheSteps() {
        openSuperRed("VIDEO_TASK")
        assertTrue(AppHost.runUntil { AppHost.find("秒后自动播放视频") != null })
        AppHost.tap("ivDoubt")
        check(shown<LimitedTimeWithdrawGuideDialog>() != null) { AppHost.describe() }
        // The guide shows an amount containing 0.3.
        assertNotNull(AppHost.find("0.3"))
        // the auto-play countdown waits while the guide is read
        AppHost.run(8_000)
        assertNotNull(shown<LimitedTimeWithdrawGuideDialog>())
        // After 8 s with the guide open, the server still counts zero finished videos, so the
        // countdown has not fired.
        assertEquals(0, AppHost.server.soleUser()!!.getAsJsonObject("superRed")["completeVideoNum"].asInt)
        // The guide's button closes it.
        AppHost.tap("tvOperation")
        assertNull(shown<LimitedTimeWithdrawGuideDialog>())
    }

    @Test
    fun receiveCashPaysTheVideoRewardAnimatesItAndOpensTheSuperRedItTriggers() {
        quietStartToMain()
        // Video reward entry "4" gets triggerLimitRemitFlag 1, so receiving it also opens the
        // limited-time packet.
        AppHost.server.data().getAsJsonObject("videoRewards").getAsJsonObject("4").addProperty("triggerLimitRemitFlag", 1)
        AppHost.tap("ivReceiveCashEntrance")
        AppHost.tap("ivVideoAdOperation")
        check(AppHost.runUntil { shown<CongratulationRewardDialog>() != null }) { AppHost.describe() }
        // The receive-cash video ran under scene key rv003.
        assertTrue("rv003" in adKeys())
        // That video paid 20 into the user's redPacket.
        assertEquals(20, AppHost.server.soleUser()!!["redPacket"].asInt)
        // the counting animation closes its dialog once it has played
        AppHost.tap("tvDirectReceive", 0)
        check(AppHost.runUntil { shown<CongratulationAnimDialog>() != null }) { AppHost.describe() }
        // flag 1 opens the limited-time packet with ad key super004
        check(AppHost.runUntil { shown<LimitedTimeWithdrawVideoDialog>() != null }) { AppHost.describe() }
        // Only the info call has been made so far; the packet's ad has not yet been queried or
        // claimed.
        assertEquals(listOf("/mapi/super_red/info"), superRedPaths())
        // Allows up to 10 s for the packet's ad scene to report.
        assertTrue(AppHost.runUntil(10_000) { "super004" in adKeys() })
    }
}

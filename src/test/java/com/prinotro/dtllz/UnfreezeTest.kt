/*
 * Tests the unfreeze screen against the server's stored packet. openUnfreeze goes to the main
 * screen, taps the unfreeze entrance and waits until that activity is on top with its amount
 * showing. Each test then reads texts by view name, edits the server's sole user so the next
 * response differs, taps and waits for the screen to follow. The @After step closes the app after
 * every test.
 */
package com.prinotro.dtllz

import android.view.View
import com.prinotro.dtllz.activity.UnfreezeRedPacketActivity
import com.prinotro.dtllz.dialog.LimitedTimeWithdrawVideoDialog
import com.prinotro.dtllz.dialog.UnfreezeTipDialog
import com.yb.adx.AdxTestEnv
import com.yb.common.dialog.CommonRuleDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The unfreeze screen, opened from the main screen, with its packet kept by the server. */
@RunWith(RobolectricTestRunner::class)
class UnfreezeTest {
    @After
    fun closeApp() = AppHost.close()

    private fun openUnfreeze() {
        AppHost.startToMain()
        AppHost.tap("ivUnfreezeEntrance")
        // Waiting for the amount text as well as the activity means the packet data has loaded
        // before any assertion runs.
        check(AppHost.runUntil { AppHost.top is UnfreezeRedPacketActivity && AppHost.find("20元") != null }) { AppHost.describe() }
    }

    /**
     * The cast fails when the named view is missing or is not a TextView.
     */
    private fun text(name: String) = (AppHost.find(name) as android.widget.TextView).text.toString()

    @Test
    fun aVideoThawsPartOfThePacketShowsTheTipAndTheGain() {
        openUnfreeze()
        // The starting state: five views per day with five left, 0% progress, and seven days until
        // the packet expires.
        assertEquals("每日可看5次视频解冻，今日剩余5次", text("tvUnfreezeProgress"))
        assertEquals("0%", text("tvProgress"))
        assertEquals("7天后红包过期", text("tvLeftDays"))
        assertTrue(AppHost.runUntil { AppHost.find("恭喜小李观看") != null })
        // The flag is set on the server before the video, so the balance refresh after the reward
        // carries it.
        AppHost.server.soleUser()!!.addProperty("superRedFlag", 1)
        AppHost.tap("ivOperation")
        check(AppHost.runUntil { AppHost.shownDialogs.any { it is UnfreezeTipDialog } }) { AppHost.describe() }
        assertNotNull(AppHost.find("解冻成功"))
        // The thaw video ran under scene key rv008.
        assertTrue("rv008" in AdxTestEnv.server.actionReports().map { it["adSceneKey"].asString })
        // One video adds 12.5%, and the daily count drops from five to four.
        assertTrue(AppHost.runUntil { AppHost.find("12.5%") != null })
        assertEquals("每日可看5次视频解冻，今日剩余4次", text("tvUnfreezeProgress"))
        // once the progress animation ends, the gain floats up over the bar
        val gain = AppHost.top!!.findViewById<android.widget.TextView>(R.id.tvIncreaseProgress)
        assertTrue(AppHost.runUntil { gain.text.toString() == "+12.5%" })
        AppHost.tap("tvOperation")
        // the reward's balance refresh brings the user's super-red flag: its entrance opens the packet
        assertTrue(AppHost.runUntil { AppHost.find("ivSuperRedEntrance")?.visibility == View.VISIBLE })
        AppHost.tap("ivSuperRedEntrance")
        assertTrue(AppHost.runUntil { AppHost.shownDialogs.any { it is LimitedTimeWithdrawVideoDialog } })
    }

    @Test
    fun theRuleButtonShowsTheUnfreezeRule() {
        openUnfreeze()
        AppHost.tap("tvRule")
        check(AppHost.runUntil { AppHost.shownDialogs.any { it is CommonRuleDialog } }) { AppHost.describe() }
        assertTrue(text("tvContent").contains("每天最多看 5 个视频解冻"))
    }

    @Test
    fun aThawedPacketIsPaidAndTheButtonSaysItIsDone() {
        openUnfreeze()
        // Starting from 87.5, one more 12.5% step reaches 100%, the fully thawed case.
        AppHost.server.soleUser()!!.getAsJsonObject("unfreeze").addProperty("progress", 87.5)
        AppHost.tap("ivOperation")
        check(AppHost.runUntil { AppHost.find("100%") != null }) { AppHost.describe() }
        AppHost.tap("tvOperation")
        // When thawing is complete, the main button is disabled and its text changes.
        assertEquals(false, AppHost.find("ivOperation")!!.isEnabled)
        assertEquals("红包已全部解冻", text("tvOperation"))
    }
}

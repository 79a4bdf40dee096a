/*
 * Checks the task tab through the full app: the daily task rows the server sends, where each row
 * leads, and the receive-coin video. It reuses startAtQuiz, answerRight, shown, adKeys and
 * superRedScene from AnswerTabTest. Rows are tapped by their text. Which super red packet opened
 * is read from the sceneType on the server.
 */
package com.yb.answer

import com.prinotro.dtllz.AppHost
import com.prinotro.dtllz.dialog.LimitedTimeWithdrawVideoDialog
import com.prinotro.dtllz.dialog.ReceiveCashDialog
import com.yb.common.constant.NavigationTabEnum
import com.yb.common.dialog.CongratulationAnimDialog
import com.yb.common.dialog.CongratulationRewardDialog
import com.yb.common.view.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskTabTest {
    @After
    fun closeApp() = AppHost.close()

    @Test
    fun theDailyTasksComeFromTheServerAndEachRowOpensItsTask() {
        startAtQuiz()
        answerRight()
        AppHost.tap("任务")
        check(AppHost.runUntil { AppHost.find("看视频领金币") != null }) { AppHost.describe() }
        // After one right answer the 10-answer task reads 1/10, while the other tasks are still at
        // 0.
        assertTrue(AppHost.texts().first().containsAll(listOf("完成一次限时提现", "0/1", "看视频领金币", "0/5", "答对10题领红包", "1/10", "领取一个超级红包", "0/1")))
        AppHost.tap("看视频领金币")
        check(AppHost.runUntil { shown<CongratulationRewardDialog>() != null }) { AppHost.describe() }
        assertTrue("rv005" in adKeys())
        AppHost.tap("tvDirectReceive")
        // Waits for the counting animation dialog to go away before the next row is tapped. The
        // wait's result is not checked.
        AppHost.runUntil { shown<CongratulationAnimDialog>() == null }
        AppHost.tap("答对10题领红包")
        assertEquals(NavigationTabEnum.ANSWER, AppHost.top!!.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.currentTab)
        assertNotNull(shown<ReceiveCashDialog>())
        AppHost.tap("ivClose")
        AppHost.tap("任务")
        // the super-red row opens the packet of the super-red entrance
        AppHost.tap("领取一个超级红包")
        check(AppHost.runUntil { shown<LimitedTimeWithdrawVideoDialog>() != null }) { AppHost.describe() }
        assertEquals("limited_time_withdraw", superRedScene())
        AppHost.tap("ivClose")
        // This row opens the same dialog as the super red row, but under scene daily_task instead
        // of limited_time_withdraw.
        AppHost.tap("完成一次限时提现")
        check(AppHost.runUntil { shown<LimitedTimeWithdrawVideoDialog>() != null }) { AppHost.describe() }
        assertEquals("daily_task", superRedScene())
    }

    @Test
    fun receiveCoinPlaysItsRewardedVideoThenTheRewardDialogAndAnimation() {
        startAtQuiz()
        AppHost.tap("任务")
        AppHost.tap("ivReceiveCoinOperation")
        check(AppHost.runUntil { shown<CongratulationRewardDialog>() != null }) { AppHost.describe() }
        assertTrue("rv004" in adKeys())
        val user = AppHost.server.soleUser()!!
        // No question has been answered yet, so these totals come from the receive-coin video
        // alone.
        assertEquals(300, user["gold"].asInt)
        assertEquals(20, user["redPacket"].asInt)
        AppHost.tap("tvDirectReceive")
        // the counting animation plays its sound
        assertTrue(AppHost.runUntil { shadowOf(AppHost.soundPool()).wasResourcePlayed(com.prinotro.dtllz.R.raw.money_receive_sound) })
    }
}

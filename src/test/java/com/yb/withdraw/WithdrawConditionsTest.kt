package com.yb.withdraw

import com.prinotro.dtllz.AppHost
import com.prinotro.dtllz.activity.MainActivity
import com.yb.adx.AdxTestEnv
import com.yb.basic.constant.mainScope
import com.yb.common.constant.NavigationTabEnum
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.view.BottomNavigationView
import com.yb.withdraw.dialog.WithdrawConditionTipDialog
import com.yb.withdraw.dialog.WithdrawSequenceTipDialog
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The withdraw button checks Login, BindWeChat, SuperRed, VideoAdNum, ClockNum, AnswerNum, Level, Currency, Opportunity, Sequence in turn. */
@RunWith(RobolectricTestRunner::class)
class WithdrawConditionsTest {
    @After
    fun closeApp() = AppHost.close()

    /**
     * Tier 1 (0.3) carries every requirement. Tier 2 (0.5) is later in order, and tier 3 (1.0) has
     * 0 withdrawals a day.
     */
    private val tiers = """[
        {"id": 1, "type": 1, "withdrawAmount": 30, "dailyNum": 1, "requireSuperRedNum": 1, "requireTodayVideoNum": 1,
         "requireTodayAnswerNum": 1, "requireLevelNum": 2, "requireCurrencyNum": 10000},
        {"id": 2, "type": 1, "withdrawAmount": 50, "dailyNum": 1},
        {"id": 3, "type": 1, "withdrawAmount": 100, "dailyNum": 0}]"""

    /**
     * Each tap waits 1.5 s, so the checks and any dialog can settle.
     */
    private fun withdraw() = AppHost.tap("ivWithdrawOperation", 1_500)

    /**
     * Stays 0 while any condition fails; the launch is asked for only once all of them hold.
     */
    private fun launches() = AppHost.server.requests().count { it == "/mapi/withdraw/launch" }

    /** The condition's tip dialog shows [progress] and [operation] on its button, which is tapped. */
    private fun tip(progress: String, operation: String) {
        // describe() is the failure message, so a timeout shows what was on screen.
        assertTrue(AppHost.describe(), WithdrawTab.until {
            AppHost.shownDialogs.any { it is WithdrawConditionTipDialog } && AppHost.texts().last().containsAll(listOf(progress, operation))
        })
        AppHost.tap("ivOperation", 1_500)
    }

    private fun adShown(key: String) = WithdrawTab.until {
        AdxTestEnv.server.actionReports().any { it["adSceneKey"].asString == key && it["action"].asString == "SHOW" }
    }

    private fun tab() = (AppHost.top as MainActivity).findViewById<BottomNavigationView>(com.prinotro.dtllz.R.id.bottomNavigation).currentTab

    @Test
    fun eachConditionStopsTheWithdrawalWithItsTipAndActionUntilItHolds() {
        // needClock with requireClockNum 1 turns on the ClockNum check, which is otherwise
        // skipped.
        WithdrawTab.open(tiers, mapOf("needClock" to true, "requireClockNum" to 1))

        // SuperRed: its action opens the withdraw super-red task
        withdraw()
        tip("特价红包任务：0/1", "去完成")
        assertTrue(WithdrawTab.until { AppHost.server.requests().contains("/mapi/super_red/info") })
        assertTrue(AppHost.describe(), WithdrawTab.until { AppHost.shownDialogs.any { it.javaClass.simpleName == "LimitedTimeWithdrawVideoDialog" } })
        AppHost.tap("ivClose")
        WithdrawTab.set(mapOf("superRedNum" to 1))
        WithdrawTab.refresh()

        // VideoAdNum: its action plays rv010; the watched video counts on the server
        withdraw()
        tip("观看视频：0/1", "看视频")
        assertTrue(adShown("rv010"))
        assertTrue(WithdrawTab.until { AppHost.find("tvDirectReceive") != null })
        AppHost.tap("tvDirectReceive")
        assertTrue(WithdrawTab.until { AppHost.shownDialogs.none { it is WithdrawConditionTipDialog } })
        // Only waits: the result is ignored, and the reward dialog may already be gone.
        WithdrawTab.until { AppHost.shownDialogs.isEmpty() }
        WithdrawTab.refresh()

        // ClockNum: its action plays the clock video rv009; once it counts the check goes on by itself to AnswerNum
        withdraw()
        tip("完成每日打卡", "看视频")
        assertTrue(adShown("rv009"))
        // No new tap: after the clock video the check continues on its own.
        tip("今日答对题数：0/1", "去答题")
        assertEquals(NavigationTabEnum.ANSWER, tab())
        WithdrawTab.set(mapOf("totalRightAnswer" to 1))
        // The tip's action left for the answer tab, so the withdraw tab is opened again by its
        // label.
        AppHost.tap("提现", 1_500)

        // Level: its action opens the answer tab too
        withdraw()
        tip("当前等级：1/2", "去升级")
        assertEquals(NavigationTabEnum.ANSWER, tab())
        WithdrawTab.set(mapOf("userLevel" to 2))
        AppHost.tap("提现", 1_500)
        WithdrawTab.refresh()

        // Currency: the coins the videos paid are not enough
        withdraw()
        // 300 coins against the 10000 that tier 1 requires. "我知道了" only closes the tip.
        tip("当前金币：300/10000", "我知道了")
        assertTrue(AppHost.shownDialogs.none { it is WithdrawConditionTipDialog })
        WithdrawTab.set(mapOf("gold" to 10_000))
        WithdrawTab.refresh()

        // Opportunity: a tier with no withdrawal left today
        AppHost.tap("剩0次")
        withdraw()
        assertEquals(AppHost.app.getString(R.string.launch_withdraw_insufficient_opportunity), AppHost.latestToast())
        // Sequence: a later tier before the first one left
        AppHost.tap("0.5")
        withdraw()
        assertTrue(WithdrawTab.until { AppHost.shownDialogs.any { it is WithdrawSequenceTipDialog } })
        assertTrue(adShown("native007"))
        AppHost.tap("ivClose")
        assertEquals(0, launches())

        // all hold: the first tier is withdrawn
        AppHost.tap("0.3")
        withdraw()
        // Only now does the server count a withdrawal.
        assertTrue(WithdrawTab.until { WithdrawTab.user["withdrawNum"].asInt == 1 })
    }

    @Test
    fun anAccountThatMustAuthorizeAgainIsStoppedAtLoginWithoutWeChat() {
        // registerStatus 1 stops the check at Login, which needs WeChat; that is not installed
        // here, so the check ends in a toast.
        WithdrawTab.open(user = mapOf("registerStatus" to 1))
        withdraw()
        assertEquals(AppHost.app.getString(com.yb.common.R.string.wechat_not_installed), AppHost.latestToast())
        assertTrue(AppHost.shownDialogs.none { it is WithdrawConditionTipDialog })
        assertEquals(0, launches())
    }

    @Test
    fun whenLoginIsNotRequiredALoggedOutUserStillBindsWeChatFirst() {
        // loginFlag 0 skips the Login check, but BindWeChat still comes first and ends the same
        // way.
        WithdrawTab.open(global = mapOf("loginFlag" to 0))
        mainScope.launch { UserInfoProvider.get().requestLogout() }
        assertTrue(WithdrawTab.until { !UserInfoProvider.get().isLoggedIn() })
        withdraw()
        assertEquals(AppHost.app.getString(com.yb.common.R.string.wechat_not_installed), AppHost.latestToast())
        assertTrue(AppHost.shownDialogs.none { it is WithdrawConditionTipDialog })
        assertEquals(0, launches())
    }
}

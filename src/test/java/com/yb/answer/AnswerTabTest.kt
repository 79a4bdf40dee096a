/*
 * Runs the whole app through AppHost against its test servers and checks the quiz tab. It covers
 * the answer tip, how answers are judged and paid, forced videos, the withdraw and cash-task
 * progress texts, and the entry buttons. The top-level helpers are shared with TaskTabTest.
 * startAtQuiz gets to the first question, and answerRight answers it and takes the reward. Rewards
 * are read from the server's sole user, and ads from the ad backend's action reports through
 * adKeys. Every test closes the app in @After.
 */
package com.yb.answer

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import reward.RewardEventBus
import com.google.gson.JsonParser
import com.prinotro.dtllz.AppHost
import com.prinotro.dtllz.activity.MainActivity
import com.prinotro.dtllz.activity.UnfreezeRedPacketActivity
import com.prinotro.dtllz.dialog.LimitedTimeWithdrawVideoDialog
import com.prinotro.dtllz.dialog.ReceiveCashDialog
import com.yb.adx.AdxTestEnv
import com.yb.answer.dialog.CashTaskDialog
import com.yb.common.constant.NavigationTabEnum
import com.yb.common.constant.RewardTypeEnum
import com.yb.common.dialog.CongratulationRewardDialog
import com.yb.common.view.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AnswerApi
import standin.server.AppServer
import standin.server.WithdrawApi

/**
 * Returns the most recently shown dialog of type T, or null when none of that type was shown.
 */
inline fun <reified T : Dialog> shown(): T? = AppHost.shownDialogs.filterIsInstance<T>().lastOrNull()
fun text(name: String) = (AppHost.find(name) as TextView).text.toString()
fun adKeys() = AdxTestEnv.server.actionReports().map { it["adSceneKey"].asString }
/**
 * Reads the sceneType of the sole user's superRed object, which shows which entry opened the super
 * red packet. It throws if there is no sole user.
 */
fun superRedScene() = AppHost.server.soleUser()!!.getAsJsonObject("superRed")["sceneType"].asString

/** A fresh start with no home dialogs in the way ([setUp] changes the server's data first), up to the quiz tab. */
fun startAtQuiz(setUp: (AppServer) -> Unit = {}) {
    AppHost.launch()
    // setUp runs after these defaults, so a test can still override them before the first screen
    // loads.
    AppHost.server.data().getAsJsonObject("globalInfo").apply { addProperty("withdrawThreshold", 0); remove("gameVo") }
    AppHost.server.newUserNewbieFlag = 0
    setUp(AppHost.server)
    AppHost.tap("tvOperationConfirm")
    // The first question must show on MainActivity within 30 s; otherwise check fails with
    // AppHost.describe() as its message.
    check(AppHost.runUntil(30_000) { AppHost.top is MainActivity && AppHost.find("问：一年有几个季节？") != null }) { AppHost.describe() }
}

/** Answers the first question right and takes the reward, up to the next question. */
fun answerRight() {
    AppHost.tap("四个")
    check(AppHost.runUntil { shown<CongratulationRewardDialog>() != null }) { AppHost.describe() }
    AppHost.tap("tvDirectReceive")
    check(AppHost.runUntil { AppHost.find("问：太阳从哪边升起？") != null }) { AppHost.describe() }
}

@RunWith(RobolectricTestRunner::class)
class AnswerTabTest {
    @After
    fun closeApp() = AppHost.close()

    /**
     * Returns the view id that the tip space is pinned to at its top, which is the option the tip
     * points at.
     */
    private fun tipAnchor() = (AppHost.top!!.findViewById<View>(R.id.spaceTipAnim)!!.layoutParams as ConstraintLayout.LayoutParams).topToTop

    @Test
    fun theTipPointsAtTheRightOptionAndEachAnswerIsJudgedPaidAndFollowed() {
        startAtQuiz()
        // The tip animation is absent at first, then appears within 4 s, already anchored on the
        // first option.
        assertNull(AppHost.find("ivAnswerTipAnim"))
        assertEquals(R.id.optionFirst, tipAnchor())
        assertTrue(AppHost.runUntil(4_000) { AppHost.find("ivAnswerTipAnim") != null })
        answerRight()
        val user = AppHost.server.soleUser()!!
        assertTrue(shadowOf(AppHost.soundPool()).wasResourcePlayed(R.raw.answer_correct))
        // The first right answer pays 100 coins and 5 red packet units. The withdraw test relies
        // on these numbers.
        assertEquals(100, user["gold"].asInt)
        assertEquals(5, user["redPacket"].asInt)
        assertEquals(R.id.optionSecond, tipAnchor())
        // A wrong answer still moves on to the next question but pays nothing, so gold stays 100
        // and the right-answer count stays 1.
        AppHost.tap("西边")
        assertTrue(AppHost.runUntil { AppHost.find("问：水在零度以下会变成什么？") != null })
        assertTrue(shadowOf(AppHost.soundPool()).wasResourcePlayed(R.raw.answer_mistake))
        assertEquals(100, user["gold"].asInt)
        assertEquals(1, user["totalRightAnswer"].asInt)
    }

    @Test
    fun aForcedVideoQuestionPlaysTheRewardedVideoBeforeItIsAnswered() {
        startAtQuiz { AnswerApi.config(it).getAsJsonArray("topics")[0].asJsonObject.addProperty("forceVideoAd", true) }
        AppHost.tap("四个")
        check(AppHost.runUntil { shown<CongratulationRewardDialog>() != null }) { AppHost.describe() }
        val requests = AppHost.server.requests()
        // indexOf gives -1 for a path that is missing, so this holds only if the watch request
        // exists and comes before the submit.
        assertTrue(requests.indexOf("/mapi/video/watch") in 0 until requests.indexOf("/mapi/answer/submit"))
        assertTrue("rv001" in adKeys())
        // the video's 200 coins and the answer's 100
        assertEquals(300, AppHost.server.soleUser()!!["gold"].asInt)
    }

    @Test
    fun bothTabsShowWhatTheWithdrawTiersAndTheCashTaskStillNeed() {
        // the withdraw tiers: one of each kind
        startAtQuiz {
            // Type 2 needs 3000 fen of red packet for a 30 yuan withdrawal, and type 1 needs 10000
            // coins for 1 yuan, as the texts below show.
            WithdrawApi.config(it).add("tiers", JsonParser.parseString("""[{"id": 1, "type": 1, "withdrawAmount": 100, "dailyNum": 1, "requireCurrencyNum": 10000},
                {"id": 2, "type": 2, "withdrawAmount": 3000, "dailyNum": 1, "requireCurrencyNum": 3000}]"""))
        }
        AppHost.server.soleUser()!!.apply { addProperty("redPacket", 1250); addProperty("gold", 4000) }
        // answerRight adds 100 coins and 5 red packet units, giving 4100 and 1255. It also counts
        // one right answer toward the cash task's 3, hence "1/3" and 2 still to go.
        answerRight()
        // 3000 fen less 1255, in yuan; 10000 coins less 4100
        assertEquals("再赚17.45元即可提现30元", text("tvBalanceMoneyTip"))
        assertEquals("再攒5900金币即可提现1元", text("tvBalanceCoinTip"))
        assertEquals("1/3", text("tvCashTaskProgress"))
        assertEquals("再答对2题，即可领取现金红包", text("tvCashTaskEntranceTip"))
        AppHost.tap("任务")
        assertEquals("再赚17.45元即可提现30元", text("tvBalanceMoneyTip"))
        // The task tab shows the same coin gap, both as the remaining 5900 and as progress
        // 4100/10000.
        assertEquals("距离提现1元还差5900金币", text("tvReceiveCoinWithdrawTip"))
        assertEquals("4100/10000", text("tvReceiveCoinWithdrawProgress"))
        // the next right answer's reward dialog counts the same coins
        AppHost.tap("答题")
        AppHost.tap("东边")
        check(AppHost.runUntil { shown<CongratulationRewardDialog>() != null }) { AppHost.describe() }
        assertEquals("再赚5900金币即可提现1元", text("tvWithdrawTip"))
    }

    @Test
    fun theCashTaskDialogShowsEachTaskAndAnAvailableOneOpensItsSuperRedPacket() {
        startAtQuiz()
        // These two right answers plus the one in answerRight make 3. So the first cash task reads
        // 3/3 and offers its claim button.
        AppHost.server.soleUser()!!.addProperty("totalRightAnswer", 2)
        answerRight()
        AppHost.tap("ivCashTaskEntrance")
        check(shown<CashTaskDialog>() != null) { AppHost.describe() }
        assertTrue(AppHost.texts().last().containsAll(listOf("0.3元", "累计答对3题", "3/3", "领取", "1元", "累计答对10题", "0/10", "去答题")))
        // Tapping the claim button of the available task opens the super red video dialog under
        // scene cash_task.
        AppHost.tap("ivOperation")
        check(AppHost.runUntil { shown<LimitedTimeWithdrawVideoDialog>() != null }) { AppHost.describe() }
        assertEquals("cash_task", superRedScene())
    }

    @Test
    fun theTabButtonsOpenTheWithdrawTabReceiveCashUnfreezeAndTheSuperRedPacket() {
        startAtQuiz()
        AppHost.server.soleUser()!!.addProperty("superRedFlag", 1)
        answerRight()
        val bar = AppHost.top!!.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        AppHost.tap("ivBalanceCoinWithdraw")
        // Each withdraw button switches to the WITHDRAW tab and sets RewardEventBus's reward type
        // to match. Tapping 答题 returns to the quiz before the next button is tried.
        assertEquals(NavigationTabEnum.WITHDRAW, bar.currentTab)
        assertEquals(RewardTypeEnum.GOLD_COIN, RewardEventBus.rewardType().value)
        AppHost.tap("答题")
        AppHost.tap("ivBalanceMoneyWithdraw")
        assertEquals(NavigationTabEnum.WITHDRAW, bar.currentTab)
        assertEquals(RewardTypeEnum.MONEY, RewardEventBus.rewardType().value)
        AppHost.tap("答题")
        AppHost.tap("ivReceiveCashEntrance")
        assertNotNull(shown<ReceiveCashDialog>())
        AppHost.tap("ivClose")
        AppHost.tap("ivUnfreezeEntrance")
        // The unfreeze entrance opens an activity, so back() is needed before the super red
        // entrance can be tapped.
        assertTrue(AppHost.top is UnfreezeRedPacketActivity)
        AppHost.back()
        AppHost.tap("ivSuperRedEntrance")
        check(AppHost.runUntil { shown<LimitedTimeWithdrawVideoDialog>() != null }) { AppHost.describe() }
        assertEquals("limited_time_withdraw", superRedScene())
    }
}

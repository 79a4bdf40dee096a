/*
 * Checks two withdraw dialogs in the app run under Robolectric. The rules dialog, opened from the
 * withdraw tab, must show the server's rule text. A direct withdrawal, opened through
 * WithdrawDialogProvider, must debit the balance and then step on timers from paying to success to
 * closed. Each test starts with WithdrawTab.open, and AppHost.close shuts the app after it.
 */
package com.yb.withdraw

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.prinotro.dtllz.AppHost
import com.yb.basic.constant.mainScope
import com.yb.common.constant.WithdrawTypeEnum
import com.yb.common.interfaces.WithdrawDialogProvider
import com.yb.withdraw.dialog.WithdrawSuccessDialog
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawDialogsTest {
    @After
    fun closeApp() = AppHost.close()

    @Test
    fun theRulesDialogShowsTheServersRuleText() {
        WithdrawTab.open()
        AppHost.tap("tvWithdrawRule")
        assertTrue(AppHost.describe(), WithdrawTab.until { AppHost.texts().last().any { it.contains("每个档位每天可提现的次数有限") } })
    }

    @Test
    fun aDirectWithdrawalShowsPayingThenSuccessThenCloses() {
        WithdrawTab.open(user = mapOf("redPacket" to 100))
        // The dialog is opened from a coroutine on mainScope rather than called directly, so the
        // test then polls with until for it to appear.
        mainScope.launch { WithdrawDialogProvider.get().showWithdrawDialog(AppHost.top as FragmentActivity, WithdrawTypeEnum.NEWBIE_WELFARE) }
        assertTrue(WithdrawTab.until { AppHost.shownDialogs.any { it is WithdrawSuccessDialog } })
        // redPacket is held in hundredths of a yuan. A 0.3 payout takes 30 from the 100 set above,
        // which leaves 70.
        assertEquals(70, WithdrawTab.user["redPacket"].asInt)
        assertEquals(View.VISIBLE, AppHost.find("groupPaying")!!.visibility)
        // Running 3,100 ms of app time moves the dialog from its paying group to its success
        // group. A second run of the same length closes it.
        AppHost.run(3_100)
        // A view that cannot be found counts as GONE.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf("groupPaying", "groupSuccess").map { AppHost.find(it)?.visibility ?: View.GONE })
        AppHost.run(3_100)
        assertTrue(AppHost.shownDialogs.none { it is WithdrawSuccessDialog })
    }
}

/*
 * Walks a successful withdrawal from the withdraw tab. With every condition met, the server pays
 * and the result dialog names the channel and the amount. The result voice plays, and the marquee
 * and balance update. The test then marks Alipay as bound on the server and checks that the next
 * withdrawal names that channel and takes a second 0.3.
 */
package com.yb.withdraw

import android.widget.TextView
import com.prinotro.dtllz.AppHost
import com.prinotro.dtllz.activity.UnfreezeRedPacketActivity
import com.yb.withdraw.dialog.WithdrawResultDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithdrawLaunchTest {
    @After
    fun closeApp() = AppHost.close()

    /**
     * Taps withdraw and waits up to 30 s for the result dialog. It then reads the channel and
     * amount views from that dialog; the expected amount is 0.3 on every call.
     */
    private fun withdrawShowsResult(channel: String) {
        AppHost.tap("ivWithdrawOperation", 1_500)
        assertTrue(AppHost.describe(), WithdrawTab.until { AppHost.shownDialogs.any { it is WithdrawResultDialog } })
        val dialog = AppHost.shownDialogs.first { it is WithdrawResultDialog }
        assertEquals(listOf(channel, "0.3"), listOf(R.id.tvChannel, R.id.tvAmount).map { dialog.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun withEveryConditionHeldTheServerPaysAndTheResultShowsInTheAccountsLook() {
        WithdrawTab.open(user = mapOf("redPacket" to 100))
        AppHost.tap("ivTypeMoney")
        withdrawShowsResult("微信")
        // 100 hundredths less the 30 paid leaves 70, which the tab shows below as a balance of
        // 0.7.
        assertEquals(70, WithdrawTab.user["redPacket"].asInt)
        assertTrue(WithdrawTab.until { shadowOf(AppHost.soundPool()).wasResourcePlayed(R.raw.voice_withdraw_result) })
        // the marquee tells of this withdrawal
        assertTrue(WithdrawTab.until { AppHost.find("tvTime") != null })
        assertEquals("0.3元", WithdrawTab.text("tvAmount"))
        WithdrawTab.expect("tvBalanceNum", "0.7")
        AppHost.tap("ivOperation")
        assertTrue(WithdrawTab.until { AppHost.top is UnfreezeRedPacketActivity })

        // with Alipay bound the next withdrawal goes there
        AppHost.back()
        WithdrawTab.set(mapOf("alipayBound" to 1))
        // The first result dialog has to be gone before the next tap. With alipayBound at 1, the
        // channel reads 支付宝 and the balance falls from 70 to 40.
        WithdrawTab.until { AppHost.shownDialogs.isEmpty() }
        withdrawShowsResult("支付宝")
        assertEquals(40, WithdrawTab.user["redPacket"].asInt)
    }
}

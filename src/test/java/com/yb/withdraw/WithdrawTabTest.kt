/*
 * Checks what the withdraw tab shows for a user with 12,000 coins and a 1,250 redPacket. This
 * covers the tab's voice, both balances and the coin tiers' first unmet condition. It then
 * switches to the money tiers, taps the 20 tier and checks the condition text and progress bar.
 * After the server balance is raised and the tab refreshed, the next condition must show.
 */
package com.yb.withdraw

import android.widget.ProgressBar
import com.prinotro.dtllz.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithdrawTabTest {
    @After
    fun closeApp() = AppHost.close()

    @Test
    fun theTabShowsTheBalancesSwitchesTypesAndATappedTiersFirstUnmetCondition() {
        WithdrawTab.open(user = mapOf("gold" to 12_000, "redPacket" to 1_250))
        assertEquals(true, shadowOf(AppHost.soundPool()).wasResourcePlayed(R.raw.voice_withdraw_tab))
        WithdrawTab.expect("tvBalanceNum", "12000")
        // 12,000 coins read as ≈1.2元, so the shown rate is 10,000 coins to one yuan.
        assertEquals("≈1.2元", WithdrawTab.text("tvBalanceConversionAmount"))
        // the coin tiers, the first with a withdrawal left selected: its first unmet condition
        assertEquals("提现条件：今日观看1次视频（已观看0次）", WithdrawTab.text("tvWithdrawCondition"))
        assertEquals("0/1", WithdrawTab.text("tvConditionProgress"))

        AppHost.tap("ivTypeMoney")
        WithdrawTab.expect("tvBalanceNum", "12.5")
        AppHost.tap("20")
        assertEquals("提现条件：余额达到20元（当前12.5元）", WithdrawTab.text("tvWithdrawCondition"))
        assertEquals("12.5/20", WithdrawTab.text("tvConditionProgress"))
        val bar = AppHost.find("pbConditionProgress") as ProgressBar
        // The bar works in the balance's raw units. The 20元 target is 2,000 and the 12.5元 balance
        // is 1,250.
        assertEquals(listOf(2_000, 1_250), listOf(bar.max, bar.progress))

        // with the balance met the next condition shows
        WithdrawTab.set(mapOf("redPacket" to 2_500))
        WithdrawTab.refresh()
        // Raising redPacket to 2,500, that is 25元, passes the 20元 target, so the shown condition
        // moves on to the answer count.
        WithdrawTab.expect("tvWithdrawCondition", "提现条件：今日答对50题（已答对0题）")
    }
}

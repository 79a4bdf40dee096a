/*
 * Opens the withdraw record list from the withdraw tab and checks its empty text first. It then
 * puts twelve records on the server's user and drives the SmartRefreshLayout. A refresh must load
 * a first page of ten, newest first, and a load-more must add the remaining two. Amounts are shown
 * as the record's value divided by 100.
 */
package com.yb.withdraw

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prinotro.dtllz.AppHost
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.yb.withdraw.activity.WithdrawRecordListActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawRecordsTest {
    @After
    fun closeApp() = AppHost.close()

    @Test
    fun recordsComeInPagesOfTenWithPullToRefreshAndLoadMoreInYuan() {
        WithdrawTab.open()
        AppHost.tap("ivWithdrawRecord")
        assertTrue(WithdrawTab.until { AppHost.top is WithdrawRecordListActivity && AppHost.find("暂无提现记录") != null })

        WithdrawTab.user.add("withdrawRecords", JsonArray().apply {
            (1..12).forEach { i -> add(JsonObject().apply {
                // Record i is dated day i with an amount of i × 50. Record 12 is therefore the
                // newest, at 600, which the list shows as 6元.
                addProperty("createTime", "2026-12-%02d 08:00:00".format(i)); addProperty("withdrawAmount", i * 50); addProperty("withdrawName", "现金提现")
            }) }
        })
        val list = AppHost.find("rvContent") as RecyclerView
        (AppHost.find("srlRefresh") as SmartRefreshLayout).autoRefresh()
        assertTrue(WithdrawTab.until { list.adapter!!.itemCount == 10 })
        // newest first, in yuan
        WithdrawTab.expect("tvRecordAmount", "6元")
        val layout = AppHost.find("srlRefresh") as SmartRefreshLayout
        // Waits for the refresh to settle back to None before asking for the next page, so the
        // second page follows the first instead of overlapping it.
        WithdrawTab.until { layout.state == RefreshState.None }
        layout.autoLoadMore()
        assertTrue(WithdrawTab.until { list.adapter!!.itemCount == 12 })
    }
}

package com.yb.withdraw

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.yb.basic.base.BaseApplication
import com.yb.basic.base.themed
import com.yb.withdraw.databinding.ActivityWithdrawRecordListBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawRecordRefreshTest {

    @Test
    fun recordsLayoutPullsToRefreshWithTheAppMaterialHeader() {
        BaseApplication.initSmartRefresh()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).themed().setup().get()
        val binding = ActivityWithdrawRecordListBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        shadowOf(Looper.getMainLooper()).idle()
        val refresh = binding.srlRefresh
        assertTrue(refresh.refreshHeader is MaterialHeader)

        var refreshed = 0
        refresh.setOnRefreshListener { refreshed++ }
        refresh.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, refreshed)
        assertEquals(RefreshState.Refreshing, refresh.state)

        refresh.finishRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(RefreshState.None, refresh.state)
    }
}

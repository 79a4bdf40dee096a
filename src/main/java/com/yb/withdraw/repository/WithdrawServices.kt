/*
 * Connects the common module's withdraw interfaces to WithdrawRepository. WithdrawConfigSourceImpl
 * forwards config loads and turns the repository's read-only config flow into tip flows for the
 * coin and money tier lists. WithdrawDialogServiceImpl launches a withdrawal. After a non-null
 * result it reloads the config and then shows the success dialog.
 */
package com.yb.withdraw.repository

import androidx.fragment.app.FragmentActivity
import app.format.formatFloat
import com.yb.basic.constant.mainScope
import com.yb.common.bean.WithdrawConfigVo
import com.yb.common.bean.WithdrawTapVo
import com.yb.common.constant.WithdrawTypeEnum
import com.yb.common.interfaces.WithdrawConfigSource
import com.yb.common.interfaces.WithdrawConfigSource.WithdrawTipConfig
import com.yb.common.interfaces.WithdrawDialogService
import com.yb.withdraw.dialog.WithdrawSuccessDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * 提现配置：下一档为第一个还有提现机会的档位
 */
class WithdrawConfigSourceImpl : WithdrawConfigSource {
    override suspend fun loadWithdrawConfig() = WithdrawRepository.loadWithdrawConfig()

    override fun refresh() {
        // Fire-and-forget on mainScope: it returns at once, and callers are not told when the load
        // ends.
        mainScope.launch { loadWithdrawConfig() }
    }

    override fun getWithdrawTipFlow(): Flow<WithdrawTipConfig> = tipFlow { it.coinTypeConfigList }

    override fun getTipFlow(): Flow<WithdrawTipConfig> = tipFlow { it.moneyTypeConfigList }

    /**
     * A config whose list has no tier with an opportunity emits nothing, so collectors keep the
     * last tip they received.
     */
    private fun tipFlow(list: (WithdrawConfigVo) -> List<WithdrawTapVo>): Flow<WithdrawTipConfig> =
        WithdrawRepository.configReadOnly.filterNotNull().mapNotNull { config ->
            list(config).firstOrNull { it.hasOpportunity }?.let {
                // withdrawAmount is in fen, so 150 becomes 1.5f before formatting.
                WithdrawTipConfig(it.requireCurrencyNum, (it.withdrawAmount / 100f).formatFloat())
            }
        }
}

/**
 * 直接提现（新人福利、限时提现等）：请求成功后展示打款中、提现成功的弹窗
 */
class WithdrawDialogServiceImpl : WithdrawDialogService {
    override suspend fun showWithdrawDialog(activity: FragmentActivity, type: WithdrawTypeEnum, withdrawId: Int) {
        WithdrawRepository.launchWithdraw(type, withdrawId) ?: return
        WithdrawRepository.loadWithdrawConfig()
        WithdrawSuccessDialog(activity).show()
    }
}

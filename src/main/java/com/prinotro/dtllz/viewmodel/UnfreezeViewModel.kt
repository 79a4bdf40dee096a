/*
 * Holds the unfreeze page's state: the detail and marquee lists live in state flows, each filled
 * by a request on its own HttpRequest inside viewModelScope. The video flow reads the current
 * detail, plays a reward video, reloads the detail and hands the progress gain to the caller.
 * loadDetailInfo must have filled detailFlow first, or watchVideoAdToUnfreeze returns at once.
 */
package com.prinotro.dtllz.viewmodel

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.prinotro.dtllz.R
import com.prinotro.dtllz.bean.UnfreezeDetailVo
import com.prinotro.dtllz.bean.UnfreezeMarqueeVo
import com.prinotro.dtllz.dialog.UnfreezeTipDialog
import com.prinotro.dtllz.http.HttpApiUnfreeze
import com.yb.common.constant.SuperRedSceneEnum
import com.yb.common.constant.VideoAdTypeEnum
import com.yb.common.constant.WithdrawTypeEnum
import com.yb.common.dialog.CommonRuleDialog
import com.yb.common.http.core.HttpManager
import com.yb.common.http.request.lazyHttpRequest
import com.yb.common.http.request.request
import com.yb.common.interfaces.AdSdkProvider
import com.yb.common.util.AppSuperRedCore
import com.yb.common.util.SoundPlayerUtil
import com.yb.common.viewmodel.BaseAppViewModel
import com.misano.lib.httpktx.request.HttpRequest
import com.misano.lib.ktx.lazy.lazyMutableStateFlow
import com.misano.lib.ktx.lazy.lazyStateFlow
import app.extensions.logMessage
import kotlinx.coroutines.launch

/**
 * 解冻页 ViewModel，承接加载详情、滚动消息、看视频解冻等业务逻辑。
 */
class UnfreezeViewModel(app: Application) : BaseAppViewModel(app) {

    private val api by lazy {
        HttpManager.createApi(HttpApiUnfreeze::class.java)
    }

    /**
     * Stays null until a detail response arrives; outside code reads it only through detailFlow.
     */
    private val detailFlowInner by lazyMutableStateFlow<UnfreezeDetailVo?>(null)
    val detailFlow by lazyStateFlow(detailFlowInner)
    private val detailRequest: HttpRequest by lazyHttpRequest()

    private val marqueeFlowInner by lazyMutableStateFlow<List<UnfreezeMarqueeVo>>(emptyList())
    val marqueeFlow by lazyStateFlow(marqueeFlowInner)
    private val marqueeRequest: HttpRequest by lazyHttpRequest()

    private val ruleRequest: HttpRequest by lazyHttpRequest()

    fun loadDetailInfo() {
        viewModelScope.launch {
            loadDetailInfoInner()
        }
    }
    /**
     * Suspending, so watchVideoAdToUnfreeze can await the reload before reading the new progress;
     * only onSuccess writes detailFlowInner.
     */
    suspend fun loadDetailInfoInner(){
        detailRequest.request(block = {
            api.loadDetailInfo()
        }, onSuccess = {
            detailFlowInner.value = it
        })
    }

    /**
     * A null list response is stored as an empty list, so marqueeFlow never holds null.
     */
    fun loadMarqueeList() {
        viewModelScope.launch {
            marqueeRequest.request(block = {
                api.loadMarqueeList()
            }, onSuccess = {
                marqueeFlowInner.value = it ?: emptyList()
            })
        }
    }

    fun onClickSuperRedEntrance(activity: FragmentActivity) {
        AppSuperRedCore.showLimitedSuperRedDialog(
            activity,
            SuperRedSceneEnum.LIMITED_TIME_WITHDRAW,
            "super001",
            WithdrawTypeEnum.LIMITED_TIME_WITHDRAW,
            "-1"
        )
    }

    /**
     * The dialog opens only when both the response and its rule text are non-null.
     */
    fun showRuleDialog(context: Context) {
        viewModelScope.launch {
            ruleRequest.request(block = {
                api.loadRuleContent(2)
            }, onSuccess = { vo ->
                vo?.rule?.let { CommonRuleDialog(context, content = it, adKey = "native002").show() }
            })
        }
    }

    /**
     * Without loaded detail or with dailyUnfreezeEnabled false, no sound, ad or request starts.
     */
    fun watchVideoAdToUnfreeze(activity: FragmentActivity, animBlock: (Double) -> Unit) {
        val value = detailFlow.value ?: return
        if (!value.dailyUnfreezeEnabled) {
            getString(R.string.withdraw_notice_no_unfreeze_opportunities).logMessage()
            return
        }

        SoundPlayerUtil.play(activity, R.raw.ui_earn)

        // 看激励视频进行解冻
        viewModelScope.launch {
            // A null ad result ends the coroutine, so no tip, reload or animation follows.
            AdSdkProvider.adSdkCore().showRewardVideo(
                activity, VideoAdTypeEnum.UNFREEZE,
                "rv008",
                placementId = getString(R.string.id_reward_unfreeze)
            ) ?: return@launch

            if (value.needShowDialogAfterVideo) UnfreezeTipDialog(activity, value.tipContent).show()
            // Parsed from the detail captured before the ad, e.g. "37.5%" gives 37.5; text that
            // does not parse counts as 0.0.
            val oldProgress = value.thawRedSchedule.replace("%", "").toDoubleOrNull() ?: 0.0

            loadDetailInfoInner()

            // If the reload leaves no parsable value, oldProgress is reused and the increment is
            // 0; "37.5%" to "42%" passes 4.5 to animBlock.
            val newProgress =
                detailFlow.value?.thawRedSchedule?.replace("%", "")?.toDoubleOrNull()
                    ?: oldProgress
            val increment = newProgress - oldProgress
            animBlock.invoke(increment)
            getString(R.string.withdraw_notice_thaw_success).logMessage()
        }
    }
}

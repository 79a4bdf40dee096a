/*
 * Supplies SuperRedSdk with its dialogs, its super red server calls and its video ads.
 * showSuperRedDialog stores the ad key and completion callback on the instance, and the SDK then
 * drives the flow through the other overrides. Those two fields must therefore be set before any
 * SDK callback runs, and the next show call overwrites them. A failed request or missing data maps
 * to null, or to false for confirmReward. Ad results go either into a suspended boolean or into
 * coroutines launched on the activity's lifecycleScope.
 */
package com.prinotro.dtllz.impl

import adapi.AdLoadListener
import adapi.AdPlayListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.router.RouterServiceAccessor
import com.prinotro.dtllz.dialog.LimitedTimeWithdrawDownloadDialog
import com.prinotro.dtllz.dialog.LimitedTimeWithdrawVideoDialog
import com.prinotro.dtllz.dialog.SuperRedExitConfirmDialog
import com.prinotro.dtllz.http.HttpApiSuperRed
import com.yb.adx.bean.AdxInfo
import com.yb.adx.core.AdSdkCore
import com.yb.basic.base.post
import com.yb.common.bean.CommonRewardVo
import com.yb.common.bean.handleReward
import com.yb.common.constant.SuperRedSceneEnum
import com.yb.common.event.SuperRedVideoCompleteEvent
import com.yb.common.event.SuperRedVideoStartEvent
import com.yb.common.http.core.HttpManager
import com.yb.common.http.request.lazyHttpRequest
import com.yb.common.http.request.request
import com.yb.common.interfaces.SuperRedSdkService
import com.yb.red.bean.SuperRedInfo
import com.yb.red.core.SuperRedSdk
import config.SuperRedConfig
import handler.SuperRedVideoDelegate
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import provider.DialogCreator
import provider.SuperRedRequester
import kotlin.coroutines.resume

/**
 * 超级红包：App 为 SuperRedSdk 提供弹窗、服务端请求和激励视频，领奖后回调调用方
 */
class SuperRedSdkServiceImpl : SuperRedSdkService, DialogCreator, SuperRedRequester, SuperRedVideoDelegate {

    /**
     * Created on first use, so HttpManager is asked for the API only when a call is made.
     */
    private val api by lazy { HttpManager.createApi(HttpApiSuperRed::class.java) }
    private val request by lazyHttpRequest()

    /** 当前红包的广告 key 和领奖回调 */
    private var adKey = ""
    /**
     * The default ignores rewards, so a reward confirmed before any showSuperRedDialog call
     * reaches no caller.
     */
    private var onComplete: (Int, CommonRewardVo) -> Unit = { _, _ -> }

    /** SuperRedSdk 的配置：体验 30 秒，剩余秒数最多显示 30 */
    val config: SuperRedConfig
        get() = SuperRedConfig(
            isDebug = RouterServiceAccessor.getDebugService().isDebuggable(),
            requester = this,
            dialogCreator = this,
            baseCount = 30,
            extraCount = 30,
            videoAdProvider = this
        )

    override fun showSuperRedDialog(
        activity: FragmentActivity,
        scene: SuperRedSceneEnum,
        remark: String,
        adKey: String,
        onSuperRedCompleteListener: (superRedId: Int, reward: CommonRewardVo) -> Unit
    ) {
        // Both fields are set before the SDK is shown because showAd reads adKey and confirmReward
        // calls onComplete later from SDK callbacks. A second show replaces both for any flow
        // still open.
        this.adKey = adKey
        onComplete = onSuperRedCompleteListener
        SuperRedSdk.showSuperRedDialog(activity, scene.scene, remark)
    }

    override fun createPrimaryDialog(activity: FragmentActivity, sceneType: String) = LimitedTimeWithdrawDownloadDialog(activity)

    override fun createVideoTaskDialog(activity: FragmentActivity, sceneType: String) = LimitedTimeWithdrawVideoDialog(activity)

    override fun createExitConfirmDialog(activity: FragmentActivity) = SuperRedExitConfirmDialog(activity)

    /**
     * The SDK is told to dismiss its dialog for every scene type.
     */
    override fun shouldDismissDialog(sceneType: String) = true

    /**
     * Returns true for any info, code and message.
     */
    override fun shouldChangeFlag(info: SuperRedInfo, code: String, msg: String) = true

    /**
     * A failed request and a response without data both yield null; per the API, null data also
     * means the scene has no red packet.
     */
    override suspend fun requestSuperRedInfo(sceneType: String, remark: String?): SuperRedInfo? =
        request.request(block = { api.loadInfo(sceneType, remark) }).getOrNull()?.data

    /**
     * The reward is handled and the caller is notified only after the receive call returns data. A
     * failure returns false without calling onComplete.
     */
    override suspend fun confirmReward(info: SuperRedInfo, remark: String?): Boolean {
        val reward = request.request(block = { api.receive(info.id, remark) }).getOrNull()?.data ?: return false
        reward.handleReward()
        onComplete(info.id, reward)
        return true
    }

    override suspend fun refreshInfo(info: SuperRedInfo, remark: String?): SuperRedInfo? =
        request.request(block = { api.refresh(info.id, remark) }).getOrNull()?.data

    override suspend fun queryInfo(info: SuperRedInfo, remark: String?): SuperRedInfo? =
        request.request(block = { api.query(info.id, remark) }).getOrNull()?.data

    /**
     * Suspends until the ad closes or fails to load or play. onFinish runs only after a completed
     * close, so a skipped or failed video returns without calling it.
     */
    override suspend fun playVideoAdFinish(activity: FragmentActivity, info: SuperRedInfo, onFinish: suspend () -> Unit) {
        val completed = suspendCancellableCoroutine { cont ->
            showAd(activity, onError = { _, _ -> if (cont.isActive) cont.resume(false) }) { if (cont.isActive) cont.resume(it) }
        }
        if (completed) onFinish()
    }

    /**
     * Unlike playVideoAdFinish, this returns as soon as the ad is requested. Because the listener
     * callbacks are plain functions, each suspend handler is launched in the activity's
     * lifecycleScope, which is cancelled when the activity is destroyed.
     */
    override suspend fun playVideoAd(
        activity: FragmentActivity,
        info: SuperRedInfo,
        onError: suspend (String, String) -> Unit,
        onClick: suspend () -> Unit,
        onComplete: suspend () -> Unit
    ) {
        // A close without completion launches nothing, so the SDK hears neither completion nor
        // error for a skipped video.
        showAd(activity, onError = { code, msg -> activity.lifecycleScope.launch { onError(code, msg) } },
            onClick = { activity.lifecycleScope.launch { onClick() } }) { completed ->
            if (completed) activity.lifecycleScope.launch { onComplete() }
        }
    }

    /**
     * Shared by both play paths. It reads adKey from the most recent showSuperRedDialog call.
     */
    private fun showAd(
        activity: FragmentActivity,
        onError: (String, String) -> Unit,
        onClick: () -> Unit = {},
        onClose: (Boolean) -> Unit
    ) {
        // an ad that fails to load fails the video too: the load listener is the only one told
        val loadListener = object : AdLoadListener {
            // Load success needs no action here; the play listener reports everything that
            // follows.
            override fun onLoadSuccess(ecpm: Number) {}

            override fun onLoadError(errorCode: String, errorMsg: String) = onError(errorCode, errorMsg)
        }
        AdSdkCore.showSuperRedAd(activity, adKey, loadListener, playListener = object : AdPlayListener {
            // Start and complete events are posted for every shown and closed ad, completed or
            // not.
            override fun onShow(adxInfo: AdxInfo) = SuperRedVideoStartEvent().post()

            override fun onClick(adxInfo: AdxInfo) = onClick()

            override fun onError(code: String, msg: String) = onError(code, msg)

            // The event is posted before onClose, so listeners receive it before the caller's
            // resume or launch runs.
            override fun onClose(completed: Boolean) {
                SuperRedVideoCompleteEvent().post()
                onClose(completed)
            }
        })
    }
}

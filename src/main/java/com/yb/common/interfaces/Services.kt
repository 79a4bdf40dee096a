/*
 * Declares the service contracts that Providers.kt resolves through ServiceLocator: ads, reward
 * and withdraw dialogs, the super red packet, routing, withdraw notifications and tiers, and
 * Alipay and WeChat login. Results come back in three ways: from suspend functions (reward video,
 * reward dialog, Alipay and WeChat login), through callbacks (showInterstitialAd,
 * showSuperRedDialog), or as Flows (withdraw tiers).
 */
package com.yb.common.interfaces

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.yb.common.bean.CommonRewardVo
import com.yb.common.constant.SuperRedSceneEnum
import com.yb.common.constant.VideoAdTypeEnum
import com.yb.common.constant.WithdrawTypeEnum
import kotlinx.coroutines.flow.Flow
import java.io.Serializable

/**
 * 广告：激励视频看完后返回服务器发放的奖励，未看完或失败为 null
 */
interface AdSdkService {
    /**
     * @param videoTaskType 广告场景 key（如 rv003）
     * @param placementId 随奖励上报给服务器的备注
     * @param tips 视频开始播放时提示的文字
     */
    suspend fun showRewardVideo(
        activity: Activity,
        videoAdTypeEnum: VideoAdTypeEnum,
        videoTaskType: String,
        placementId: String? = null,
        tips: String? = null
    ): CommonRewardVo?

    fun showInterstitialAd(activity: Activity, adKey: String, onClose: () -> Unit = {})

    /** 初始化广告 SDK（只初始化一次） */
    suspend fun initSdk(application: Application)

    /** 初始化广告 SDK 并加载渠道策略（广告位、合规状态） */
    suspend fun loadChannelInfo(application: Application)

    /** 用户注册后按新用户重新加载渠道策略 */
    suspend fun initialize()

    /** 预加载首页要用的广告 */
    fun loadAdSdk(activity: FragmentActivity)
}

/**
 * 奖励弹窗
 */
interface RewardDialogController {
    /**
     * @return 领取的金币、现金（分）以及触发的限时提现超级红包类型
     */
    suspend fun showCongratulationRewardDialog(context: Context, coin: Int, money: Int): Triple<Int, Int, Int>

    /**
     * Unlike showCongratulationRewardDialog, this returns nothing, so the caller learns only that
     * it has ended when it resumes.
     */
    suspend fun showCongratulationRewardAnim(context: Context, coin: Int, money: Int)
}

/**
 * 提现弹窗
 */
interface WithdrawDialogService {
    /**
     * withdrawId defaults to 0, so callers may leave it out.
     */
    suspend fun showWithdrawDialog(activity: FragmentActivity, type: WithdrawTypeEnum, withdrawId: Int = 0)
}

/**
 * 超级红包：完成后回调红包 id 与奖励
 */
interface SuperRedSdkService {
    /**
     * The result reaches the caller only through onSuperRedCompleteListener, which receives the
     * red packet id and its reward.
     */
    fun showSuperRedDialog(
        activity: FragmentActivity,
        scene: SuperRedSceneEnum,
        remark: String,
        adKey: String,
        onSuperRedCompleteListener: (superRedId: Int, reward: CommonRewardVo) -> Unit
    )
}

/**
 * 提现配置：下一档提现所需金币/现金
 */
interface WithdrawConfigSource {
    suspend fun loadWithdrawConfig()

    /**
     * Unlike loadWithdrawConfig, refresh is not suspend, so a caller cannot wait for it to finish.
     */
    fun refresh()

    /** 金币档位 */
    fun getWithdrawTipFlow(): Flow<WithdrawTipConfig>

    /** 现金档位（分） */
    fun getTipFlow(): Flow<WithdrawTipConfig>

    /**
     * @property targetCoin 所需金币或现金（分）
     * @property targetAmount 该档可提现金额的文字
     */
    data class WithdrawTipConfig(val targetCoin: Int, val targetAmount: String) : Serializable
}

/**
 * App 内跳转到领现金
 */
interface AppRouter {
    /**
     * Takes a FragmentActivity, as the withdraw and super red dialog entry points do.
     */
    fun showReceiveCashDialog(activity: FragmentActivity)
}

/**
 * 提现结果通知
 */
interface WithdrawResultNotifier {
    /**
     * Takes one withdraw record as separate fields with the same names and types as
     * WithdrawMarquee.
     */
    suspend fun showNotification(activity: Activity, nickName: String, headAvatar: String, withdrawTime: String, withdrawAmount: Int)

    fun startNotificationMarquee(activity: FragmentActivity)
}

/**
 * 提现跑马灯的一条
 */
data class WithdrawMarquee(
    val nickName: String = "",
    val headAvatar: String = "",
    val withdrawTime: String = "",
    val withdrawAmount: Int = 0
) : Serializable

/**
 * 支付宝授权登录（绑定支付宝提现账户）
 */
interface AlipayAuthController {
    /**
     * @return true 授权并绑定成功
     */
    suspend fun login(activity: FragmentActivity): Boolean
}

/**
 * 登录检查：未登录时拉起微信授权登录
 */
interface LoginChecker {
    /**
     * @return true 已登录或授权登录成功
     */
    suspend fun authorize(activity: FragmentActivity): Boolean
}

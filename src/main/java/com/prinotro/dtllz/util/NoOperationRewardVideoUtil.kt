/*
 * Shows a rewarded video ad once the user has gone a configured number of seconds with no key or
 * touch event while the app is in the foreground. attachToLifecycleOwner stores an owner whose
 * lifecycleScope runs the countdown, and then calls start. Key and touch EventBus events and
 * returning to the foreground restart the countdown. Moving to the background or the owner's
 * onDestroy cancel it. timerJob, owner and isAppHidden are shared by all these callbacks, and
 * after a completed ad the reward dialog runs and the countdown begins again.
 */
package com.prinotro.dtllz.util

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yb.adx.core.AdSdkCore
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.base.BaseEvent
import com.yb.basic.constant.isNoOperationAdSwitchOn
import com.yb.basic.event.ActivityDispatchKeyEvent
import com.yb.basic.event.ActivityDispatchTouchEvent
import com.yb.basic.util.FlagHolder
import com.yb.common.bean.rewardAmount
import com.yb.common.constant.RewardTypeEnum
import com.yb.common.constant.VideoAdTypeEnum
import com.yb.common.interfaces.AdSdkProvider
import com.yb.common.interfaces.RewardDialogControllerProvider
import com.yb.common.util.AppSuperRedCore
import com.misano.lib.flow.timerDown
import com.misano.library.utils.ActivityLifecycleManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import appconfig.AppConfigHolder

/**
 * 用户无动作行为触发激励视频广告逻辑工具
 * APP后台时，就把倒计时清空，倒计时结束时就会准备触发激励视频广告，APP切前台的时候就再开始按照新的时间时长倒计时
 */
object NoOperationRewardVideoUtil : ActivityLifecycleManager.OnApplicationStateChangeListener,DefaultLifecycleObserver {
    /**
     * 无操作广告倒计时任务
     */
    private var timerJob: Job? = null

    /**
     * 持有任意支持lifecycleScope的owner便于操作UI线程
     */
    private var owner:LifecycleOwner? =null

    /**
     * 判断App是否已在后台
     */
    private var isAppHidden: Boolean = false

    private val TAG = "NoOperationRewardVideoUtil"

    /**
     * This runs on first access of the object, so the app-state listener and the EventBus
     * subscription exist before attachToLifecycleOwner or start is ever called.
     */
    init {
        ActivityLifecycleManager.getInstance().addApplicationStateChangeListener(this)
        EventBus.getDefault().register(this)
    }

    /**
     * Cancels any running countdown and starts a fresh one of noOperationSeconds. It returns early
     * when the local switch is off or the configured value is not positive, and an early return
     * leaves any existing timer in place.
     */
    internal fun start() {
        if (!isNoOperationAdSwitchOn()) {
            if(FlagHolder.instance.getFlag()) {
                Log.w(TAG, "本地无操作广告开关未开启，不开始无操作广告逻辑")
            }
            return
        }

        AppConfigHolder.instance.noOperationSeconds.takeIf { it!! > 0 }?.let { noOperationSeconds ->
            if (FlagHolder.instance.getFlag()) {
                Log.i(TAG, "用户${noOperationSeconds}秒内无操作行为触发激励视频广告逻辑开始")
            }
            timerJob?.cancel()
            timerJob = null

            val flow = timerDown(noOperationSeconds)
            // When owner is null the safe calls yield null, so timerJob stays null and no
            // countdown runs until attachToLifecycleOwner supplies an owner.
            timerJob = owner?.lifecycleScope?.launch {
                // Logs every fifth second and each of the last few: with 30 left it logs, at 27 it
                // stays quiet, and at 3 it logs.
                flow.collect { downSecond ->
                    //打印下剩余秒数
                    if ((downSecond % 5 == 0 || downSecond < 5) && FlagHolder.instance.getFlag()) {
                        Log.v(TAG, "倒计时剩余${downSecond}秒")
                    }

                    // The ad branch runs only for an emitted value of zero or below, and only
                    // while the app is in the foreground. The switch is checked again at expiry,
                    // not only when start ran.
                    downSecond.takeUnless { it > 0 }?.let {
                        if (!isAppHidden) {
                            if (!isNoOperationAdSwitchOn()) {
                                if (FlagHolder.instance.getFlag()) {
                                    Log.e(TAG, "本地无操作广告开关未开启，停止无操作广告逻辑")
                                }
                            } else {
                                // The ad flow runs in its own coroutine on the owner's scope, not
                                // as a child of timerJob, so the start calls below can cancel
                                // timerJob without cancelling this coroutine.
                                owner?.lifecycleScope?.launch {
                                    val topActivity = ActivityLifecycleManager.getInstance().getTopActivity()
                                    if (FlagHolder.instance.getFlag()) {
                                        Log.d(TAG, "当前页面为$topActivity")
                                    }
                                    if(topActivity is BaseAppActivity<*>) {
                                        val rewardAdResultVo = AdSdkProvider.get().showRewardVideo(topActivity,VideoAdTypeEnum.NO_OPERATION, "rv007")
                                        // A null result restarts the countdown without showing any
                                        // reward dialog.
                                        if (rewardAdResultVo == null) {
                                            start()
                                        } else {
                                            val goldCoinAmount = rewardAdResultVo.rewardAmount(RewardTypeEnum.GOLD_COIN)
                                            val moneyAmount = rewardAdResultVo.rewardAmount(RewardTypeEnum.MONEY)
                                            val dialogControllerService = RewardDialogControllerProvider.create()
                                            // The dialog returns the amounts actually granted plus
                                            // a trigger type, and these feed the animation and the
                                            // super red packet check in place of the raw ad
                                            // amounts.
                                            val (actualGoldCoinAmount, actualMoneyAmount, triggerType) = dialogControllerService.showCongratulationRewardDialog(
                                                topActivity,
                                                goldCoinAmount,
                                                moneyAmount
                                            )

                                            // 透传给奖励弹框显示和领取奖励
                                            dialogControllerService.showCongratulationRewardAnim(
                                                topActivity,
                                                actualGoldCoinAmount,
                                                actualMoneyAmount,
                                            )

                                            //app超级红包：开关为1时，触发超级红包逻辑
                                            if(AppConfigHolder.get().getSuperRedSwitch() == 1){
                                                AppSuperRedCore.checkTriggerTypeLimitWithdrawSuperRed(rewardAdResultVo,topActivity,triggerType)
                                            }

                                            if (FlagHolder.instance.getFlag()) {
                                                Log.d(TAG, "激励视频广告关闭，开始下一次的自动无操作激励视频广告")
                                            }

                                            start()
                                        }
                                    }else{
                                        //当前页面不是BaseAppActivity，每1s检测一次
                                        while (true){
                                            // Polls once a second until a BaseAppActivity is on
                                            // top, then restarts the countdown instead of showing
                                            // the ad at once.
                                            if(ActivityLifecycleManager.getInstance().getTopActivity() is BaseAppActivity<*>){
                                                start()
                                                break
                                            }
                                            delay(1000)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun attachToLifecycleOwner(owner:LifecycleOwner) {
        // In the compliant state no owner is stored and no observer is added, so the countdown
        // never starts.
        if (AdSdkCore.isCompliant()){
            if(FlagHolder.instance.getFlag()){
                Log.w(TAG, "用户合规状态，不执行后续逻辑")
            }
            return
        }
        this.owner = owner
        owner.lifecycle.addObserver(this)
        start()
    }

    override fun onApplicationHidden() {
        if(FlagHolder.instance.getFlag()){
            Log.w(TAG,"App离开前台")
        }
        //退到后台，清空重来
        isAppHidden = true
        // Cancelling rather than pausing means the full duration is counted again once
        // onApplicationShown calls start.
        timerJob?.cancel()
        timerJob = null
    }

    override fun onApplicationShown(timestamp: Long) {
        if(FlagHolder.instance.getFlag()){
            Log.i(TAG,"App回到前台")
        }

        isAppHidden = false
        start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        timerJob?.cancel()
        timerJob = null

        // Clearing owner makes later start calls launch nothing until another owner is attached.
        owner.lifecycle.removeObserver(this)

        this.owner = null
    }

    /**
     * 接收监听用户的按键和触摸事件，有动作就重新开始计数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent<*>) {
        // Any key or touch event dispatched by an activity resets the idle countdown to its full
        // length. Other BaseEvent types are ignored.
        if(event is ActivityDispatchKeyEvent || event is ActivityDispatchTouchEvent){
            timerJob?.cancel()
            timerJob = null

            start()
        }
    }
}

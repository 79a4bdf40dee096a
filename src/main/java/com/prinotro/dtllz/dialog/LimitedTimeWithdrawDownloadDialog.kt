/*
 * Shows a six-step withdrawal walkthrough that reveals each step, waits, and marks it done in a
 * fixed order. showSuperRedInfo stores the reward info and starts that sequence once. The sequence
 * waits on login state and on info.stage by checking every 500 ms. An optional auto-video
 * countdown clicks ivOperation when it reaches zero. Event-bus events and the doubt button pause
 * that countdown through setAutoVideoJob and restart it through startAutoVideoTimer. A separate
 * ten-minute countdown starts on each show and restarts itself at zero.
 */
package com.prinotro.dtllz.dialog

import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.DialogLimitedTimeWithdrawDownloadBinding
import com.prinotro.dtllz.widget.LimitedTimeWithdrawStepView
import com.yb.basic.base.BaseAppDialog
import com.yb.basic.base.BaseEvent
import com.yb.basic.event.DialogDismissEvent
import com.yb.basic.event.DialogShownEvent
import com.yb.common.event.SuperRedVideoCompleteEvent
import com.yb.common.event.SuperRedVideoStartEvent
import com.yb.common.interfaces.LoginCheckerProvider
import com.yb.common.interfaces.UserInfoProvider
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.SuperRedStage
import com.yb.red.core.SuperRedSdk
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.misano.lib.flow.timerDown
import com.misano.lib.ktx.widget.gone
import com.misano.lib.ktx.widget.onClick
import com.misano.lib.ktx.widget.visible
import appconfig.AppConfigHolder
import app.extensions.launchWithLifecycle
import app.format.NumericUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.router.RouterServiceAccessor

/**
 * The dialog can be cancelled only when the debug service reports debug mode.
 */
@Suppress("SpellCheckingInspection")
class LimitedTimeWithdrawDownloadDialog(context: Context) : BaseAppDialog<DialogLimitedTimeWithdrawDownloadBinding>(
    context, dialogCancelable = RouterServiceAccessor.getDebugService().isDebug()), ISuperRedPrimaryDialog {
    /**
     * Set only by showSuperRedInfo, so reading it before that call throws. The step loops read
     * this field on every pass, so passing a new info with a later stage lets them advance.
     */
    private lateinit var info: SuperRedInfo

    /**
     * Holds the ten-minute countdown; startTimer cancels the old job before replacing it.
     */
    private var timerJob: Job? = null
    /**
     * Stays non-null once set, so the step sequence runs at most once per dialog instance.
     */
    private var displayJob: Job? = null
    private var autoVideoJob: Job? = null

    /**
     * Cancels the previous countdown and hides its label before storing the new job, so at most
     * one auto-video countdown is ever running. Passing null only stops it.
     */
    private fun setAutoVideoJob(job: Job?) {
        synchronized(this) {
            autoVideoJob?.cancel()
            binding.tvAutoVideoSeconds.gone()

            autoVideoJob = job
        }
    }

    /**
     * Logged in shows the nickname and hides the bind controls; logged out shows them. Called
     * before the login wait and again after it, so the nickname appears once login succeeds.
     */
    private fun showAccountInfo() {
        val isLogin = UserInfoProvider.getUserService().isLoggedIn()

        if (isLogin) {
            binding.stepAccountInfo.setStepTitle(
                getString(
                    R.string.limited_time_withdraw_download_account_logged, UserInfoProvider.getUserService().getNickname()))
            binding.stepAccountInfo.hideBindWeChat()
            binding.groupBindOperation.gone()
        }

        if (!isLogin) {
            binding.stepAccountInfo.showBindWeChat()
            binding.groupBindOperation.visible()
        }
    }

    /**
     * The step sequence does not read this result directly. It notices success on its next
     * isLoggedIn check after authorize returns true.
     */
    fun bindWeChat() {
        launchWithLifecycle {
            val login = LoginCheckerProvider.getLoginChecker().authorize(activity as FragmentActivity)
            if (login) {
                UserInfoProvider.getUserService().requestUserInfo()
            }
        }
    }

    // 业务流程
    internal fun startAutoVideoTimer() {
        // 自动播放视频只在特定阶段需要使用
        if (info.stage > SuperRedStage.VIDEO_AD) {
            // Any stage past VIDEO_AD needs no auto-video, so the running countdown is cleared.
            // This relies on the ordering of SuperRedStage values.
            setAutoVideoJob(null)
            return
        }

        val autoVideoInitialSeconds = AppConfigHolder.getConfig().autoVideoSeconds
        // A disabled config or a count of zero or less stops any countdown instead of starting
        // one.
        if (!AppConfigHolder.getConfig().isAutoVideoEnabled || autoVideoInitialSeconds <= 0) {
            setAutoVideoJob(null)
            return
        }

        val timerFlow =
            timerDown(
                initialSeconds = autoVideoInitialSeconds,
            )
        val job =
            owner.lifecycleScope.launch {
                // Each emitted value shows the label with the remaining seconds.
                timerFlow.collect { value ->
                    binding.tvAutoVideoSeconds.visible()
                    binding.tvAutoVideoSeconds.text =
                        getString(
                            R.string.limited_time_withdraw_download_auto_video_seconds,
                            value,
                        )

                    // At zero the primary operation is clicked for the user, then the label is
                    // hidden. For example, a config of 5 counts down from 5 and clicks at 0.
                    if (value <= 0) {
                        binding.ivOperation.performClick()
                        binding.tvAutoVideoSeconds.gone()
                    }
                }
            }
        setAutoVideoJob(job)
    }

    private fun startStepByStepDisplay() {
        // Repeated showSuperRedInfo calls only refresh info and the amount; they never restart the
        // steps.
        if (displayJob != null) return

        displayJob = launchWithLifecycle {
            // 1. 启动应用
            binding.stepLaunch.visible()
            delay(500)
            binding.stepLaunch.setStatus(LimitedTimeWithdrawStepView.StepStatus.DONE)
            updateStepProgress(binding.stepLaunch)

            // 2. 确认账号

            showAccountInfo()

            binding.stepAccountInfo.visible()

            // Waits here with no timeout until the user logs in, for example through bindWeChat.
            while (!UserInfoProvider.getUserService().isLoggedIn()) {
                delay(500)
            }
            showAccountInfo()

            binding.stepAccountInfo.setStatus(LimitedTimeWithdrawStepView.StepStatus.DONE)
            updateStepProgress(binding.stepAccountInfo)

            // 3. 下载收款账户
            binding.stepPayoutAccount.visible()
            delay(500)
            binding.stepPayoutAccount.setStatus(LimitedTimeWithdrawStepView.StepStatus.DONE)
            updateStepProgress(binding.stepPayoutAccount)
            // 4. 每日签到/观看激活视频
            binding.stepCheckActive.visible()
            // Step 4 is where the auto-video countdown begins. If the stage has already passed
            // VIDEO_AD, the call only clears it.
            startAutoVideoTimer()

            binding.groupOperation.visible()
            binding.tvDownloadDesc.visible()
            binding.tvOperation.text = getString(R.string.limited_time_withdraw_download_operation_active_desc)

            // Waits until the stage leaves VIDEO_AD. After that the step is done and the countdown
            // is no longer needed.
            while (info.stage == SuperRedStage.VIDEO_AD) {
                delay(500)
            }

            binding.stepCheckActive.setStatus(LimitedTimeWithdrawStepView.StepStatus.DONE)
            updateStepProgress(binding.stepCheckActive)
            setAutoVideoJob(null)

            // 5. 下载体验应用
            binding.tvDownloadDesc.gone()
            binding.stepExperienceApp.visible()
            // This label's text is fed by the leftSecondsFlow collector set up in initListener.
            binding.tvExperienceSeconds.visible()

            while (info.stage == SuperRedStage.EXPERIENCE) {
                delay(500)
            }
            binding.stepExperienceApp.setStatus(LimitedTimeWithdrawStepView.StepStatus.DONE)
            updateStepProgress(binding.stepExperienceApp)
            binding.tvExperienceSeconds.gone()

            // 6. 领取红包
            binding.stepReceiveMoney.visible()
            delay(500)
            binding.stepReceiveMoney.setStatus(LimitedTimeWithdrawStepView.StepStatus.DONE)
            updateStepProgress(binding.stepReceiveMoney)
            binding.tvOperation.text = getString(R.string.limited_time_withdraw_download_operation_reward_desc)

            // The last step clicks the primary operation automatically to claim the reward.
            binding.ivOperation.performClick()
        }
    }

    // 全局计时器
    internal fun startTimer() {
        timerJob?.cancel()
        timerJob = null
        // 创建倒计时Flow
        val timerFlow =
            timerDown(
                // 10分钟
                initialSeconds = 10 * 60,
            )
        timerJob =
            owner.lifecycleScope.launch {
                // Splits the remaining seconds into minutes and seconds, for example 125 becomes 2
                // and 5.
                timerFlow.collect { value ->
                    val seconds = value % 60
                    val minutes = value / 60
                    binding.tvTimer.text =
                        getString(
                            R.string.limited_time_withdraw_download_timer,
                            minutes,
                            seconds,
                        )

                    // startTimer cancels this job and launches a fresh ten-minute countdown, so
                    // the display loops for as long as the scope lives.
                    if (value <= 0) {
                        startTimer()
                    }
                }
            }
    }

    /**
     * Anchors the progress image's bottom to the finished step's bottom. Reassigning layoutParams
     * makes the change take effect.
     */
    private fun updateStepProgress(view: View) {
        val ivStepProgress = binding.ivStepProgress
        val lp = ivStepProgress.layoutParams as ConstraintLayout.LayoutParams
        lp.bottomToBottom = view.id
        ivStepProgress.layoutParams = lp
        ivStepProgress.visible()
    }

    override fun getCloseViewList(): List<View> = listOf(binding.ivClose)

    /**
     * ivOperation is also the view that both the auto-video countdown and the final step click.
     */
    override fun getPrimaryOperationViewList(): List<View> = listOf(binding.ivOperation)

    override fun initView() {
    }

    override fun initData() {
        // The doubt group only matters when auto-video is enabled, so it is hidden otherwise.
        binding.groupDoubt.visibility = if (AppConfigHolder.getConfig().isAutoVideoEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun initListener() {
        val leftSecondsFlow = SuperRedSdk.leftSecondsFlow
        // Keeps the experience seconds label in step with the SDK value for as long as the owner's
        // lifecycle scope is active.
        this.owner.lifecycleScope.launch {
            leftSecondsFlow.collect { value ->
                binding.tvExperienceSeconds.text =
                    getString(
                        R.string.limited_time_withdraw_download_experience_seconds,
                        value,
                    )
            }
        }

        binding.ivBindOperation.onClick {
            bindWeChat()
        }

        binding.stepAccountInfo.setOnClickBindWx {
            bindWeChat()
        }

        // Pauses the countdown while the guide dialog is open. Dismissing the guide restarts it
        // from the full configured seconds, not from where it stopped.
        binding.ivDoubt.onClick {
            setAutoVideoJob(null)
            LimitedTimeWithdrawGuideDialog(context).registerDialogCallback(
                onDialogDismiss = {
                    // 关闭视频说明弹窗
                    startAutoVideoTimer()
                },
            ).show()
        }
    }

    override fun showSuperRedInfo(info: SuperRedInfo) {
        this.info = info
        // rewardNum is divided by 100 for display, for example 150 shows as 1.5 after formatting.
        binding.tvAmount.text = NumericUtils.formatFloat(info.rewardNum / 100f)

        startStepByStepDisplay()
    }

    override fun showDialog() {
        // The isShowing guards make repeated show or dismiss calls no-ops.
        if (!isShowing) {
            show()
        }
    }

    override fun dismissDialog() {
        if (isShowing) {
            dismiss()
        }
    }

    override fun isDialogShowing(): Boolean = isShowing

    /**
     * Pauses the auto-video countdown while the exit-confirm dialog is shown or a video plays, and
     * restarts it afterwards. Dialogs are matched by comparing event.data with the class name.
     */
    override fun onMessageEvent(event: BaseEvent<*>) {
        when (event) {
            is DialogShownEvent -> {
                if (event.data == SuperRedExitConfirmDialog::class.java.name) {
                    // 暂停自动播放视频
                    setAutoVideoJob(null)
                }
            }

            is DialogDismissEvent -> {
                if (event.data == SuperRedExitConfirmDialog::class.java.name) {
                    // 开启自动播放视频
                    startAutoVideoTimer()
                }
            }

            is SuperRedVideoStartEvent -> {
                // 暂停自动播放视频
                setAutoVideoJob(null)
            }

            is SuperRedVideoCompleteEvent -> {
                // 开启自动播放视频
                startAutoVideoTimer()
            }

            else -> {
            }
        }
    }

    /**
     * Turns on event-bus delivery to onMessageEvent.
     */
    override val isEventBusEnabled: Boolean get() = true

    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)

        // Runs on every show; because startTimer cancels the earlier job, repeated shows do not
        // stack timers.
        startTimer()
    }
}

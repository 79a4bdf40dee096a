/*
 * Shows a limited-time withdrawal dialog that reveals its steps one after another, waits for login
 * and for the required videos, and then runs an auto-play countdown that clicks the operation
 * button. showSuperRedInfo stores the info and starts the step sequence. The auto-play countdown
 * is started by that sequence and by video-complete or dialog-dismiss events, and it is stopped by
 * video-start or dialog-shown events. Every start and stop goes through setAutoVideoJob, so at
 * most one countdown is kept. A separate ten-minute timer starts when the dialog is shown and
 * restarts itself whenever it reaches zero.
 */
package com.prinotro.dtllz.dialog

import androidx.fragment.app.FragmentActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import appconfig.AppConfigHolder
import app.extensions.launchWithLifecycle
import app.format.NumericUtils
import app.router.RouterServiceAccessor
import span.highlight
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.DialogLimitedTimeWithdrawVideoBinding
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
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import com.misano.lib.flow.timerDown
import com.misano.lib.ktx.widget.setOnViewClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LimitedTimeWithdrawVideoDialog(context: Context) : BaseAppDialog<DialogLimitedTimeWithdrawVideoBinding>(context, themeResId = RouterServiceAccessor.debugService.dialogStyle),
    ISuperRedVideoTaskDialog {

    /**
     * This is lateinit, so any read before showSuperRedInfo throws; startAutoVideoTimer reads
     * stage from it, and the step sequence polls remainVideoNum from it every 500 ms.
     */
    private lateinit var info: SuperRedInfo

    /** The dialogs over this one while which the auto-play countdown waits. */
    private val countdownPausingDialogs = listOf(
        SuperRedExitConfirmDialog::class.java.name,
        LimitedTimeWithdrawGuideDialog::class.java.name
    )

    override fun onMessageEvent(event: BaseEvent<*>) {
        when (event) {
            is DialogShownEvent -> {
                // While the exit confirmation or the help guide is on screen, the auto-play
                // countdown is stopped so it cannot click the operation button behind it; it
                // restarts when that dialog is dismissed.
                if (event.data in countdownPausingDialogs) {
                    setAutoVideoJob(null)
                }
            }

            is DialogDismissEvent -> {
                if (event.data in countdownPausingDialogs) {
                    startAutoVideoTimer()
                }
            }
            is SuperRedVideoStartEvent -> {
                setAutoVideoJob(null)
            }
            is SuperRedVideoCompleteEvent -> {
                startAutoVideoTimer()
            }
            else -> {}
        }
    }

    override fun showSuperRedInfo(info: SuperRedInfo) {
        this.info = info
        // rewardNum is divided by 100 before formatting, so a rewardNum of 250 is passed on as
        // 2.5.
        binding.tvAmount.text = NumericUtils.formatFloat(info.rewardNum / 100F)
        // The completed count is formatted into the progress text, and that count's own text is
        // then passed to highlight with red.
        binding.tvWatchAdProgress.text = getString(R.string.limited_withdraw_no_positive_balance, info.completeVideoNum, info.requiredVideoNum)
            .highlight(
                info.completeVideoNum.toString(),
                Color.parseColor("#EA0000")
            )
        binding.stepWatchAd.setStepTitle(getString(R.string.limited_withdraw_no_watch_title, info.requiredVideoNum))
        // startStepByStepDisplay returns at once if a sequence was already launched, so a later
        // call here only refreshes the texts and the stored info.
        startStepByStepDisplay()
    }

    override fun initData() {
        // The help icon group is shown only when auto-play is enabled, since the guide it opens is
        // one of the dialogs that pause the countdown.
        binding.groupDoubt.visibility = if (AppConfigHolder.config.isAutoVideoEnabled) View.VISIBLE else View.GONE
    }

    override fun initView() {
    }

    override fun initListener() {
        binding.ivClose.setOnViewClickListener { dismiss() }
        binding.ivBindOperation.setOnViewClickListener {
            bindWeChat()
        }
        // The bottom bind button and the bind link inside the account step both run the same
        // authorization.
        binding.stepAccountInfo.setOnClickBindWx {
            bindWeChat()
        }
        binding.ivDoubt.setOnViewClickListener {
            LimitedTimeWithdrawGuideDialog(context).show()
        }
    }

    private var displayJob: Job? = null

    private fun startStepByStepDisplay(){
        // displayJob is never set back to null, so the sequence runs at most once for each dialog
        // instance.
        if (displayJob != null) {
            return
        }
        displayJob = launchWithLifecycle {
            // 发起提现
            binding.stepLaunch.visibility = View.VISIBLE
            delay(500L)
            binding.stepLaunch.setStatus(LimitedTimeWithdrawStepView.StepStatus.DONE)
            updateStepProgress(binding.stepLaunch)

            // 微信登录
            showAccountInfo()
            // 显示账号信息，但是只有等待用户信息更新后才改为完成
            binding.stepAccountInfo.visibility = View.VISIBLE
            // 如果没有登陆，循环等待
            while (!UserInfoProvider.getUserService().isLoggedIn()) {
                // Login is detected only by polling; after a successful bindWeChat,
                // requestUserInfo is expected to make isLoggedIn true so that the loop ends.
                delay(500L)
            }
            // 用户信息更新后再一次显示
            showAccountInfo()
            binding.stepAccountInfo.setStatus(LimitedTimeWithdrawStepView.StepStatus.DONE)
            updateStepProgress(binding.stepAccountInfo)

            // 设置提现账号
            binding.stepPayoutAccount.visibility = View.VISIBLE
            delay(500L)
            binding.stepPayoutAccount.setStatus(LimitedTimeWithdrawStepView.StepStatus.DONE)
            updateStepProgress(binding.stepPayoutAccount)

            // 观看视频
            binding.stepWatchAd.visibility = View.VISIBLE
            // 启动自动播放
            startAutoVideoTimer()
            binding.tvWatchAdProgress.visibility = View.VISIBLE
            binding.groupOperation.visibility = View.VISIBLE
            binding.tvOperation.text = getString(R.string.limited_withdraw_no_start_tracker)

            // 等待进入下一阶段
            while (info.remainVideoNum > 0) {
                // Finishing the videos is also detected only by polling info.remainVideoNum, so
                // the step is marked done within about 500 ms of the count reaching zero.
                delay(500L)
            }
            binding.stepWatchAd.setStatus(LimitedTimeWithdrawStepView.StepStatus.DONE)
            updateStepProgress(binding.stepWatchAd)
            binding.tvWatchAdProgress.visibility = View.GONE
            // The auto-play countdown is stopped here so that it cannot click again once the video
            // step is complete.
            setAutoVideoJob(null)

            // 收到钱
            binding.stepReceiveMoney.visibility = View.VISIBLE
            delay(500L)
            binding.stepReceiveMoney.setStatus(LimitedTimeWithdrawStepView.StepStatus.DONE)
            updateStepProgress(binding.stepReceiveMoney)

            // 去APP，隐式操作按钮
            binding.tvOperation.text = getString(R.string.limited_withdraw_no_open_app)
            // The click handler for ivOperation is not set in this dialog; the view is exposed
            // through getPrimaryOperationViewList.
            binding.ivOperation.performClick()
        }
    }
    private fun showAccountInfo() {
        if (UserInfoProvider.getUserService().isLoggedIn()) {
            // 如果已登录，则显示用户信息
            binding.stepAccountInfo.setStepTitle(getString(R.string.limited_withdraw_no_login, UserInfoProvider.getUserService().nickname))
            binding.stepAccountInfo.hideBindWeChat()
            // 关闭底部操作按钮
            binding.groupBindOperation.visibility = View.GONE
        } else {
            // 未登录，显示绑定微信
            binding.stepAccountInfo.showBindWeChat()
            // 开启底部操作按钮
            binding.groupBindOperation.visibility = View.VISIBLE
        }
    }

    private var autoVideoJob: Job? = null
    @Synchronized
    private fun setAutoVideoJob(job: Job?) {
        // The previous countdown is cancelled before the new one is stored, so two countdowns can
        // never both click the button; the seconds label is hidden until the new job emits.
        autoVideoJob?.cancel()
        binding.tvAutoVideoSeconds.visibility = View.GONE
        autoVideoJob = job
    }

    private fun startAutoVideoTimer() {
        // Once the stage is past VIDEO_AD, no countdown is started, and any running one is
        // cleared.
        if (info.stage > SuperRedStage.VIDEO_AD) {
            setAutoVideoJob(null)
            return
        }
        val seconds = AppConfigHolder.config.autoVideoSeconds
        if (!AppConfigHolder.config.isAutoVideoEnabled || seconds <= 0) {
            setAutoVideoJob(null)
            return
        }
        // Each emitted value updates the seconds label, and the button is clicked when the value
        // reaches 0. The job runs in the owner's lifecycleScope, so it also ends with that
        // lifecycle.
        val job = timerDown(seconds).onEach {
            binding.tvAutoVideoSeconds.visibility = View.VISIBLE
            binding.tvAutoVideoSeconds.text = getString(R.string.limited_time_withdraw_no_find, it)
            if (it <= 0) {
                // 执行点击操作按钮
                binding.ivOperation.performClick()
                binding.tvAutoVideoSeconds.visibility = View.GONE
            }
        }.launchIn(owner.lifecycleScope)
        setAutoVideoJob(job)
    }

    private var timerJob: Job? = null
    @SuppressLint("SetTextI18n")
    internal fun startTimer(){
        timerJob?.cancel()
        timerJob = null
        // The timer runs for 600 seconds; for example, t = 125 is shown as minute 2 and second 5.
        val seconds = 600
        timerJob = timerDown(seconds)
            .onEach { t ->
                val second = t % 60
                val minute = t / 60
                binding.tvTimer.text = getString(R.string.limited_time_timer, minute, second)
                if (t <= 0) {
                    // Calling startTimer again cancels the current job and starts another
                    // 600-second run, so the display loops without end.
                    startTimer()
                }
            }.launchIn(owner.lifecycleScope)
    }

    private fun updateStepProgress(dst: View) {
        val view = binding.ivStepProgress
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        // The progress bar's bottom is constrained to the given step, so it stretches down to the
        // latest step that is done.
        layoutParams.bottomToBottom = dst.id
        view.layoutParams = layoutParams
        view.visibility = View.VISIBLE
    }

    /**
     * 绑定微信
     */
    fun bindWeChat() {
        launchWithLifecycle {
            // The dialog's activity is cast to FragmentActivity, and that cast throws if the
            // activity is of any other type.
            val loginResult = LoginCheckerProvider.getLoginChecker().authorize(this@LimitedTimeWithdrawVideoDialog.activity as FragmentActivity)
            // User info is requested only after a successful authorization; the login loop in the
            // step sequence waits on this.
            if (loginResult) {
                UserInfoProvider.getUserService().requestUserInfo()
            }
        }
    }

    override fun isDialogShowing(): Boolean {
        return isShowing
    }


    override fun showDialog() {
        // The isShowing guards make repeated showDialog or dismissDialog calls do nothing.
        if (!isShowing) {
            show()
        }
    }

    override fun dismissDialog() {
        if (isShowing) {
            dismiss()
        }
    }

    override fun getPrimaryOperationViewList(): List<View> {
        return listOf(binding.ivOperation)
    }

    override val isEventBusEnabled: Boolean get() {
        // Returning true lets the base class deliver events to onMessageEvent, which starts and
        // stops the countdown.
        return true
    }

    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)
        // The timer starts each time the dialog is shown, and startTimer cancels any earlier timer
        // job.
        startTimer()
    }
}

/*
 * Runs a super red packet flow as a singleton object. init stores the config and starts the
 * lifecycle manager; showSuperRedDialog resets the per-flow counters, fetches info through the
 * configured requester, and opens a primary or a video-task dialog based on the info flag. Primary
 * dialog buttons route by the current stage to app-count observation, a video ad or a reward
 * claim. Its close buttons open an exit confirm dialog instead. onApplicationHidden and
 * onApplicationShown add background time to experiencedSeconds, which feeds leftSecondsFlow and
 * re-renders the dialog once the total is reached. init must run before showSuperRedDialog, and
 * currentInfo and videoTaskDialog are mutable state that every handler reads.
 */
package com.yb.red.core

import android.app.Application
import android.app.Dialog
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.ExitConfirmOptionEnum
import com.yb.red.constant.SuperRedFlagEnum
import com.yb.red.constant.SuperRedStage
import com.yb.red.interfaces.IDialog
import com.yb.red.interfaces.ISuperRedExitConfirmDialog
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import com.yb.red.util.AppCountQueryRunner
import com.yb.red.BuildConfig
import com.misano.library.utils.ActivityLifecycleManager
import com.misano.lib.ktx.widget.setOnViewClickListener
import app.extensions.logMessage
import config.SuperRedConfig
import appcontext.AppContextInit
import app.common.LogPrinter
import debug.DebugSwitch
import provider.DialogCreator
import provider.SuperRedRequester
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 超级红包 SDK
 *
 * 对外核心入口类，负责：
 * 1. 初始化配置（init）
 * 2. 触发超级红包弹窗流程（showSuperRedDialog）
 * 3. 监听应用前后台切换，统计用户实际体验时长
 *
 * 使用前必须先调用 [init] 初始化，再调用 [showSuperRedDialog] 触发弹窗。
 */
object SuperRedSdk : ActivityLifecycleManager.OnApplicationStateChangeListener {
    /** SDK 版本号 */
    val sdkVersion: String by lazy { BuildConfig.VERSION }
    /** 当前展示的红包弹窗，用于应用显示时的回调处理 */
    private var videoTaskDialog: ISuperRedVideoTaskDialog? = null
    /** 剩余需体验秒数（内部可写） */
    private val _leftSecondsFlow: MutableStateFlow<Int> by lazy { MutableStateFlow(0) }
    /** 外部可读的剩余需体验秒数 */
    val leftSecondsFlow: StateFlow<Int> by lazy { _leftSecondsFlow.asStateFlow() }
    /** 按红包 id 缓存新发现的已安装应用 */
    private val installAppArray: SparseArray<List<Any?>> by lazy { SparseArray() }
    /** 已安装应用监控任务（在弹窗 lifecycleScope 中运行） */
    internal var observeJob: Job? = null
    /** 标记是否正在查询已安装应用，防止并发重复启动 */
    private var isObserving = false
    /** 超级红包配置，由 [init] 初始化 */
    private var config: SuperRedConfig? = null
    /** 应用隐藏时的时间戳（毫秒），用于计算本次体验时长 */
    internal var hiddenAt = 0L
    /** 累积体验时长（秒），支持多次切换累加 */
    internal var experiencedSeconds = MutableStateFlow(0)
    /** 最近一次超级红包配置信息，用于 onApplicationShown 回调中继续处理 */
    internal var currentInfo: SuperRedInfo? = null
    /** 超级红包关联的备注字段，用于接口请求 */
    internal var remark: String? = null

    /** 总需体验时长（秒）= 基础体验时长 + 额外体验时长 */
    private val totalCount: Int
        get() = (config?.baseCount ?: 0) + (config?.extraCount ?: 0)

    /** 本次还剩需要体验的秒数（可能为负数，表示已超时） */
    private val remainingSeconds: Int
        get() = totalCount - experiencedSeconds.value

    /** 本次还剩需要体验的秒数（最大为 extraCount，最小为 0） */
    private val remainingCount: Int
        get() = remainingSeconds.coerceAtMost(config?.extraCount ?: 0).coerceAtLeast(0)

    /**
     * Reads the requester from the config each time it is accessed. The result is null when init
     * has not run or the config holds no requester; a null result is logged before it is returned,
     * so callers such as the coroutine in showSuperRedDialog simply stop.
     */
    internal val requester: SuperRedRequester?
        get() {
            val result = config?.requester
            if (result == null) {
                "".logMessage()
                if (DebugSwitch.isEnabled()) {
                    Log.d("SuperRed", "")
                }
            }
            return result
        }

    /**
     * 初始化超级红包 SDK
     *
     * 必须在使用前调用，初始化内容包括：
     * - 初始化全局上下文
     * - 保存配置（requester / dialogCreator / baseCount / extraCount）
     * - 初始化应用前后台监听
     *
     * @param app    Application 实例
     * @param config SDK 配置对象，包含请求器、弹窗工厂和计时参数
     */
    @JvmStatic
    fun init(app: Application, config: SuperRedConfig) {
        AppContextInit.init(app)
        // The debug switch is set before the version log below, so that log follows
        // config.isDebug.
        DebugSwitch.setEnabled(config.isDebug)
        // Calling init again replaces the stored config, and a running flow sees the new values,
        // because totalCount, requester and showSuperRedVideoAd read the config on every use.
        this.config = config
        if (DebugSwitch.isEnabled()) {
            val appName = app.applicationInfo.loadLabel(app.packageManager)
            val packageName = app.packageName
            Log.d("SuperRed", "${sdkVersion}。宿主应用名：${appName}，应用包名：${packageName}")
        }
        // Starts the lifecycle manager that initSuperRedPrimaryDialog later registers this object
        // with, so that it receives the hidden and shown callbacks.
        ActivityLifecycleManager.getInstance().init(app)
    }

    /**
     * 展示超级红包弹窗（入口方法）
     *
     * 流程：
     * 1. 检查 SDK 是否已初始化、是否配置了弹窗创建器
     * 2. 请求服务端获取红包详情
     * 3. 根据红包类型调用对应的展示方法
     *
     * @param activity  触发红包的 Activity，用于弹出对话框和协程上下文
     * @param sceneType 场景类型
     * @param remark    超级红包关联的备注字段，用于接口请求
     */
    @JvmStatic
    fun showSuperRedDialog(
        activity: FragmentActivity,
        sceneType: String,
        remark: String?
    ) {
        // Without init, the error is logged and the call returns before any flow state is touched.
        val config = config ?: run {
            "使用超级红包SDK之前需要先调用`SuperRedSdk.init(Application, SuperRedConfig)`".let {
                LogPrinter.error(it)
                if (DebugSwitch.isEnabled()) Log.d("SuperRed", it)
            }
            return
        }
        // A missing dialog creator also returns early, leaving remark and the counters from the
        // previous flow unchanged.
        val dialogCreator = config.dialogCreator ?: run {
            "".logMessage()
            if (DebugSwitch.isEnabled()) {
                Log.d("SuperRed", "")
            }
            return
        }
        this.remark = remark
        // Each new flow starts counting from zero; for example, baseCount 30 and extraCount 10
        // give a remainingSeconds of 40.
        experiencedSeconds.value = 0
        // A zero hiddenAt makes onApplicationShown ignore a return to the foreground until
        // onApplicationHidden records a time in this flow.
        hiddenAt = 0L
        // The request runs in the activity's lifecycleScope, so no dialog appears if the activity
        // is destroyed first, or if the requester or its result is null.
        activity.lifecycleScope.launch {
            val info = requester?.requestSuperRedInfo(sceneType, remark) ?: return@launch
            showSuperRedByFlag(activity, sceneType, info, dialogCreator)
        }
    }

    /**
     * 根据服务端返回的红包类型（flag），分发到对应的展示逻辑
     * - DOWNLOAD_APP：邀请下载并体验
     * - VIDEO_TASK：邀请观看广告
     */
    private fun showSuperRedByFlag(
        activity: FragmentActivity,
        sceneType: String,
        info: SuperRedInfo,
        dialogCreator: DialogCreator
    ) {
        // currentInfo is stored before dispatch because button clicks and the lifecycle hooks read
        // it, not the info passed in here.
        currentInfo = info
        if (DebugSwitch.isEnabled()) {
            Log.d("SuperRed", "$info")
        }
        // Any flag other than these two shows no dialog, although currentInfo has already been
        // set.
        when (info.flag) {
            SuperRedFlagEnum.DOWNLOAD_APP -> initSuperRedPrimaryDialog(activity, sceneType, info, dialogCreator)
            SuperRedFlagEnum.VIDEO_TASK -> initSuperRedVideoTaskDialog(activity, sceneType, info, dialogCreator)
        }
    }

    /**
     * 展示「邀请下载 App」红包弹窗
     */
    private fun initSuperRedPrimaryDialog(
        activity: FragmentActivity,
        sceneType: String,
        info: SuperRedInfo,
        dialogCreator: DialogCreator
    ) {
        val primaryDialog = dialogCreator.createPrimaryDialog(activity, sceneType)
        primaryDialog.showSuperRedInfo(info)
        // 防止用户触摸外部或按返回键关闭弹窗，避免操作中断导致体验逻辑错乱
        (primaryDialog as? Dialog)?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        // 累积体验时长变化时同步剩余需体验秒数
        primaryDialog.lifecycleScope.launch {
            // A StateFlow collector gets the current value first, so leftSecondsFlow is set as
            // soon as the dialog starts. With base 30 and extra 10, experienced 25 gives 15,
            // capped to 10; experienced 35 gives 5; experienced 45 gives -5, raised to 0.
            experiencedSeconds.collect {
                _leftSecondsFlow.value = remainingCount
            }
        }
        // 绑定主操作按钮点击事件
        primaryDialog.primaryOperationViewList.forEach { view ->
            view.setOnViewClickListener {
                // currentInfo is read at click time, so a stage changed through updateSuperRedInfo
                // changes where the next click goes.
                val currentInfo = currentInfo ?: return@setOnViewClickListener
                // EXPERIENCE starts app observation, VIDEO_AD plays an ad, and every other stage
                // claims the reward.
                if (currentInfo.stage == SuperRedStage.EXPERIENCE) {
                    experienceInstalledApp(activity, primaryDialog, currentInfo)
                } else if (currentInfo.stage == SuperRedStage.VIDEO_AD) {
                    showSuperRedVideoAd(activity, primaryDialog, currentInfo)
                } else {
                    receiveReward(primaryDialog, currentInfo, dialogCreator)
                }
            }
        }
        primaryDialog.closeViewList.forEach { view ->
            view.setOnViewClickListener {
                // Close buttons do not dismiss the primary dialog; they only open the exit confirm
                // dialog.
                showExitConfirmDialog(activity, primaryDialog, dialogCreator)
            }
        }
        primaryDialog.showDialog()
        // The reference is kept so onApplicationShown can re-render this dialog after the user
        // returns.
        this.videoTaskDialog = primaryDialog
        // 弹窗销毁时结束已安装应用监控，并放开弹窗引用
        primaryDialog.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Cancelling observeJob also stops the collector launched in startObserveAppCount.
                // Clearing it lets a later primary dialog start a new observation.
                observeJob?.cancel()
                observeJob = null
                SuperRedSdk.videoTaskDialog = null
            }
        })
        // This object is registered for hidden and shown callbacks each time a primary dialog is
        // built.
        ActivityLifecycleManager.getInstance().addApplicationStateChangeListener(this)
    }

    /**
     * 展示「邀请观看广告」的红包弹窗
     */
    private fun initSuperRedVideoTaskDialog(
        activity: FragmentActivity,
        sceneType: String,
        info: SuperRedInfo,
        dialogCreator: DialogCreator
    ) {
        // The video task dialog binds no close buttons and registers no app state listener, so
        // background time is not counted for it.
        val videoTaskDialog = dialogCreator.createVideoTaskDialog(activity, sceneType)
        (videoTaskDialog as? Dialog)?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        videoTaskDialog.showSuperRedInfo(info)
        // 绑定操作按钮（观看广告）
        videoTaskDialog.primaryOperationViewList.forEach { view ->
            view.setOnViewClickListener {
                val currentInfo = currentInfo ?: return@setOnViewClickListener
                // Every click goes to showSuperRedVideoAd, which chooses between the ad and the
                // reward by the current stage.
                showSuperRedVideoAd(activity, videoTaskDialog, currentInfo)
            }
        }
        this.videoTaskDialog = videoTaskDialog
        videoTaskDialog.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Only the dialog reference is cleared here; observeJob is left as it is.
                SuperRedSdk.videoTaskDialog = null
            }
        })
        videoTaskDialog.showDialog()
    }

    /**
     * 领取奖励
     */
    private fun receiveReward(
        videoTaskDialog: ISuperRedVideoTaskDialog,
        info: SuperRedInfo,
        dialogCreator: DialogCreator
    ) {
        // The reward task runs in the dialog's scope, so it is cancelled if the dialog is
        // destroyed mid-claim.
        videoTaskDialog.lifecycleScope.launch {
            receiveRewardTask(info, dialogCreator, videoTaskDialog)
        }
    }

    /**
     * 展示退出确认弹窗（用户点击关闭按钮时弹出）
     */
    internal fun showExitConfirmDialog(
        activity: FragmentActivity,
        superRedPrimaryDialog: ISuperRedPrimaryDialog,
        dialogCreator: DialogCreator,
        defaultSelectedOption: ExitConfirmOptionEnum? = null
    ) {
        val exitConfirmDialog = dialogCreator.createExitConfirmDialog(activity)
        exitConfirmDialog.showOptionsList(
            listOf(
                ExitConfirmOptionEnum.CANCEL,
                ExitConfirmOptionEnum.CHANGE,
                ExitConfirmOptionEnum.EXIT
            ),
            defaultSelectedOption
        )
        // The handler from exitConfirmHandler receives the chosen option and gets both dialogs, so
        // it can act on either one.
        exitConfirmDialog.setCommitCallback(exitConfirmHandler(exitConfirmDialog, activity, superRedPrimaryDialog, dialogCreator))
        exitConfirmDialog.showDialog()
    }

    /**
     * 展示激励视频广告，未配置广告提供者时提示并返回。
     */
    internal fun showSuperRedVideoAd(activity: FragmentActivity, dialog: ISuperRedVideoTaskDialog, info: SuperRedInfo) {
        // Without a config, the call returns with no log.
        val config = this.config ?: return
        val delegate = config.videoAdProvider ?: run {
            if (DebugSwitch.isEnabled()) {
                Log.e("SuperRed", "")
            }
            "".logMessage()
            return
        }
        dialog.lifecycleScope.launch {
            // The stage is checked when the call runs; any stage other than VIDEO_AD claims the
            // reward instead, and the coroutine ends if no dialog creator is configured.
            if (info.stage == SuperRedStage.VIDEO_AD) {
                videoAdFlow(info, activity, delegate, config, dialog)
            } else {
                receiveReward(dialog, info, config.dialogCreator ?: return@launch)
            }
        }
    }

    /**
     * 启动已安装应用数量监控
     *
     * 监控 Job 在弹窗的 lifecycleScope 中启动；每 2 秒查询一次，
     * 发现新安装应用后按红包 id 缓存，并推送给监控 Job。
     */
    internal suspend fun startObserveAppCount(activity: FragmentActivity, primaryDialog: ISuperRedVideoTaskDialog, info: SuperRedInfo) {
        if (DebugSwitch.isEnabled()) {
            Log.d("SuperRed", "准备观察手机上应用数量， observeJob=${observeJob}" + " , isObserving=${isObserving}")
        }
        // This quick check runs without the lock; the check inside synchronized below decides
        // whether a collector is launched.
        if (observeJob != null || isObserving) {
            return
        }
        val flow = MutableStateFlow<List<Any?>>(emptyList())
        synchronized(SuperRedSdk::class) {
            // The re-check under the class lock means two callers cannot both launch a collector.
            if (observeJob != null) {
                return
            }
            // observeJob 在弹窗 lifecycleScope 中启动
            observeJob = primaryDialog.lifecycleScope.launch {
                collectAppCount(flow, primaryDialog, info)
            }
        }
        if (isObserving) {
            return
        }
        val appCountQueryRunner = AppCountQueryRunner()
        if (DebugSwitch.isEnabled()) {
            Log.i("SuperRed", "开始观察手机上应用数量， observeJob=${observeJob}" + " , isObserving=${isObserving}")
        }
        // The flag is set before the first query, which may suspend, so a second caller returns at
        // the checks above.
        isObserving = true
        // The flag is cleared in finally, so a cancelled query (the dialog gone) lets a later
        // observation start again.
        try {
            // 查询不到新应用时每 2 秒重试
            var currentApps: List<Any?> = appCountQueryRunner.startQuery(activity)
            while (currentApps.isEmpty()) {
                delay(2_000L)
                currentApps = appCountQueryRunner.startQuery(activity)
            }
            if (DebugSwitch.isEnabled()) {
                Log.w("SuperRed", "发现新安装应用，新增应用：${currentApps}")
            }
            // Results are cached by info.id, and a later result for the same id replaces the
            // earlier one.
            installAppArray.put(info.id, currentApps)
            // Pushing the list into the flow hands it to collectAppCount inside observeJob.
            flow.update { currentApps }
        } finally {
            isObserving = false
        }
    }

    /**
     * SDK 生命周期钩子：应用进入后台（hidden）
     *
     * 「邀请下载」红包处于体验阶段时，记录进入后台的时间戳。
     */
    override fun onApplicationHidden() {
        // With no current info, as after dismissSuperRedDialog, nothing is recorded.
        val info = currentInfo ?: return
        // 仅「邀请下载」类型红包的体验阶段需要监控后台时长；
        if (info.stage != SuperRedStage.EXPERIENCE || info.flag != SuperRedFlagEnum.DOWNLOAD_APP) {
            return
        }
        if (DebugSwitch.isEnabled()) {
            Log.d("SuperRed", "剩余需要体验时长：${remainingSeconds}")
        }
        // 记录当前时间戳，供 onApplicationShown 计算后台体验时长
        hiddenAt = SystemClock.elapsedRealtime()
    }

    /**
     * SDK 生命周期钩子：应用回到前台（shown）
     *
     * 将本次在后台的时长累加到体验时长，体验达标后进入下一步。
     */
    override fun onApplicationShown(at: Long) {
        // Both the dialog reference and the info are needed; either being null, as after the
        // dialog is destroyed, ends the hook.
        val videoTaskDialog = videoTaskDialog ?: return
        val info = currentInfo ?: return
        // 仅「邀请下载」类型红包的体验阶段需要判断用户体验时长；
        if (info.flag != SuperRedFlagEnum.DOWNLOAD_APP || info.stage != SuperRedStage.EXPERIENCE || hiddenAt <= 0L) {
            return
        }
        val delta = SystemClock.elapsedRealtime() - hiddenAt
        // Integer division drops partial seconds: hidden at 100000 ms and shown at 112500 ms gives
        // a delta of 12500, which adds 12 seconds.
        experiencedSeconds.update { it + (delta / 1000).toInt() }
        val remainingSeconds = remainingSeconds
        if (DebugSwitch.isEnabled()) {
            Log.d("SuperRed", "${delta / 1000F}秒，累计体验时长${experiencedSeconds.value}秒，还需再体验${remainingSeconds}")
        }
        // With base 30, extra 10 and 35 seconds accumulated, remainingSeconds is 5, so the hook
        // returns here.
        if (remainingSeconds > 0) {
            return
        }
        // 体验达标
        videoTaskDialog.lifecycleScope.launch {
            // The stage is not changed here; the dialog is only re-rendered with the current info
            // once the required time is reached.
            videoTaskDialog.showSuperRedInfo(info)
        }
    }

    /**
     * 切换超级红包类型（退出确认弹窗中选择切换时调用）。
     *
     * @param activity 当前 Activity
     * @param superRedPrimaryDialog 当前主弹窗实例
     * @param confirmChangeDialog 当前退出确认弹窗实例
     * @param dialogCreator 外部注入的弹窗创建器
     */
    internal fun changeSuperRedFlag(
        activity: FragmentActivity,
        superRedPrimaryDialog: ISuperRedPrimaryDialog,
        confirmChangeDialog: ISuperRedExitConfirmDialog,
        dialogCreator: DialogCreator
    ) {
        // Dismisses the confirm dialog and re-renders the primary dialog with the current info;
        // neither the flag nor the stage is modified here.
        val info = currentInfo ?: return
        superRedPrimaryDialog.lifecycleScope.launch {
            confirmChangeDialog.dismissDialog()
            superRedPrimaryDialog.showSuperRedInfo(info)
        }
    }

    /**
     * 关闭当前超级红包流程。
     *
     * 操作内容：
     * - 关闭当前弹窗
     * - 清空内部状态（currentInfo / 弹窗引用）
     *
     * @param dialog 当前需要关闭的 [IDialog] 弹窗实例
     */
    internal fun dismissSuperRedDialog(dialog: IDialog) {
        // After this, clicks and onApplicationShown return early because currentInfo is null;
        // observeJob is cancelled only when the dialog's lifecycle reaches onDestroy.
        dialog.dismissDialog()
        this.currentInfo = null
        this.videoTaskDialog = null
    }

    /**
     * 体验已安装的应用：开始监控手机上的应用数量
     */
    private fun experienceInstalledApp(activity: FragmentActivity, primaryDialog: ISuperRedPrimaryDialog, info: SuperRedInfo) {
        primaryDialog.lifecycleScope.launch {
            // Launching in the dialog's scope ties the polling loop in startObserveAppCount to the
            // dialog's lifetime.
            startObserveAppCount(activity, primaryDialog, info)
        }
    }

    /**
     * 更新当前超级红包信息
     */
    fun updateSuperRedInfo(info: SuperRedInfo) {
        // Replaces the info read by later clicks and lifecycle hooks; the dialog is not
        // re-rendered until showSuperRedInfo is called again.
        currentInfo = info
    }
}

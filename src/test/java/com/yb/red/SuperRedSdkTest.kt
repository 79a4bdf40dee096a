package com.yb.red

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.misano.lib.ktx.widget.ThrottledClickListener
import com.yb.basic.base.themed
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.ExitConfirmOptionEnum
import com.yb.red.constant.SuperRedFlagEnum
import com.yb.red.constant.SuperRedStage
import com.yb.red.core.SuperRedSdk
import com.yb.red.interfaces.ISuperRedExitConfirmDialog
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import config.SuperRedConfig
import handler.SuperRedVideoDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import provider.DialogCreator
import provider.SuperRedRequester
import java.time.Duration

/** A host dialog: records what the SDK shows and lives while it is shown. */
class FakeDialog(context: Context) : ISuperRedPrimaryDialog, ISuperRedExitConfirmDialog {
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    val operation = View(context)
    val close = View(context)
    val infos = mutableListOf<SuperRedInfo>()
    var options: List<ExitConfirmOptionEnum>? = null
    var preset: ExitConfirmOptionEnum? = null
    lateinit var commit: (ExitConfirmOptionEnum) -> Unit
    override val lifecycle: Lifecycle get() = registry
    override fun showDialog() {}
    override fun dismissDialog() { registry.currentState = Lifecycle.State.DESTROYED }
    override fun isDialogShowing() = registry.currentState == Lifecycle.State.RESUMED
    override fun getPrimaryOperationViewList() = listOf(operation)
    override fun getCloseViewList() = listOf(close)
    override fun showSuperRedInfo(superRedInfo: SuperRedInfo) { infos += superRedInfo }
    override fun showOptionsList(ecoeList: List<ExitConfirmOptionEnum>, ecoe: ExitConfirmOptionEnum?) {
        options = ecoeList
        preset = ecoe
    }
    override fun setCommitCallback(callback: (ExitConfirmOptionEnum) -> Unit) { commit = callback }
}

/**
 * The host's part: its dialogs, its server (one red packet whose videos and stages move on as the
 * server would) and its ad, whose outcome the test picks.
 */
class FakeHost : DialogCreator, SuperRedRequester, SuperRedVideoDelegate {
    lateinit var server: SuperRedInfo
    val dialogs = mutableListOf<FakeDialog>()
    val calls = mutableListOf<String>()
    var adError = false

    private fun dialog(activity: FragmentActivity, kind: String) = FakeDialog(activity).also { dialogs += it; calls += kind }
    override fun createPrimaryDialog(activity: FragmentActivity, sceneType: String): ISuperRedPrimaryDialog = dialog(activity, "primary")
    override fun createVideoTaskDialog(activity: FragmentActivity, sceneType: String): ISuperRedVideoTaskDialog = dialog(activity, "video task")
    override fun createExitConfirmDialog(activity: FragmentActivity): ISuperRedExitConfirmDialog = dialog(activity, "exit confirm")
    override fun shouldDismissDialog(sceneType: String) = true
    override fun shouldChangeFlag(info: SuperRedInfo, code: String, msg: String) = code == "no fill"

    override suspend fun requestSuperRedInfo(sceneType: String, remark: String?) = server
    override suspend fun confirmReward(info: SuperRedInfo, remark: String?) =
        (server.stage == SuperRedStage.COMPLETE).also { calls += "confirm $remark" }
    override suspend fun refreshInfo(info: SuperRedInfo, remark: String?) =
        server.copy(stage = SuperRedStage.COMPLETE).also { server = it; calls += "refresh" }
    override suspend fun queryInfo(info: SuperRedInfo, remark: String?): SuperRedInfo {
        val remain = server.remainVideoNum - 1
        server = if (server.flag == SuperRedFlagEnum.DOWNLOAD_APP) server.copy(stage = SuperRedStage.EXPERIENCE)
        else server.copy(completeVideoNum = server.completeVideoNum + 1, remainVideoNum = remain,
            stage = if (remain > 0) SuperRedStage.VIDEO_AD else SuperRedStage.COMPLETE)
        return server
    }

    override suspend fun playVideoAdFinish(activity: FragmentActivity, info: SuperRedInfo, onFinish: suspend () -> Unit) {
        calls += "video"
        onFinish()
    }
    override suspend fun playVideoAd(activity: FragmentActivity, info: SuperRedInfo, onError: suspend (String, String) -> Unit,
                                     onClick: suspend () -> Unit, onComplete: suspend () -> Unit) {
        calls += "download ad"
        if (adError) return onError("no fill", "")
        onClick()
        onComplete()
    }
}

@RunWith(RobolectricTestRunner::class)
class SuperRedSdkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = FakeHost()
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).themed()
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        SuperRedSdk.init(app, SuperRedConfig(requester = host, dialogCreator = host, baseCount = 10, extraCount = 20, videoAdProvider = host))
        activity = controller.setup().get()
        shadowOf(app).grantPermissions(Manifest.permission.QUERY_ALL_PACKAGES)
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun click(view: View) {
        (shadowOf(view).onClickListener as ThrottledClickListener).lastClickTime = 0
        view.performClick()
        idle()
    }
    private fun install(packageName: String) = shadowOf(app.packageManager).installPackage(
        PackageInfo().also { it.packageName = packageName; it.applicationInfo = ApplicationInfo().also { a -> a.packageName = packageName } })

    private fun open(info: SuperRedInfo): FakeDialog {
        host.server = info
        SuperRedSdk.showSuperRedDialog(activity, info.sceneType, "remark")
        idle()
        return host.dialogs.last()
    }

    @Test
    fun videoTaskPlaysEachVideoThenClaimsTheReward() {
        val dialog = open(SuperRedInfo(1, SuperRedFlagEnum.VIDEO_TASK, SuperRedStage.VIDEO_AD, "super001",
            rewardNum = 150, requiredVideoNum = 2, remainVideoNum = 2))
        click(dialog.operation)
        click(dialog.operation)
        assertEquals(listOf(0, 1, 2), dialog.infos.map { it.completeVideoNum })
        assertEquals(SuperRedStage.COMPLETE, dialog.infos.last().stage)
        click(dialog.operation)
        assertEquals(listOf("video task", "video", "video", "confirm remark"), host.calls)
        assertFalse(dialog.isDialogShowing())
    }

    @Test
    fun downloadAppGoesFromActivationVideoThroughExperienceAndNewInstallToReward() {
        val dialog = open(SuperRedInfo(2, SuperRedFlagEnum.DOWNLOAD_APP, SuperRedStage.VIDEO_AD, "super001"))
        click(dialog.operation)
        assertEquals(SuperRedStage.EXPERIENCE, dialog.infos.last().stage)
        // 15 s in the background of the 10 + 20 s to experience: 15 s are left, at most the extra 20
        controller.pause().stop()
        idle(15)
        controller.start().resume()
        idle()
        assertEquals(15, SuperRedSdk.leftSecondsFlow.value)
        click(dialog.operation)
        // only this app is visible: the list looks filtered, so the permission tip opens the app's settings
        val tip = ShadowDialog.getLatestDialog()
        tip.findViewById<View>(R.id.ivOperation).performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        assertFalse(tip.isShowing)
        (1..10).forEach { install("com.example.app$it") }
        idle(2)
        install("com.example.experienced")
        idle(2)
        assertEquals(SuperRedStage.COMPLETE, dialog.infos.last().stage)
        click(dialog.operation)
        assertEquals(listOf("primary", "download ad", "refresh", "confirm remark"), host.calls)
        assertFalse(dialog.isDialogShowing())
    }

    @Test
    fun failedVideoAsksToChangeAndClosingAsksEachOption() {
        host.adError = true
        val dialog = open(SuperRedInfo(3, SuperRedFlagEnum.DOWNLOAD_APP, SuperRedStage.VIDEO_AD, "super001"))
        click(dialog.operation)
        val change = host.dialogs.last()
        assertEquals(listOf("primary", "download ad", "exit confirm"), host.calls)
        assertEquals(ExitConfirmOptionEnum.CHANGE, change.preset)
        change.commit(ExitConfirmOptionEnum.CANCEL)
        assertFalse(change.isDialogShowing())
        click(dialog.close)
        val exit = host.dialogs.last()
        assertEquals(listOf(ExitConfirmOptionEnum.CANCEL, ExitConfirmOptionEnum.CHANGE, ExitConfirmOptionEnum.EXIT), exit.options)
        assertEquals(null, exit.preset)
        exit.commit(ExitConfirmOptionEnum.EXIT)
        assertFalse(exit.isDialogShowing())
        assertFalse(dialog.isDialogShowing())
    }
}

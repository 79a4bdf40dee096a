/*
 * Shows the common dialogs on a themed FragmentActivity and checks their texts, buttons and
 * callbacks. Setup starts the device clock, initialises the app context and the activity lifecycle
 * manager, then builds the host. The idle, click and text helpers flush the main looper after each
 * action, so dismissals and follow-up dialogs are visible to the next assertion. The reward test
 * also starts the ad test environment. The share test resets the app's test server and registers a
 * user, so an invite code exists for the QR code.
 */
package com.yb.common.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import appcontext.AppContextInit
import com.misano.library.utils.ActivityLifecycleManager
import com.yb.adx.AdxTestEnv
import com.misano.lib.ktx.text.toMD5
import com.yb.basic.base.themed
import com.yb.basic.util.FileUtil
import com.yb.basic.util.ImageUtil
import com.yb.basic.util.StorageUtil
import config.ShareConfig
import com.prinotro.dtllz.AppHost
import com.yb.common.interfaces.UserInfoProvider
import kotlinx.coroutines.runBlocking
import com.yb.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import com.prinotro.dtllz.deviceClock
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommonDialogsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Rebuilt before every test by setUp.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        deviceClock()
        AppContextInit.init(app)
        ActivityLifecycleManager.getInstance().init(app)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).themed().setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Clicks, then idles, so anything posted to the main looper by the click has run.
     */
    private fun android.app.Dialog.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun android.app.Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun tipDialogShowsItsTextsAndAnswersEachButton() {
        val calls = mutableListOf<String>()
        val tip = CommonTipDialog(activity, content = "确认退出登录？", confirmText = "退出",
            cancelCallback = { calls += "cancel" }, confirmCallback = { calls += "confirm" })
        tip.show(); idle()
        assertEquals("确认退出登录？", tip.text(R.id.tvContent))
        assertEquals("退出", tip.text(R.id.tvOperationConfirm))
        assertEquals(activity.getString(R.string.common_cancel), tip.text(R.id.tvOperationCancel))
        // Confirm runs only confirmCallback and closes the tip.
        tip.click(R.id.tvOperationConfirm)
        assertFalse(tip.isShowing)
        // hideCancel removes the cancel button with GONE.
        val oneButton = CommonTipDialog(activity, content = "c", hideCancel = true, cancelCallback = { calls += "cancel" })
        oneButton.show(); idle()
        assertEquals(View.GONE, oneButton.findViewById<View>(R.id.tvOperationCancel).visibility)
        // Cancel on a third tip adds "cancel", so across the tips each button has run its own
        // callback once.
        CommonTipDialog(activity, content = "c", cancelCallback = { calls += "cancel" }).apply { show(); idle() }.click(R.id.tvOperationCancel)
        assertEquals(listOf("confirm", "cancel"), calls)
    }

    @Test
    fun ruleDialogShowsTheHtmlRulesAndClosesOnItsButton() {
        val rule = CommonRuleDialog(activity, content = "<p>每日<b>一次</b></p>")
        rule.show(); idle()
        assertEquals(activity.getString(R.string.common_activity_rule), rule.text(R.id.tvTitle))
        // The HTML is rendered as styled text, so the tags are gone; trim drops whitespace added
        // around the paragraph.
        assertEquals("每日一次", rule.text(R.id.tvContent).trim())
        assertEquals(activity.getString(R.string.common_known_it), rule.text(R.id.tvOperation))
        // The dialog closes through ivOperation, while the label checked above sits on
        // tvOperation.
        rule.click(R.id.ivOperation)
        assertFalse(rule.isShowing)
    }

    @Test
    fun protocolAgreeRunsTheCallbackAndDisagreeAsksBeforeClosingTheApp() {
        var agreed = 0
        val protocol = LauncherProtocolDialog(activity) { agreed++ }
        protocol.show(); idle()
        // The body text includes the user agreement's name.
        assertTrue(protocol.text(R.id.tvDialogContent).contains(activity.getString(R.string.launcher_protocol_user_agreement_name)))
        protocol.click(R.id.tvOperationConfirm)
        assertEquals(1, agreed)
        assertFalse(protocol.isShowing)

        val again = LauncherProtocolDialog(activity) { agreed++ }
        again.show(); idle()
        // Disagreeing opens a CommonTipDialog warning on top, and the protocol dialog stays open.
        again.click(R.id.tvOperationCancel)
        val warning = ShadowDialog.getLatestDialog() as CommonTipDialog
        assertTrue(again.isShowing)
        assertEquals(activity.getString(R.string.launcher_protocol_warning_content), warning.text(R.id.tvContent))
        // Confirming the warning does not run the agree callback, and it finishes the activity.
        warning.click(R.id.tvOperationConfirm)
        assertEquals(1, agreed)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rewardDialogShowsTheRewardWithItsAdAndHandsItOnWhenReceived() {
        AdxTestEnv.start(app)
        var received: Triple<Int, Int, Int>? = null
        // The arguments 120 and 250 are checked below as a 120 coin amount and a 2.5 money amount:
        // money is given in hundredths, 250 / 100 = 2.5.
        val reward = CongratulationRewardDialog(activity, 120, 250, 2) { coin, money, type -> received = Triple(coin, money, type) }
        // AdxTestEnv.idle lets the ad load into flAdContainer before its child count is checked.
        reward.show(); AdxTestEnv.idle()
        assertEquals("120金币", reward.findViewById<View>(R.id.crvCoin).findViewById<TextView>(R.id.tvRewardNum).text.toString())
        assertEquals("2.5元", reward.findViewById<View>(R.id.crvMoney).findViewById<TextView>(R.id.tvRewardNum).text.toString())
        assertEquals(1, reward.findViewById<FrameLayout>(com.yb.basic.R.id.flAdContainer).childCount)
        reward.click(R.id.tvDirectReceive)
        // Direct receive hands back the three constructor values unchanged and closes the dialog.
        assertEquals(Triple(120, 250, 2), received)
        assertFalse(reward.isShowing)
    }

    @Test
    fun loadingDialogsAreSharedTurnCancelableAfterTenSecondsAndDismiss() {
        val loading = activity.showLoading(content = "提交中")
        idle()
        assertEquals("提交中", loading.text(R.id.tvLoadingContent))
        // A second showLoading returns the dialog already showing instead of opening another.
        assertSame(loading, activity.showLoading())
        // After ten seconds of looper time the loading dialog must have become cancelable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(loading.dialogCancelable)
        // dismissLoading is a top-level call, not tied to the activity.
        dismissLoading(); idle()
        assertFalse(loading.isShowing)

        activity.showVideoAdLoading()
        idle()
        val video = ShadowDialog.getLatestDialog() as VideoAdLoadingDialog
        assertTrue(video.isShowing)
        // The video ad loading dialog is not cancelable right after it is shown.
        assertFalse(video.dialogCancelable)
        dismissVideoAdLoading(); idle()
        assertFalse(video.isShowing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareDialogSavesThePosterWithTheInviteQrCode() {
        // the user the server registers, with the invite code it hands out
        AppHost.server.reset()
        // Registering must yield a user with a non-empty exclusive invite code.
        assertTrue(runBlocking { UserInfoProvider.get().register() }!!.exclusiveInviteCode.isNotEmpty())
        val url = ShareConfig.currentBaseUrl()
        val base = Bitmap.createBitmap(375, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Saves a red 375x600 poster at the path built from the MD5 of the share base URL and the
        // extension FileUtil picks for that URL.
        ImageUtil.saveBitmap(base, StorageUtil.buildPath(url.toMD5(), FileUtil.getExtensionOrJpg(url)))
        val share = CommonShareDialog(activity)
        share.show(); idle()
        share.findViewById<View>(R.id.tvMethodSavePicture).performClick()
        // Saving is not done within one idle, so up to 200 rounds of 20 ms wait for the dialog to
        // close.
        repeat(200) { if (share.isShowing) { Thread.sleep(20); idle() } }
        assertFalse(share.isShowing)
        assertEquals(activity.getString(R.string.share_save_successfully), ShadowToast.getTextOfLatestToast())
        // The saved picture must be the single IMG_ file in the directory that timestampFileName
        // builds paths in.
        val saved = File(StorageUtil.timestampFileName(0)).parentFile!!.listFiles { f -> f.name.startsWith("IMG_") }!!.single()
        val poster = saved.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The poster is pure red (red channel 255) and code modules are dark, so a red channel
        // below 100 separates them. The diagonal scan below starts at (259, 410), that is
        // (375-16-100, 600-90-100).
        fun dark(x: Int, y: Int) = Color.red(poster.getPixel(x, y)) < 100
        // a 100px code, 16px from the right edge and 90px above the bottom of a 375px-wide poster
        assertTrue((0 until 100).any { dark(259 + it, 410 + it) })
        // (10, 10) lies outside the code and must still be red.
        assertFalse(dark(10, 10))
    }
}

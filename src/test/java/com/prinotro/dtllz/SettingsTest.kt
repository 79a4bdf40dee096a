package com.prinotro.dtllz

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.dtllz.activity.AccountCancellationActivity
import com.prinotro.dtllz.activity.AppTestActivity
import com.prinotro.dtllz.activity.FeedbackActivity
import com.prinotro.dtllz.activity.MainActivity
import com.prinotro.dtllz.activity.MyFriendListActivity
import com.prinotro.dtllz.activity.SettingActivity
import com.prinotro.dtllz.wxapi.WXEntryActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.yb.basic.constant.isBgmSwitchOn
import com.yb.basic.constant.isVoiceSwitchOn
import com.yb.common.activity.ChangeProductEnvironmentActivity
import com.yb.common.activity.WebActivity
import com.yb.common.interfaces.UserInfoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** A fresh start up to the main screen with no home dialog and no withdraw-tab interstitial. */
fun quietStartToMain() {
    AppHost.launch()
    // Changed after launch, which resets the server, and before the confirm tap. A threshold of 99
    // here, against 0 in the start test, keeps the withdraw tab's interstitial away.
    AppHost.server.data().getAsJsonObject("globalInfo").apply { addProperty("withdrawThreshold", 99); remove("gameVo") }
    AppHost.server.newUserNewbieFlag = 0
    AppHost.tap("tvOperationConfirm")
    // On timeout the failure message is the screen's description.
    check(AppHost.runUntil(30_000) { AppHost.top is MainActivity }) { AppHost.describe() }
}

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun closeApp() = AppHost.close()

    private fun string(id: Int) = AppHost.app.getString(id)

    @Test
    fun settingsFromTheWithdrawTabOpenTheAgreementsStoreTheSwitchesAndOpenTheTestPage() {
        quietStartToMain()
        AppHost.tap("提现")
        // Settings is reached from the withdraw tab's settings icon.
        AppHost.tap("ivSetting")
        assertTrue(AppHost.top is SettingActivity)
        AppHost.tap("tvUserAgreement")
        // Each agreement page gets its URL from a string resource, passed in the KEY_WEB_URL
        // extra.
        assertEquals(string(R.string.service_agreement_h5), (AppHost.top as WebActivity).intent.getStringExtra("KEY_WEB_URL"))
        AppHost.top!!.finish()
        AppHost.tap("tvPrivacyAgreement")
        assertEquals(string(R.string.privacy_policy_h5), (AppHost.top as WebActivity).intent.getStringExtra("KEY_WEB_URL"))
        AppHost.top!!.finish()
        // Lets AppHost follow the finished web page, so the settings screen comes back to the
        // front.
        AppHost.run(500)
        // each switch is stored, and its icon follows the stored value
        assertTrue(AppHost.find("ivBgmSwitch")!!.isSelected)
        // Tapping the text label toggles the switch; the stored value and the icon must agree
        // afterwards.
        AppHost.tap("tvBgmSwitch")
        assertFalse(isBgmSwitchOn())
        assertFalse(AppHost.find("ivBgmSwitch")!!.isSelected)
        AppHost.tap("tvVoiceSwitch")
        assertFalse(isVoiceSwitchOn())
        assertFalse(AppHost.find("ivVoiceSwitch")!!.isSelected)
        AppHost.tap("tvBgmSwitch")
        assertTrue(isBgmSwitchOn())
        // a build that is not release opens the test page from the record line
        AppHost.tap("tvIcpRecord")
        assertTrue(AppHost.top is AppTestActivity)
    }

    @Test
    fun logoutAsksFirstThenEndsTheSession() {
        quietStartToMain()
        // The target contains '/', so open goes through the router rather than a class name.
        AppHost.open("/app/setting")
        AppHost.tap("tvLogOut")
        // The last window is the top one, the confirm dialog.
        assertTrue(AppHost.texts().last().contains(string(R.string.tip_are_you_sure_to_logout)))
        AppHost.tap("tvOperationCancel")
        // Cancelling sends nothing to the server.
        assertFalse(AppHost.server.requests().contains("/mapi/user/logout"))
        AppHost.tap("tvLogOut")
        AppHost.tap("tvOperationConfirm")
        assertTrue(AppHost.runUntil { !UserInfoProvider.get().isLoggedIn() })
        // After logout the server holds no user.
        assertEquals(null, AppHost.server.soleUser())
    }

    @Test
    fun accountCancellationNeedsWeChatAuthorizationThenRemovesTheAccount() {
        quietStartToMain()
        AppHost.open("/app/setting")
        AppHost.tap("tvAccountLogout")
        assertTrue(AppHost.top is AccountCancellationActivity)
        // without WeChat the authorization fails and nothing is cancelled
        AppHost.tap("tvConfirmOperation")
        assertEquals(string(R.string.wechat_not_installed), AppHost.latestToast())
        assertNotNull(AppHost.server.soleUser())
        AppHost.installWeChat()
        // A short 500 ms step, so the wait for the intent to WeChat starts soon.
        AppHost.tap("tvConfirmOperation", 500)
        assertTrue(AppHost.runUntil { AppHost.outside.any { it.component?.packageName == "com.tencent.mm" } })
        Robolectric.buildActivity(WXEntryActivity::class.java, Intent()).setup().get()
            .onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code-2" })
        assertTrue(AppHost.runUntil { !UserInfoProvider.get().isLoggedIn() })
        assertEquals(null, AppHost.server.soleUser())
        val requests = AppHost.server.requests()
        // Cancellation binds WeChat on the server first, then ends the session with logout.
        assertTrue(requests.indexOf("/mapi/user/bind_wechat") < requests.indexOf("/mapi/user/logout"))
    }

    /** The gallery's part: the user picks an image of this colour, which the app reads back. */
    private fun pickImage(n: Int, color: Int) {
        // The picker intent has no activity in this app, so it is the newest entry in outside.
        AppHost.tap("iv_picture_add")
        val picker = AppHost.outside.last()
        assertEquals(Intent.ACTION_PICK, picker.action)
        // n keeps each picked image's URI distinct.
        val uri = Uri.parse("content://media/external/images/media/$n")
        // A 60 by 60 PNG filled with the colour, which the resolver returns when the app opens the
        // URI.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(AppHost.app.contentResolver).registerInputStream(uri, ByteArrayInputStream(png.toByteArray()))
        // Delivered to the feedback screen as the answer to that picker intent.
        shadowOf(AppHost.top).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun feedbackUploadsThePicturesLeftAndSendsTheContentThenCloses() {
        quietStartToMain()
        AppHost.open("/app/setting")
        AppHost.tap("tvFeedback")
        val feedback = AppHost.top as FeedbackActivity
        val submit = AppHost.find("ivSubmitOperation")!!
        // Submit stays disabled while the content is empty.
        assertFalse(submit.isEnabled)
        // the gallery refused for good: after the app's reason, the user is sent to the settings
        // (the system's photos permission group, which the app's reason dialog lists)
        shadowOf(AppHost.app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            // Any label resource will do; the app's reason dialog needs the group to resolve.
            name = "android.permission-group.READ_MEDIA_VISUAL"; labelRes = android.R.string.untitled
        })
        AppHost.tap("iv_picture_add")
        // The first tap showed the app's reason, and authorizing there requests the permission.
        AppHost.tap(string(R.string.permission_authorize))
        val request = shadowOf(feedback).lastRequestedPermission
        // The denial is delivered by hand, as the system's dialog would.
        feedback.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppHost.run(500)
        assertTrue(AppHost.texts().flatten().contains(string(R.string.permission_forward_message)))
        // Cancel leaves the permission ungranted and stays on the feedback screen.
        AppHost.tap(string(com.yb.basic.R.string.common_cancel))
        // the user has let the app read the gallery
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The adapter shows one more item than there are pictures, so one pick makes 2 and two
        // picks make 3.
        val pictures = (AppHost.find("rvPicture") as RecyclerView).adapter!!
        pickImage(1, Color.RED)
        assertTrue(AppHost.runUntil { pictures.itemCount == 2 })
        pickImage(2, Color.BLUE)
        assertTrue(AppHost.runUntil { pictures.itemCount == 3 })
        // find returns the first shown delete button, which removes one picture and leaves 2
        // items.
        AppHost.tap("iv_picture_delete")
        assertEquals(2, pictures.itemCount)

        AppHost.type("etContent", "第3题的答案不对")
        assertTrue(submit.isEnabled)
        // Clearing the content disables submit again.
        AppHost.type("etContent", "")
        assertFalse(submit.isEnabled)
        AppHost.type("etContent", "第3题的答案不对")
        AppHost.type("etContact", "13800001111")
        AppHost.tap("ivSubmitOperation")
        assertTrue(AppHost.runUntil { feedback.isFinishing || feedback.isDestroyed })
        assertEquals(string(R.string.hint_submit_succeeded), AppHost.latestToast())
        // Exactly one feedback entry is stored.
        val sent = AppHost.server.data().getAsJsonArray("feedback").single().asJsonObject
        assertEquals("第3题的答案不对", sent["content"].asString)
        assertEquals("13800001111", sent["contact"].asString)
        val uploaded = AppHost.server.data().getAsJsonObject("uploadedFiles")
        // The one picture left is uploaded once, and the feedback's images field names that
        // upload's key.
        assertEquals(uploaded.keySet().toList(), listOf(sent["images"].asString))
    }

    @Test
    fun inviteSharesThePosterAndMyFriendsPagesTheFriendsAndReceivesAReward() {
        quietStartToMain()
        AppHost.open("/app/invite-friend")
        AppHost.tap("ivInviteOperation")
        // with the poster's base image out of reach the loading closes and nothing is saved
        val posterUrl = System.getProperty("share.posterUrl")
        // Port 1 on loopback has nothing listening, so downloading the poster's base image fails.
        // The app reads this property when saving.
        System.setProperty("share.posterUrl", "http://127.0.0.1:1/share/poster.png")
        AppHost.tap("tvMethodSavePicture")
        // A failed download must still close the loading dialog.
        assertTrue(AppHost.runUntil { AppHost.shownDialogs.none { it is com.yb.common.dialog.LoadingDialog } })
        assertTrue(AppHost.latestToast() != string(R.string.share_save_successfully))
        System.setProperty("share.posterUrl", posterUrl)
        AppHost.tap("tvMethodSavePicture")
        assertTrue(AppHost.runUntil { AppHost.latestToast() == string(R.string.share_save_successfully) })
        AppHost.run(500)
        // A successful save leaves no dialog open.
        assertTrue(AppHost.shownDialogs.isEmpty())

        AppHost.tap("tvMyFriend")
        assertTrue(AppHost.top is MyFriendListActivity)
        val friends = (AppHost.find("rvContent") as RecyclerView).adapter!!
        // The first page holds 10 friends, and loading more adds 2, making 12.
        assertTrue(AppHost.runUntil { friends.itemCount == 10 })
        (AppHost.find("srlRefresh") as SmartRefreshLayout).autoLoadMore()
        assertTrue(AppHost.runUntil { friends.itemCount == 12 })
        // The reward button's text is the receive string formatted with 200.
        AppHost.tap(string(R.string.friend_reward_receive).format(200))
        assertTrue(AppHost.runUntil { AppHost.find(string(R.string.friend_reward_received)) != null })
        // The reward of 200 reaches both the server's user and the app's stored coins, starting
        // from 0.
        assertEquals(200, AppHost.server.soleUser()!!["gold"].asInt)
        assertEquals(200, UserInfoProvider.get().getGoldCoin())
    }

    @Test
    fun theTestScreenTogglesCopiesSwitchesEnvironmentAndShowsEachPreview() {
        quietStartToMain()
        AppHost.open("/app/test")
        // Each switch must flip its selected state; the name is the failure message.
        for (name in listOf("tvAdSwitch", "tvVerifySuperRed", "tvNoOperationAdSwitch")) {
            val label = AppHost.find(name)!!
            val was = label.isSelected
            AppHost.tap(name)
            assertEquals(name, !was, label.isSelected)
        }
        val info = AppHost.find("tvComplianceInfo") as TextView
        // The compliance text includes the registered account code, and tapping it copies the
        // whole text.
        assertTrue(info.text.contains(AppHost.server.soleUser()!!["accountCode"].asString))
        AppHost.tap("tvComplianceInfo")
        val clipboard = AppHost.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(info.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        AppHost.tap("tvChangeProductHttp")
        assertTrue(AppHost.top is ChangeProductEnvironmentActivity)
        AppHost.top!!.finish()
        AppHost.run(500)

        // The withdraw notification adds a window rather than a dialog, so the test counts
        // windows.
        val windows = AppHost.windows().size
        AppHost.tap("btnWithdrawNotification", 300)
        assertEquals(windows + 1, AppHost.windows().size)
        for (button in listOf("btnLoadingDialog", "btnVideoAdLoadingDialog", "btnCongratulationReward", "btnCongratulationAnim",
            "btnAlipayAuthLogin", "btnWithdrawResult", "btnLimitedTimeWithdrawDialog")) {
            // Dismissed first, so each button must show a dialog of its own.
            AppHost.shownDialogs.forEach { it.dismiss() }
            // the counting animation closes its dialog once it has played
            AppHost.tap(button, if (button == "btnCongratulationAnim") 0 else 300)
            // The button's name is the failure message.
            assertTrue(button, AppHost.shownDialogs.isNotEmpty())
        }
    }
}

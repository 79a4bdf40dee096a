/*
 * Covers AdSdkCore state that lasts beyond a single show: flow groups per ad type, the
 * launcher-protocol flag, and device ids kept in DataStoreUtil. It also covers the buttons of
 * AdvertTestActivity. Each test starts with a fixed device clock and with AdxTestEnv.start, which
 * resets the backend and loads the channel. Results are read from WindMillAd's placement maps, the
 * server's compliance and action reports, and the started activity.
 */
package com.yb.adx

import adapi.AdPlayListener
import android.widget.Button
import com.misano.lib.ktx.text.toMD5
import com.velrilio.sdk.WindMillAd
import com.yb.adx.activity.AdvertTestActivity
import com.yb.adx.activity.SplashAdxActivity
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.core.AdSdkCore
import com.yb.adx.util.DataStoreUtil
import com.yb.adx.util.DeviceUtil
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.prinotro.dtllz.deviceClock
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdxStateTest {
    @Before
    fun setUp() {
        deviceClock()
        AdxTestEnv.start(RuntimeEnvironment.getApplication())
    }

    @Test
    fun flowGroupsAreSavedAndReappliedOnTheNextChannelLoad() {
        // The groups are set before the load and the placement map is then emptied. So the "B"
        // found afterwards can only come from loadChannelInfo applying the saved groups again,
        // next to the channel value.
        AdSdkCore.setFlowGroups(AdTypeEnum.REWARD_VIDEO, listOf("group" to "B"))
        WindMillAd.sharedAds().initPlacementCustomMap("tb_reward_101", emptyMap())
        runBlocking { AdSdkCore.loadChannelInfo() }
        val map = WindMillAd.sharedAds().getPlacementCustomMap("tb_reward_101")
        assertEquals("B", map["group"])
        assertEquals("official", map["channel"])
    }

    @Test
    fun aTappedLauncherProtocolIsReportedAndBlocksTheSplash() {
        val before = AdxTestEnv.server.complianceReports()
        val errors = mutableListOf<String>()
        // The finally block resets the flag so that it cannot block splash shows in the tests that
        // run after this one.
        AdSdkCore.setClickLauncherProtocol(true)
        try {
            AdSdkCore.showSplashAd(playListener = object : AdPlayListener {
                override fun onClose(completed: Boolean) {}
                override fun onError(code: String, msg: String) { errors += code }
            })
            // The refusal is synchronous: the error code is already in the list when showSplashAd
            // returns, while the compliance report arrives later.
            assertEquals(listOf("-10086"), errors)
            // Polls up to 100 times, 50 ms apart, for the count to move off its earlier value. The
            // next assert then needs exactly one new report.
            repeat(100) { if (AdxTestEnv.server.complianceReports() == before) Thread.sleep(50) }
            assertEquals(before + 1, AdxTestEnv.server.complianceReports())
        } finally {
            AdSdkCore.setClickLauncherProtocol(false)
        }
    }

    @Test
    fun deviceIdsAreKeptAndOaidComesFromTheStandIn() {
        val androidId = DeviceUtil.androidId
        // Reading androidId stores it under key_android_id as well.
        assertEquals(androidId, runBlocking { DataStoreUtil.getString("key_android_id") })
        // deviceId is the MD5 of a JSONObject built from these keys in this insertion order.
        // Changing a key, a value or the order changes the expected hash.
        val info = JSONObject()
        listOf("ANDROID_ID" to androidId, "BOARD" to android.os.Build.BOARD, "BRAND" to android.os.Build.BRAND,
            "DEVICE" to android.os.Build.DEVICE, "HARDWARE" to android.os.Build.HARDWARE,
            "MANUFACTURER" to android.os.Build.MANUFACTURER, "MODEL" to android.os.Build.MODEL,
            "PRODUCT" to android.os.Build.PRODUCT, "RELEASE" to android.os.Build.VERSION.RELEASE
        ).forEach { info.put(it.first, it.second) }
        assertEquals(info.toString().toMD5(), DeviceUtil.deviceId)
        // The MSA stand-in takes the backend's certificate and says the device has no OAID.
        assertEquals("", runBlocking { DeviceUtil.initOAID() })
        assertNull(runBlocking { DataStoreUtil.getString("key_oaid") })
    }

    @Test
    fun advertTestScreenButtonsShowEachAd() {
        // The splash button only starts SplashAdxActivity, so its check reads the next started
        // activity instead of waiting for a report.
        val activity = Robolectric.buildActivity(AdvertTestActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btnSplashAd).performClick()
        assertEquals(SplashAdxActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        listOf(R.id.btnRewardVideoAd, R.id.btnSuperRedAd, R.id.btnInterstitialAd, R.id.btnNativeAd).forEach {
            activity.findViewById<Button>(it).performClick()
            AdxTestEnv.idle()
        }
        // Each of the four ad types needs at least one SHOW report. If none arrived within the
        // wait, first() throws on the empty list.
        listOf(5, 7, 6, 3).forEach { type ->
            AdxTestEnv.awaitReports(1) { it["adType"].asInt == type && it["action"].asString == "SHOW" }.first()
        }
    }
}

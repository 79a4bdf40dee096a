/*
 * Drives each AdSdkCore show entry point on a Robolectric AdvertTestActivity: rewarded, super red,
 * interstitial and native, plus preloading. One AdPlayListener turns show, click, close and error
 * into strings in events, so each test compares the whole ordered list. setUp fixes the device
 * clock, resets the backend, loads the channel info and then builds the activity. Tests that
 * change the channel response call loadChannelInfo again before they show an ad. Ad callbacks run
 * on the main looper, so each assertion comes after AdxTestEnv.idle.
 */
package com.yb.adx

import adapi.AdLoadListener
import adapi.AdPlayListener
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.yb.adx.activity.AdvertTestActivity
import com.yb.adx.bean.AdxInfo
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.core.createPreloadAd
import com.yb.adx.core.AdSdkCore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.prinotro.dtllz.deviceClock
import org.junit.Before
import org.junit.Test
import com.misano.lib.ktx.text.toMD5
import standin.StandInAds
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdShowTest {
    /**
     * Tests compare this list for equality, so a missing, extra or reordered callback fails them.
     */
    private val events = mutableListOf<String>()
    private lateinit var controller: ActivityController<AdvertTestActivity>
    private val activity: Activity get() = controller.get()

    private val play = object : AdPlayListener {
        override fun onClose(completed: Boolean) { events += "close $completed" }
        override fun onError(code: String, msg: String) { events += "error $code" }
        override fun onShow(adxInfo: AdxInfo) { events += "show ${adxInfo.placementId}" }
        override fun onClick(adxInfo: AdxInfo) { events += "click" }
    }

    @Before
    fun setUp() {
        deviceClock()
        AdxTestEnv.start(RuntimeEnvironment.getApplication())
        controller = Robolectric.buildActivity(AdvertTestActivity::class.java).setup()
    }

    @Test
    fun rewardedVideoAsksFirstInComplianceModeThenClosesRewarded() {
        AdxTestEnv.server.setChannel("isCompliance", 1)
        // Reloading after setting isCompliance makes the rewarded show wait on a confirm dialog,
        // so nothing is recorded until tvOperationConfirm is clicked.
        runBlocking { AdSdkCore.loadChannelInfo() }
        AdSdkCore.showRewardVideoAd(activity, "task", AdLoadListener { events += "loaded $it" }, null, play)
        AdxTestEnv.idle()
        assertEquals(emptyList<String>(), events)
        // Tapping confirm on the latest dialog starts the load. The loading dialog and all four
        // callbacks follow only after the next idle.
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.yb.common.R.id.tvOperationConfirm).performClick()
        AdxTestEnv.idle()
        // the app's video-ad loading dialog covered the load and is gone
        val loading = ShadowDialog.getShownDialogs().filterIsInstance<com.yb.common.dialog.VideoAdLoadingDialog>()
        assertTrue(loading.isNotEmpty() && loading.none { it.isShowing })
        assertEquals(listOf("loaded 15", "show tb_reward_101", "click", "close true"), events)
    }

    @Test
    fun superRedVideoPlaysOnItsPlacement() {
        AdSdkCore.showSuperRedAd(activity, "super_red", playListener = play)
        AdxTestEnv.idle()
        assertEquals(listOf("show tb_super_red_101", "click", "close true"), events)
    }

    @Test
    fun interstitialShowsAndItsShowReachesTheBackend() {
        // The value set for this placement is what the report below is expected to carry as
        // leagueId 3, through the ad layer's mapping. The map is cleared at the end so that later
        // tests get the default.
        StandInAds.networks["tb_interstitial_101"] = 13
        AdSdkCore.showInterstitialAd(activity, "int001", playListener = play)
        AdxTestEnv.idle()
        assertEquals(listOf("show tb_interstitial_101", "click", "close true"), events)
        // Reports go out in the background. awaitReports polls up to 100 times, 50 ms apart (about
        // five seconds), until the SHOW for scene int001 has reached the server.
        val shows = AdxTestEnv.awaitReports(1) {
            it["adSceneKey"].asString == "int001" && it["action"].asString == "SHOW"
        }
        assertEquals("tb_interstitial_101", shows.single()["leagueCodeId"].asString)
        assertEquals(101, shows.single()["adPolicyId"].asInt)
        // the network that filled (CSJ) and the md5 of the load's id, as the ad layer maps them
        assertEquals(3, shows.single()["leagueId"].asInt)
        val loadId = shows.single()["adId"].asString
        assertTrue(loadId.isNotEmpty())
        assertEquals(loadId.toMD5(), shows.single()["md5"].asString)
        StandInAds.networks.clear()
    }

    @Test
    fun anInterstitialThatFailedToLoadIsNotShownByALaterPreload() {
        // Moves the interstitial policy onto tb_interstitial_102, which is then made not to fill,
        // so the show that follows fails to load.
        val details = AdxTestEnv.server.channel()["policyDetails"].asJsonArray.onEach {
            if (it.asJsonObject["type"].asInt == AdTypeEnum.INTERSTITIAL.type) it.asJsonObject.addProperty("placementId", "tb_interstitial_102")
        }
        AdxTestEnv.server.setChannel("policyDetails", details)
        runBlocking { AdSdkCore.loadChannelInfo() }
        StandInAds.noFill += "tb_interstitial_102"
        AdSdkCore.showInterstitialAd(activity, "int001", playListener = play)
        AdxTestEnv.idle()
        StandInAds.noFill.clear()
        // Once the no-fill is cleared, a new preload of the same type must only report preloaded.
        // The failed show must not come back when this load completes.
        AdSdkCore.preloadAds(controller.get(), AdTypeEnum.INTERSTITIAL.createPreloadAd(AdLoadListener { events += "preloaded" }))
        AdxTestEnv.idle(250)
        assertEquals(listOf("preloaded"), events)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The content view must hold no TextView child after the preload, so nothing from the
        // earlier failed show was put on screen.
        assertEquals(emptyList<String>(), (0 until content.childCount).mapNotNull { (content.getChildAt(it) as? TextView)?.text?.toString() })
    }

    @Test
    fun nativeAdGoesIntoTheContainerAndLeavesWithItsLifecycle() {
        val container = activity.findViewById<FrameLayout>(R.id.flAdContainer)
        // The first argument is the activity the controller drives. After pause, stop and destroy
        // the container is empty again, so the ad view leaves with that lifecycle.
        AdSdkCore.showNativeAd(controller.get(), activity, container, "feed", playListener = play)
        AdxTestEnv.idle()
        assertEquals(1, container.childCount)
        assertTrue(events.contains("show tb_native_101"))
        controller.pause().stop().destroy()
        assertEquals(0, container.childCount)
    }

    @Test
    fun preloadLoadsEachTypeThatHasAPlacement() {
        // Drops every policy detail of type 3 and reloads the channel. The native request then has
        // no placement, so only reward and interstitial call back, in that order.
        val details = AdxTestEnv.server.channel()["policyDetails"].asJsonArray.filter { it.asJsonObject["type"].asInt != 3 }
        AdxTestEnv.server.setChannel("policyDetails", details)
        runBlocking { AdSdkCore.loadChannelInfo() }
        val loaded = mutableListOf<String>()
        AdSdkCore.preloadAds(
            controller.get(),
            AdTypeEnum.NATIVE_AD.createPreloadAd(AdLoadListener { loaded += "native $it" }),
            AdTypeEnum.REWARD_VIDEO.createPreloadAd(AdLoadListener { loaded += "reward $it" }),
            AdTypeEnum.INTERSTITIAL.createPreloadAd(AdLoadListener { loaded += "interstitial $it" })
        )
        AdxTestEnv.idle()
        assertEquals(listOf("reward 15", "interstitial 8"), loaded)
    }
}

/*
 * Checks when SplashAdxActivity finishes around AdSdkCore.showSplashAd: after the ad closes, after
 * a failed load, and after the app's timeout. It also checks that the app can forbid the splash
 * altogether. showSplash takes the Intent that showSplashAd started and builds the activity from
 * it, so the activity receives what AdSdkCore routed. Timing comes from StandInAds.loadMillis and
 * from idling the main looper. tearDown restores loadMillis and clears noFill so that the next
 * test starts from the defaults.
 */
package com.yb.adx

import adapi.AdPlayListener
import android.content.Intent
import com.yb.adx.activity.SplashAdxActivity
import com.yb.adx.bean.AdxInfo
import com.yb.adx.core.AdSdkCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInAds
import appconfig.AppConfigHolder
import com.yb.basic.util.SharedPreferencesUtil
import com.yb.common.bean.GlobalInfoVo
import org.junit.Assert.assertNull

@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    private val events = mutableListOf<String>()

    @Before
    fun setUp() = AdxTestEnv.start(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        StandInAds.noFill.clear()
        StandInAds.loadMillis = StandInAds.LOAD_MILLIS
    }

    /** Shows the splash through AdSdkCore and opens the screen it routed to. */
    private fun showSplash(): SplashAdxActivity {
        AdSdkCore.showSplashAd(playListener = object : AdPlayListener {
            override fun onClose(completed: Boolean) { events += "close" }
            override fun onShow(adxInfo: AdxInfo) { events += "show ${adxInfo.placementId}" }
        })
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(SplashAdxActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheSplashAdAndFinishesWhenItCloses() {
        val activity = showSplash()
        // The ad shows within the first 300 ms but the activity stays open. By 600 ms the ad has
        // closed and the activity is finishing.
        AdxTestEnv.idle(300)
        assertEquals(listOf("show tb_splash_101"), events)
        assertFalse(activity.isFinishing)
        AdxTestEnv.idle(300)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun finishesWhenTheSplashFailsToLoad() {
        // A no-fill on the splash placement must finish the activity without calling the listener
        // at all.
        StandInAds.noFill += "tb_splash_101"
        val activity = showSplash()
        AdxTestEnv.idle(300)
        assertTrue(activity.isFinishing)
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun finishesWhenNoAdShowsInTheAppsTimeout() {
        // A 5 s load cannot complete in this window. The activity is still open at 2.9 s and
        // finishing by 3.1 s, so the app's timeout lies between the two.
        StandInAds.loadMillis = 5_000
        val activity = showSplash()
        AdxTestEnv.idle(2_900)
        assertFalse(activity.isFinishing)
        AdxTestEnv.idle(200)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theAppForbidsTheSplashWhileAdsAreOnAndItsFlagIsSet() {
        // Both ad flag 1 and the forbid key are set. The listener then gets onCanceled(true) at
        // once and no activity is started. The last two lines restore both so that later tests can
        // show the splash.
        AppConfigHolder.saveGlobalData(GlobalInfoVo(adFlag = 1))
        SharedPreferencesUtil.putBoolean("KEY_SPLASH_AD_FORBID", true)
        AdSdkCore.showSplashAd(playListener = object : AdPlayListener {
            override fun onClose(completed: Boolean) { events += "close" }
            override fun onCanceled(earlyExit: Boolean) { events += "canceled $earlyExit" }
        })
        assertEquals(listOf("canceled true"), events)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        SharedPreferencesUtil.putBoolean("KEY_SPLASH_AD_FORBID", false)
        AppConfigHolder.saveGlobalData(GlobalInfoVo())
    }
}

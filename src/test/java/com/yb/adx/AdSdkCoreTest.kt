/*
 * Checks that AdSdkCore.init and loadChannelInfo take the attribution channel, the compliance flag
 * and the placement ids from the channel response of AdxTestEnv.server. It also checks that they
 * pass these to the ChannelCallback and to WindMillAd, and that they fall back to the default
 * placements when that request fails. Each test begins from AdxTestEnv.start, which resets the
 * server and loads the channel info once.
 */
package com.yb.adx

import com.velrilio.sdk.WindMillAd
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.core.AdSdkCore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdSdkCoreTest {
    @Before
    fun setUp() = AdxTestEnv.start(RuntimeEnvironment.getApplication())

    @Test
    fun initTakesTheChannelStrategyFromTheBackend() {
        val results = mutableListOf<String>()
        // Both fields must be on the server before the load, because the load reads them from
        // there. The callback then fires once, giving "kuaishou true true".
        AdxTestEnv.server.setChannel("isCompliance", 1)
        AdxTestEnv.server.setChannel("ascribeChannel", "kuaishou")
        runBlocking {
            AdSdkCore.init(RuntimeEnvironment.getApplication(), null, object : AdSdkCore.ChannelCallback {
                override fun onChannelResult(attributionChannel: String, attributed: Boolean, compliant: Boolean) {
                    results += "$attributionChannel $attributed $compliant"
                }
            })
            AdSdkCore.loadChannelInfo()
        }
        assertEquals(listOf("kuaishou true true"), results)
        assertEquals("tb_super_red_101", AdSdkCore.getPlacementId(AdTypeEnum.SUPER_RED))
        assertTrue(AdSdkCore.isAdEnabled())
        assertEquals("1001", WindMillAd.sharedAds().appId)
        assertEquals("kuaishou", WindMillAd.sharedAds().customMap["channel"])
    }

    @Test
    fun aFailedChannelRequestFallsBackToTheDefaultPlacements() {
        // Even with the channel request down, loadChannelInfo still returns an info object, with
        // isCompliance 0, not attributed, and the default placement ids.
        AdxTestEnv.server.channelDown = true
        val info = runBlocking { AdSdkCore.loadChannelInfo() }
        assertEquals(0, info!!.isCompliance)
        assertFalse(AdSdkCore.isAttributed)
        assertEquals("default_reward", AdSdkCore.getPlacementId(AdTypeEnum.REWARD_VIDEO))
    }
}

/*
 * Acts as the mediation SDK for each network adapter. setUp opens AdvertTestActivity, takes its ad
 * container and initializes the network through RyAdapterProxy. Each test loads through an
 * adapter, lets AdxTestEnv.idle deliver the asynchronous callbacks, shows the ad, idles again, and
 * compares the adapter's calls list, the ordered record of what it reported. The Oppo and Vivo
 * wrappers expect a host adapter, so two no-op hosts stand in that role and collect what the
 * wrappers report to them.
 */
package com.velrilio

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener
import com.heytap.msp.mobad.api.params.INativeAdvanceData
import com.velrilio.honor.RyAdapterProxy
import com.velrilio.honor.RyBannerAdapter
import com.velrilio.honor.RyInterstitialAdapter
import com.velrilio.honor.RyNativeAdAdapter
import com.velrilio.honor.RyRewardVideoAdapter
import com.velrilio.honor.RySplashAdAdapter
import com.velrilio.oppo.OppoInterstitialAdapter
import com.velrilio.oppo.OppoInterstitialAdapterBase
import com.velrilio.oppo.OppoInterstitialVideoAdapter
import com.velrilio.oppo.OppoNativeAdData
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.natives.WMNativeAdContainer
import com.velrilio.sdk.natives.WMNativeAdData
import com.velrilio.sdk.natives.WMNativeAdRender
import com.velrilio.vivo.VivoExpressNativeAd
import com.velrilio.vivo.VivoNativeAd
import com.vivo.ad.nativead.NativeResponse
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView
import com.yb.adx.AdxTestEnv
import com.yb.adx.R
import com.yb.adx.activity.AdvertTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The mediation SDK's part, which the real SDK plays by loading the adapters by class name: start
 * the network, then load and show through an adapter and see what the adapter reports.
 */
@RunWith(RobolectricTestRunner::class)
class AdapterHostExampleTest {
    private lateinit var activity: Activity
    private lateinit var container: ViewGroup
    /**
     * serverExtra as an adapter's loadAd receives it, holding only the placement id.
     */
    private fun server(placementId: String) = mapOf<String, Any>("placementId" to placementId)
    /**
     * Creates a TextView and writes the ad's title into it; the self-render test finds that view
     * again inside the container.
     */
    private val render = object : WMNativeAdRender<WMNativeAdData> {
        override fun createView(context: Context, adPatternType: Int): View = TextView(context)
        override fun renderAdView(view: View, adData: WMNativeAdData) { (view as TextView).text = adData.title }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AdvertTestActivity::class.java).setup().get()
        container = activity.findViewById(R.id.flAdContainer)
        val proxy = RyAdapterProxy()
        proxy.initializeADN(activity, mapOf("appId" to "hn-1", "apiKey" to "key"))
        // Initialization reports before any idle, so it completes within the call.
        assertEquals(listOf("initSuccess"), proxy.calls)
    }

    @Test
    fun honorRewardedVideo() {
        val adapter = RyRewardVideoAdapter()
        adapter.loadAd(activity, emptyMap(), server("hn_reward"))
        AdxTestEnv.idle()
        adapter.showAd(activity, hashMapOf(), emptyMap())
        AdxTestEnv.idle()
        // The reward is reported after show and before click and close.
        assertEquals(listOf("loadSuccess", "show", "reward true", "click", "close"), adapter.calls)
    }

    @Test
    fun honorInterstitial() {
        val adapter = RyInterstitialAdapter()
        adapter.loadAd(activity, emptyMap(), server("hn_interstitial"))
        AdxTestEnv.idle()
        adapter.showAd(activity, hashMapOf(), emptyMap())
        AdxTestEnv.idle()
        assertEquals(listOf("loadSuccess", "show", "click", "close"), adapter.calls)
    }

    @Test
    fun honorSplashAndBanner() {
        val splash = RySplashAdAdapter()
        splash.loadAd(activity, container, emptyMap(), server("hn_splash"))
        AdxTestEnv.idle()
        splash.showAd(activity, container, emptyMap())
        AdxTestEnv.idle()
        // The splash reports no click, only show and close.
        assertEquals(listOf("loadSuccess", "show", "close"), splash.calls)
        val banner = RyBannerAdapter()
        banner.loadAd(activity, emptyMap(), server("hn_banner"))
        AdxTestEnv.idle()
        // The banner view is added to the container before idling, and only then is show expected.
        container.addView(banner.bannerView)
        AdxTestEnv.idle()
        assertEquals(listOf("loadSuccess", "show"), banner.calls)
    }

    @Test
    fun honorNativeTemplateAndSelfRender() {
        // Type 0 is the template path that renders its own view; type 1 below is the self-render
        // path that uses the render object.
        val template = RyNativeAdAdapter().apply { setNativeAdType(0) }
        template.loadAd(activity, emptyMap(), server("hn_feed"))
        AdxTestEnv.idle()
        val ad = template.nativeAdDataList.single()
        // Only onADRenderSuccess acts: it attaches the rendered view, so the ad can report show.
        ad.setInteractionListener(object : WMNativeAdData.NativeAdInteractionListener {
            override fun onADClicked(adInfo: com.velrilio.sdk.models.AdInfo) {}
            override fun onADExposed(adInfo: com.velrilio.sdk.models.AdInfo) {}
            override fun onADError(adInfo: com.velrilio.sdk.models.AdInfo, error: com.velrilio.sdk.WindMillError) {}
            override fun onADRenderSuccess(adInfo: com.velrilio.sdk.models.AdInfo, view: View, width: Float, height: Float) {
                container.addView(view)
            }
        })
        ad.render()
        AdxTestEnv.idle()
        // "loadSuccess 1" records a load that returned one ad.
        assertEquals(listOf("loadSuccess 1", "show"), template.calls)

        val selfRender = RyNativeAdAdapter().apply { setNativeAdType(1) }
        selfRender.loadAd(activity, emptyMap(), server("hn_feed"))
        AdxTestEnv.idle()
        val data = selfRender.nativeAdDataList.single()
        val adContainer = WMNativeAdContainer(activity).also { container.addView(it) }
        data.connectAdToView(activity, adContainer, render)
        // connectAdToView put the render's TextView inside a wrapper group that is the container's
        // first child.
        val title = (adContainer.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        // The title is registered as the clickable view, so performClick below reaches the adapter
        // as a click.
        data.bindViewForInteraction(activity, title, mutableListOf<View>(title), mutableListOf(), null)
        AdxTestEnv.idle()
        title.performClick()
        assertEquals("Ad (stand-in)", title.text)
        assertEquals(listOf("loadSuccess 1", "show", "click"), selfRender.calls)
    }

    /** The network adapter that would own the OPPO and vivo wrappers; the tree has none. */
    private class HostInterstitial : WMCustomInterstitialAdapter() {
        /**
         * The host does nothing itself, so the only events are the ones the wrapper reports.
         */
        override fun loadAd(activity: Activity, localExtra: Map<String, Any>, serverExtra: Map<String, Any>) {}
        override fun isReady() = false
        override fun destroyAd() {}
        override fun showAd(activity: Activity, userInfo: HashMap<String, String>, localExtra: Map<String, Any>) {}
    }

    private class HostNative : WMCustomNativeAdapter() {
        override fun loadAd(context: Context, localExtra: Map<String, Any>, serverExtra: Map<String, Any>) {}
        override fun isReady() = false
        override fun destroyAd() {}
        override fun getNativeAdDataList(): List<WMNativeAdData> = emptyList()
    }

    @Test
    fun oppoInterstitialWrappers() {
        // the price the fill asks is reported as the bid; a fill without a price bids "0"
        mapOf(false to 700, true to 0).forEach { (video, ecpm) ->
            standin.StandInAds.ecpms["oppo_interstitial"] = ecpm
            val events = mutableListOf<String>()
            val listener = object : OppoInterstitialAdapterBase.InterstitialAdapterListener {
                override fun onInterstitialAdLoadSuccess() { events += "loaded" }
                override fun onInterstitialAdFailToLoad(error: WMAdapterError) { events += "loadFail" }
                override fun adapterDidLoadBiddingPriceSuccess(price: String) { events += "price $price" }
                override fun onInterstitialAdStartPlaying() { events += "show" }
                override fun onInterstitialAdFailToPlaying(error: WMAdapterError) { events += "playFail" }
                override fun onInterstitialAdClick() { events += "click" }
                override fun onInterstitialAdClose() { events += "close" }
                override fun onInterstitialAdPlayEnd() { events += "end" }
            }
            // A new host and wrapper for each case keep events from one run out of the other.
            val host = HostInterstitial().apply { setup(26, 1) }
            val wrapper = if (video) OppoInterstitialVideoAdapter(host, listener) else OppoInterstitialAdapter(host, listener)
            wrapper.load(activity, "oppo_interstitial")
            AdxTestEnv.idle()
            // The eCpm passed to show does not appear in the events; the reported price comes from
            // the fill.
            wrapper.show(mapOf("eCpm" to "600"))
            AdxTestEnv.idle()
            // The video wrapper also reports the end of playback, between show and click.
            val played = if (video) listOf("show", "end", "click", "close") else listOf("show", "click", "close")
            // The bid price is reported before the load success.
            assertEquals(listOf("price $ecpm", "loaded") + played, events)
        }
        // Clears the shared price table so later tests get fills without a set price.
        standin.StandInAds.ecpms.clear()
    }

    @Test
    fun oppoAndVivoNativeWrappers() {
        val host = HostNative()
        var loaded: INativeAdvanceData? = null
        // Loads one native ad straight from the SDK class and keeps the single result, which the
        // Oppo wrapper then takes.
        NativeAdvanceAd(activity, "oppo_feed", object : INativeAdvanceLoadListener {
            override fun onAdSuccess(ads: List<INativeAdvanceData>) { loaded = ads.single() }
            override fun onAdFailed(code: Int, msg: String) {}
        }).loadAd()
        AdxTestEnv.idle()
        val oppo = OppoNativeAdData(activity, loaded, host)
        val oppoContainer = WMNativeAdContainer(activity).also { container.addView(it) }
        oppo.connectAdToView(activity, oppoContainer, render)
        oppo.bindViewForInteraction(activity, oppoContainer, mutableListOf(), mutableListOf(), null)
        AdxTestEnv.idle()
        // The host hears only the show from binding; nothing was clicked.
        assertEquals(listOf("show"), host.calls)

        val response = NativeResponse("vivo ad")
        val vivo = VivoNativeAd(activity, host, response)
        val vivoContainer = WMNativeAdContainer(activity).also { container.addView(it) }
        vivo.connectAdToView(activity, vivoContainer, render)
        vivo.bindViewForInteraction(activity, vivoContainer, mutableListOf(), mutableListOf(), null)
        // The Vivo wrapper registers the container's first child, the rendered view, with the
        // response.
        assertSame(vivoContainer.getChildAt(0), response.registeredContainer)
        val rendered = mutableListOf<View>()
        val express = VivoExpressNativeAd(VivoNativeExpressView(activity), host)
        express.setInteractionListener(object : WMNativeAdData.NativeAdInteractionListener {
            override fun onADClicked(adInfo: com.velrilio.sdk.models.AdInfo) {}
            override fun onADExposed(adInfo: com.velrilio.sdk.models.AdInfo) {}
            override fun onADError(adInfo: com.velrilio.sdk.models.AdInfo, error: com.velrilio.sdk.WindMillError) {}
            override fun onADRenderSuccess(adInfo: com.velrilio.sdk.models.AdInfo, view: View, width: Float, height: Float) { rendered += view }
        })
        express.render()
        // The express wrapper passes its own express view to onADRenderSuccess, exactly once.
        assertSame(express.expressAdView, rendered.single())
    }
}

/*
 * Exercises report event parameters, tracking URL firing and track body merging in one test. Event
 * objects are first checked for the string parameter maps they build from their constructor
 * arguments. A local MockWebServer then takes the tracking calls: first a GET whose URL macros are
 * filled in, then a workflow POST that is sent only while FeatureSwitch.workflowTrackSwitch is on.
 * Last, two track adapters are compared: one returns its input list unchanged, and the other folds
 * JSON array bodies into a single conversion POST.
 */
package com.hihonor.adsdk.base.event

import com.hihonor.adsdk.base.FeatureSwitch
import com.hihonor.adsdk.base.HnAds
import com.hihonor.adsdk.base.dp.entity.AdTrack
import com.hihonor.adsdk.base.init.HnAdConfig
import com.hihonor.adsdk.base.net.request.TrackAdRequest
import com.hihonor.adsdk.base.track.event.AdErrorEvent
import com.hihonor.adsdk.base.track.event.MediaFailedEvent
import com.hihonor.adsdk.base.tracking.adapter.EmptyTrackAdapter
import com.hihonor.adsdk.base.tracking.adapter.QuickAppAddAdapter
import com.hihonor.adsdk.base.analytics.report.event.result.ErrorReport
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.hihonor.adsdk.base.monitor.report.helper.EventHelper as MonitorHelper
import com.hihonor.adsdk.base.stat.report.helper.EventHelper as StatHelper

@RunWith(RobolectricTestRunner::class)
class EventBuildersTest {
    @Test
    fun eventsBuildTheirParametersTracksFillTheirMacrosAndAdaptersMergeBodies() {
        val analytics = ErrorReport(-3, "timeout", "900000699", MonitorHelper.getDefaultSourceId())
        // Only the code and the message become params, both as strings; the id and the source id
        // passed in do not appear.
        assertEquals(mapOf("error_code" to "-3", "msg" to "timeout"), analytics.params)
        val stat = AppResumeEvent("slot1", StatHelper.getCallback(), 1, 0, 99L).setDpMethod(2)
        // Each constructor number comes back as a string param, and setDpMethod adds dp_method to
        // the same map.
        assertEquals(mapOf("type" to "1", "scenes" to "0", "resume_time" to "99", "dp_method" to "2"), stat.params)
        val monitor = TrackUrlErrorEvent("slot1", MonitorHelper.getDefaultSourceId(), "http://t", 1, 404, "not found", "r1", 2)
        assertEquals(mapOf("trackurl" to "http://t", "type" to "1", "track_record_id" to "r1", "url_type" to "2",
            "error_code" to "404", "error_msg" to "not found", "track_event" to "2"), monitor.params)
        // The monitor event keeps the default source id as its own field, not among its params.
        assertEquals("900000699", monitor.sourceId)

        val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        // Two empty 200 responses are queued, one for the GET and one for the POST; the request
        // count checked later shows that no third call was made.
        repeat(2) { server.enqueue(MockResponse()) }
        // The app id given here is what later appears as mediaId in the workflow body.
        HnAds.get().init(RuntimeEnvironment.getApplication(), HnAdConfig.Builder().setAppId("hn_app_1").build())
        // Each macro in the query is replaced: __ACTION__ becomes 7 for this event, __CODE__
        // becomes 3, and the message is percent-encoded, so "no fill" is sent as no%20fill.
        AdErrorEvent(3, "no fill").trackIfEnabled("ad1", server.url("/t?a=__ACTION__&c=__CODE__&m=__MSG__").toString())
        val get = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET /t?a=7&c=3&m=no%20fill", "${get.method} ${get.path}")

        // With the switch off the r1 report must send nothing, so the next request taken off the
        // server is the r2 one.
        FeatureSwitch.workflowTrackSwitch.set(false)
        MediaFailedEvent(TrackAdRequest().apply { requestId = "r1" }).trackIfEnabled("ad1", server.url("/w").toString())
        FeatureSwitch.workflowTrackSwitch.set(true)
        MediaFailedEvent(TrackAdRequest().apply { requestId = "r2" }).trackIfEnabled("ad1", server.url("/w").toString())
        val post = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /w", "${post.method} ${post.path}")
        assertEquals("[{\"scene\":\"MEDIA-ADS-FAILED\",\"mediaId\":\"hn_app_1\",\"sdkVersion\":\"1.0.28.301\",\"data\":{\"requestId\":\"r2\"}}]",
            post.body.readUtf8())
        // Two requests in all confirms that the r1 report was dropped and did not just arrive
        // late.
        assertEquals(2, server.requestCount)
        server.shutdown()

        fun track(id: String, body: String) = AdTrack().apply { setId(id); this.body = body }
        val tracks = listOf(track("1", "[{\"a\":1}]"), track("2", "[{\"b\":2},3]"), track("3", "not json"))
        // The empty adapter hands back the very same list instance, which is checked by identity.
        assertSame(tracks, EmptyTrackAdapter().mergeTracks(tracks))
        // The merged track's URL is built on this base URL property.
        System.setProperty("hnads.baseUrl", "http://127.0.0.1:1")
        val merged = QuickAppAddAdapter().mergeTracks(tracks).single()
        // The array elements of the bodies are joined into one array; the "not json" body and the
        // bare 3 element are left out, so only the two objects remain.
        assertEquals(listOf("http://127.0.0.1:1/api/ad-tracking/v1/adsKit-conversion", "POST", "[{\"a\":1},{\"b\":2}]"),
            listOf(merged.trackUrl, merged.method, merged.body))
    }
}

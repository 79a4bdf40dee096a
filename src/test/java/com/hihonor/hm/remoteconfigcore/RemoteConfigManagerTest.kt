/*
 * Fetches remote config from a local server that checks an app id and a secret, and covers both
 * the success path and the failure path. setUp registers app1 with three items in two groups and
 * points the DR2 region at the server through stored preferences. tearDown restores the default
 * region so that later tests do not inherit it. fetch turns the listener callbacks into one
 * blocking result with a 5 second limit. failure reduces a FailureInfo to its HTTP code, status
 * code and message.
 */
package com.hihonor.hm.remoteconfigcore

import com.hihonor.hm.remoteconfigcore.net.FailureInfo
import com.hihonor.hm.remoteconfigcore.util.PreferenceUtil
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.RemoteConfigServer

@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerTest {
    private val server = RemoteConfigServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.addApp("app1", "secret1")
        server.putConfig("app1", "ui", "color", "red")
        server.putConfig("app1", "ui", "size", "2")
        server.putConfig("app1", "net", "timeout", "30")
        // DR2 reads the dr2 host; no other host is set.
        RemoteConfigManager.Factory.setDefaultRegion(ServerRegion.DR2)
        PreferenceUtil.putString(app, "dr2_host", server.baseUrl())
        PreferenceUtil.putString(app, "path", RemoteConfigServer.PATH)
    }

    @After
    fun tearDown() {
        server.stop()
        RemoteConfigManager.Factory.setDefaultRegion(ServerRegion.DEFAULT)
    }

    private fun fetch(manager: RemoteConfigManager): Any {
        val result = LinkedBlockingQueue<Any>()
        manager.setOnSuccessListener { items, version -> result.put(items.map { it.value } to version) }
        manager.setOnFailureListener { result.put(it) }
        manager.fetchConfig()
        // poll gives null after the timeout, and !! then fails the test instead of letting it
        // hang.
        return result.poll(5, TimeUnit.SECONDS)!!
    }

    private fun failure(appId: String, secret: String) = (fetch(RemoteConfigManager.Factory.create(app, appId, "2.0", secret, "p")) as FailureInfo)
        .let { listOf(it.httpCode, it.statusCode, it.statusMessage) }

    @Test
    fun aSignedFetchStoresItemsAndVersionForTheGettersAndRefusalsReachTheFailureListener() {
        val manager = RemoteConfigManager.Factory.create(app, "app1", "2.0", "secret1", app.packageName)
            .addCustomAttribute("channel", "official")
        assertEquals(listOf("red", "2", "30") to 3, fetch(manager))
        val sent = server.lastRequest()
        assertEquals("2.0", sent["versionName"].asString)
        // The request carries the aaid that the library stored in preferences.
        assertEquals(PreferenceUtil.getString(app, "aaid", null), sent["aaid"].asString)
        assertEquals("official", sent["customAttributes"].asJsonArray[0].asJsonObject["value"].asString)
        // A successful fetch stores the returned version under cacheVersion.
        assertEquals(3, PreferenceUtil.getInt(app, "cacheVersion", -1))
        assertEquals("red", manager.getConfigValue("color"))
        // Items keep the groups they were put in: ui holds color and size, and net holds timeout.
        assertEquals(listOf("color", "size"), manager.getConfigItems("ui").map { it.key })
        assertEquals(3, manager.allConfigItems.size)
        // a throttled fetch answers with what is cached
        server.throttled = true
        assertEquals(listOf("red", "2", "30") to 3, fetch(manager))
        server.throttled = false

        // An unknown app fails with HTTP 200 but an error status code, so status errors reach the
        // failure listener as well as HTTP errors.
        assertEquals(listOf(200, 100404, "unknown app"), failure("app2", "secret1"))
        assertEquals(listOf(401, 100401, "bad signature"), failure("app1", "wrong"))
        server.down = true
        // With the server down, the HTTP code and the status code are both 503.
        assertEquals(listOf(503, 503, "service unavailable"), failure("app1", "secret1"))
    }
}

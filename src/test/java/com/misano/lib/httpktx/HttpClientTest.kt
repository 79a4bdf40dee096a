/*
 * Tests the Retrofit wrapper against a local MockWebServer: retries, a single error callback after
 * the last try, the body encrypt and decrypt delegates, multipart upload, and server time taken
 * from the response Date header. setUp inits RetrofitSdk with a config that trusts the server URL,
 * reverses request bodies and rewrites SECRET in responses, both only for paths ending in /secure,
 * and adds channel=test as a common param. api is then created on that URL. Each test queues its
 * responses before calling through httpRequest or newUploader, whose results are Kotlin Result
 * values.
 */
package com.misano.lib.httpktx

import com.misano.lib.httpktx.bean.RetrofitConfig
import com.misano.lib.httpktx.request.httpRequest
import com.misano.lib.httpktx.request.newUploader
import com.misano.lib.httpktx.util.HttpServerTimeUtil
import java.io.File
import java.net.InetAddress
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    /**
     * Mirrors the JSON envelope used in the server bodies: code, message and an optional data
     * string.
     */
    data class Reply(val code: Int, val message: String, val data: String?)

    interface TestApi {
        @GET("info")
        suspend fun info(): Reply

        @POST("secure")
        suspend fun secure(@Body body: Map<String, String>): Reply

        @POST("upload")
        suspend fun upload(@Body body: RequestBody): Reply
    }

    private val server = MockWebServer()
    private lateinit var api: TestApi

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val url = server.url("/").toString()
        RetrofitSdk.init(
            RuntimeEnvironment.getApplication(),
            RetrofitConfig.Builder().setDebug(true).addTrustUrl(url)
                .addEncryptDelegate { target, text -> if (target.endsWith("/secure")) text.reversed() else text }
                .addDecryptDelegate { target, text -> if (target.endsWith("/secure")) text.replace("SECRET", "plain") else text }
                .build()
        ).addMapProvider { mapOf("channel" to "test") }
        api = RetrofitSdk.create(url, TestApi::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds a 200 reply whose data field is the given string.
     */
    private fun reply(data: String) = MockResponse().setBody("""{"code":0,"message":"ok","data":"$data"}""")

    @Test
    fun requestRetriesUntilItSucceeds() = runBlocking {
        // The first try gets a 500 and the second gets the good reply, so httpRequest(3) succeeds
        // on its second of three tries.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(reply("second"))
        val successes = mutableListOf<String?>()
        var errors = 0
        val result = httpRequest(3).request(api = { api.info() }, error = { errors++ }, onSuccess = { successes.add(it.data) })
        assertEquals("second", result.getOrThrow().data)
        assertEquals(listOf("second"), successes)
        // A failed try that is followed by a success does not call the error callback.
        assertEquals(0, errors)
        assertEquals(2, server.requestCount)
        // The common params go out as headers to a trusted url.
        assertEquals("test", server.takeRequest().getHeader("channel"))
    }

    @Test
    fun requestFailsOnceAfterTheLastTry() = runBlocking {
        // Two 500s for two tries, so both tries fail.
        repeat(2) { server.enqueue(MockResponse().setResponseCode(500)) }
        var errors = 0
        val result = httpRequest(2).request(before = null, after = null, api = { api.info() }, error = { errors++ })
        assertTrue(result.isFailure)
        // error fires once, after the last try, and not once per try.
        assertEquals(1, errors)
    }

    @Test
    fun bodiesPassTheEncryptAndDecryptDelegates() = runBlocking {
        // The decrypt delegate turns SECRET into plain before the body is parsed, so data reads
        // plain.
        server.enqueue(MockResponse().setBody("""{"code":0,"message":"ok","data":"SECRET"}"""))
        val result = httpRequest().request(api = { api.secure(mapOf("a" to "b")) })
        assertEquals("plain", result.getOrThrow().data)
        // The encrypt delegate reversed the JSON body text before it was sent.
        assertEquals("""{"a":"b"}""".reversed(), server.takeRequest().body.readUtf8())
    }

    @Test
    fun uploadSendsFilesAndParamsAsMultipart() = runBlocking {
        server.enqueue(reply("https://cdn.test/a.png"))
        val file = File.createTempFile("pic", ".png").apply { writeText("PNG") }
        // File parts take the first argument as their form name, and params are added as extra
        // form parts.
        val result = newUploader(3).upload("image", listOf(file), params = arrayOf("fileBusinessType" to "feedback"), upload = { body -> api.upload(body) })
        assertEquals("https://cdn.test/a.png", result.getOrNull()?.data)
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body.contains("name=\"image\"; filename=\"${file.name}\"") && body.contains("PNG"))
        assertTrue(body.contains("name=\"fileBusinessType\"") && body.contains("feedback"))
    }

    @Test
    fun serverTimeFollowsTheResponseDate() = runBlocking {
        // HTTP dates carry whole seconds, so the time is cut to seconds to compare exactly;
        // setting it an hour back keeps it clearly apart from the device clock.
        val serverDate = Date((System.currentTimeMillis() - 3_600_000L) / 1000 * 1000)
        server.enqueue(reply("x").setHeader("Date", okhttp3.Headers.Builder().set("Date", serverDate).build()["Date"]!!))
        // Registers the server address under a key, so that response dates from it are recorded
        // for that key.
        HttpServerTimeUtil.putHttpAddress("TestServerTime", server.url("/").toString())
        httpRequest().request(api = { api.info() })
        val estimate = HttpServerTimeUtil.getServerTime("TestServerTime")
        // The estimate is at or up to 5 seconds after the server date, which allows for the time
        // that passed since the reply.
        assertTrue(estimate - serverDate.time in 0..5_000)
        // An unknown address falls back to the device clock.
        assertTrue(HttpServerTimeUtil.getServerTime("Unknown") - System.currentTimeMillis() in -1_000..1_000)
    }
}

package com.yb.adx

import android.app.Application
import android.os.Looper
import com.yb.adx.core.AdSdkCore
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import standin.server.AdxServer
import java.time.Duration

/**
 * For the ad layer's tests: the ad backend setting pointed at the stand-in server, AdSdkCore started
 * over the app's own AdConfig and loading dialog (registered where the app starts).
 */
object AdxTestEnv {
    /**
     * Lazy, so the backend setting is set once, before the first use of the server. start()
     * touches the server before AdSdkCore.init, so init already sees the setting.
     */
    val server: AdxServer by lazy {
        AdxServer().also { System.setProperty("adx.baseUrl", it.baseUrl()) }
    }
    fun start(app: Application) {
        // Clears what earlier tests left on the shared server, so their reports are not counted
        // here.
        server.reset()
        runBlocking {
            AdSdkCore.init(app)
            AdSdkCore.loadChannelInfo()
        }
    }

    /**
     * Moves the main looper's clock on by millis and runs what falls due in that time; the default
     * is one second.
     */
    fun idle(millis: Long = 1_000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Waits for the backend to have received what the app reports in the background. */
    fun awaitReports(count: Int, what: (com.google.gson.JsonObject) -> Boolean): List<com.google.gson.JsonObject> {
        // Polls up to 100 times, 50 ms apart, about 5 s in all. After that it returns whatever
        // matches, so a caller's first() throws when nothing arrived.
        repeat(100) {
            val found = server.actionReports().filter(what)
            if (found.size >= count) return found
            Thread.sleep(50)
        }
        return server.actionReports().filter(what)
    }
}

package com.prinotro.dtllz

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.SoundPool
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.startup.InitializationProvider
import com.yb.basic.util.DataStoreUtil
import com.yb.basic.util.SharedPreferencesUtil
import com.yb.common.util.SoundPlayerUtil
import kotlinx.coroutines.runBlocking
import com.yb.adx.AdxTestEnv
import com.yb.adx.core.AdSdkCore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import router.ServiceLocator
import standin.server.AppServer
import java.io.File
import java.time.Duration

/**
 * A device's clock has been up a while, so a first tap clears the app's click throttle (the test clock
 * the throttle reads starts at 100 ms).
 */
fun deviceClock() = org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(10))

/**
 * Does the part of the Android system for runs and tests: points the app's settings at the
 * stand-in servers, creates the startup provider, launches the launcher intent, runs the main
 * looper while the app goes on, starts (or brings back, for a singleTask activity) what the app
 * asks for, and finishes what it closes. Taps, typing and back go to the screen on top.
 */
object AppHost {
    // Created once per process; the properties are set before the app can read them.
    val server: AppServer by lazy {
        AppServer().also {
            System.setProperty("app.baseUrl", it.baseUrl())
            System.setProperty("share.posterUrl", it.baseUrl() + "share/poster.png")
        }
    }
    private val activities = mutableListOf<ActivityController<out Activity>>()

    /** What the app asked other apps to do (WeChat, the picker, a browser), oldest first. */
    val outside = mutableListOf<Intent>()
    val app get() = RuntimeEnvironment.getApplication()

    /** The activity on top, or null when all are closed. */
    val top: Activity? get() = activities.lastOrNull()?.get()

    /**
     * A fresh install's first start: empty servers, no stored app data, the startup provider, then
     * the launcher intent, run for [millis].
     */
    fun launch(millis: Long = 3_000): Activity? {
        // commit and not apply, so the clear is written before the app starts reading.
        SharedPreferencesUtil.prefs.edit().clear().commit()
        // runBlocking waits until the DataStore edit has finished.
        runBlocking { DataStoreUtil.getDefaultDataStore().edit { it.clear() } }
        server.reset()
        AdxTestEnv.server.reset()
        System.setProperty("adx.baseUrl", AdxTestEnv.server.baseUrl())
        close()
        outside.clear()
        // a new process: the WeChat SDK the app built in an earlier test works over this test's app
        val weChat = com.yb.common.util.WeChatSdk::class.java.getDeclaredField("mApi\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (weChat.isInitialized()) Class.forName("com.tencent.mm.opensdk.openapi.BaseWXApiImplV10").getDeclaredField("context").apply { isAccessible = true }.set(weChat.value, app)
        // the device's part: every audio file the app plays decodes to ten minutes of sound (the
        // shadow player doubles its pending events at each loop of a looping track)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        // The startup initializers run before the launcher intent, as the provider does in a real
        // process.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        run(millis)
        return top
    }

    /** A fresh start up to the main screen: the protocol agreed, the user registered. */
    fun startToMain(): Activity {
        launch()
        tap("tvOperationConfirm")
        // On failure, the message is what is on screen.
        check(runUntil(30_000) { top?.javaClass?.simpleName == "MainActivity" }) { describe() }
        return top!!
    }

    /** Closes every activity still open and lets go of the loaded ads, as the process ends. */
    fun close() {
        // Top first; finish is called before the lifecycle calls, so isFinishing holds during
        // them.
        activities.reversed().forEach { it.get().finish(); it.pause().stop().destroy() }
        activities.clear()
        shadowOf(Looper.getMainLooper()).idle()
        if (AdSdkCore.isInitialized()) AdSdkCore.release()
    }

    /** Runs the main looper for [millis] of app time, letting background requests finish as it goes. */
    fun run(millis: Long) {
        // by the clock (the app's frames and animations may move it on as they run), in steps that give
        // background work its real time
        val end = SystemClock.uptimeMillis() + millis
        // For example, 3_000 ms gives 60 steps of at most 50 ms each; coerceIn stops a step from
        // passing the end when frames have already moved the clock.
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((end - SystemClock.uptimeMillis()).coerceIn(0, 50)))
            followActivities()
            showWindows()
            Thread.sleep(5)
        }
        // This runs whatever time the steps left, such as the remainder when millis is not a
        // multiple of 50.
        if (SystemClock.uptimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(end - SystemClock.uptimeMillis()))
        shadowOf(Looper.getMainLooper()).idle()
        followActivities()
        decodeSounds()
    }

    // This private method is looked up once and reused on every step.
    private val visibilityAggregated = View::class.java.getDeclaredMethod("dispatchVisibilityAggregated", Boolean::class.javaPrimitiveType).apply { isAccessible = true }

    /** The device's part: a window on screen is visible to its views (Robolectric leaves a dialog's marked gone, so its animations never start). */
    private fun showWindows() = windows().forEach { visibilityAggregated.invoke(it, true) }

    /** The app's sound pool, once it has made one. */
    fun soundPool(): SoundPool? {
        val delegate = SoundPlayerUtil::class.java.getDeclaredField("soundPool\$delegate").apply { isAccessible = true }
        return (delegate.get(SoundPlayerUtil) as Lazy<*>).takeIf { it.isInitialized() }?.value as SoundPool?
    }

    /** The device's part: the sounds the app loads finish decoding. */
    private fun decodeSounds() {
        val pool = soundPool() ?: return
        // Every raw resource is reported as loaded; runCatching skips the ones the pool rejects.
        R.raw::class.java.fields.forEach { runCatching { shadowOf(pool).notifyResourceLoaded(it.getInt(null), true) } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs until [done] holds, for at most [millis]. */
    fun runUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
        // The first loop counts app time in 100 ms steps; the second waits real time up to the
        // same limit.
        var left = millis
        val wallEnd = System.currentTimeMillis() + millis
        var ok = done()
        while (!ok && left > 0) {
            run(100)
            left -= 100
            ok = done()
        }
        // on a loaded machine the background work may need more real time: wait without moving the clock
        while (!ok && System.currentTimeMillis() < wallEnd) {
            Thread.sleep(20)
            // With zero millis no steps run, but the looper is still idled and started activities
            // are followed.
            run(0)
            ok = done()
        }
        return ok
    }

    private fun followActivities() {
        while (true) {
            // Started intents are drained first, so an activity that is started and finished in
            // one step is still handled.
            val intent = shadowOf(app).nextStartedActivity ?: break
            start(intent)
        }
        activities.filter { it.get().isFinishing }.forEach { finished ->
            activities.remove(finished)
            finished.pause()
            // the activity below comes back to the front (restarted if it was stopped), then the
            // finished one stops
            activities.lastOrNull()?.takeUnless { it.get().isFinishing }?.apply { if (stopped(get())) restart() }?.resume()
            finished.stop().destroy()
        }
    }

    private fun stopped(activity: Activity) =
        (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState == androidx.lifecycle.Lifecycle.State.CREATED

    private fun start(intent: Intent) {
        val info = intent.resolveActivityInfo(app.packageManager, 0)
        // An intent that resolves to nothing, or to another package, is recorded in outside and
        // not started.
        if (info == null || info.packageName != app.packageName) {
            println("(host) no app of this machine handles $intent")
            outside += intent
            return
        }
        val type = Class.forName(info.name).asSubclass(Activity::class.java)
        val existing = activities.lastOrNull { it.get().javaClass == type }
        // For singleTask, the activities above it are finished and followed off the stack before
        // newIntent reaches it.
        if (existing != null && info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
            activities.takeLastWhile { it !== existing }.forEach { it.get().finish() }
            followActivities()
            existing.newIntent(intent)
            return
        }
        // as on a device: the one below pauses, the new one starts, then the one below stops
        val below = activities.lastOrNull()?.takeUnless { it.get().isFinishing }?.pause()
        @Suppress("UNCHECKED_CAST")
        activities += Robolectric.buildActivity(type as Class<Activity>, intent).setup()
        below?.stop()
    }

    /** WeChat's part: installed with the signing certificate its SDK checks. */
    fun installWeChat() {
        // The SDK's own expected signature is read, so the installed package passes its check.
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm"; metaData = Bundle() }
        })
    }

    /** The user goes to the home screen for [millis], then comes back to the app. */
    fun leaveApp(millis: Long) {
        // last() throws when no activity is open.
        val current = activities.last()
        current.pause().stop()
        run(millis)
        current.start().resume()
        run(500)
    }

    /** The system recreates the screen on top, as after a configuration change. */
    fun recreate() {
        activities.last().recreate()
        run(500)
    }

    /** Opens a route of the app, or an activity by class name. */
    fun open(target: String) {
        if (target.startsWith("/") || target.contains('/')) ServiceLocator.build(target).start()
        else top!!.startActivity(Intent(top, Class.forName(target)))
        run(1_000)
    }

    /** The windows on screen, bottom first: the activities', then dialogs and popups. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        // Sorting by window type puts activity windows before dialogs and popups; a view without
        // window params counts as type 0.
        return views.filterIsInstance<View>().filter { it.isShown }
            .sortedBy { (it.layoutParams as? android.view.WindowManager.LayoutParams)?.type ?: 0 }
    }

    private fun View.all(): List<View> =
        if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

    /** The visible views of the top window first. */
    private fun visibleViews(): List<View> = windows().reversed().flatMap { root -> root.all().filter { it.isShown } }

    fun find(name: String): View? {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        // An id of 0 means no id has this name; after that an exact text match is tried, then a
        // containing one.
        return visibleViews().firstOrNull { id != 0 && it.id == id }
            ?: visibleViews().firstOrNull { it is TextView && it.text.toString() == name }
            ?: visibleViews().firstOrNull { it is TextView && it.text.contains(name) }
    }


    /**
     * Taps the view with this id name or visible text, then lets [millis] pass (a second by default,
     * so the next tap clears the app's click throttle).
     */
    fun tap(name: String, millis: Long = 1_000) {
        val view = find(name) ?: error("nothing shown is called $name")
        // the finger lands on its middle, where the topmost view that takes clicks gets the tap
        val (x, y) = view.windowXY().let { it[0] + view.width / 2 to it[1] + view.height / 2 }
        // Later views in this depth-first list draw over earlier ones, so the last clickable view
        // that covers the point is the topmost.
        val target = view.rootView.all().lastOrNull { it.isShown && it.isClickable && it.covers(x, y) }
            ?: error("nothing under $name takes a tap")
        target.performClick()
        run(millis)
    }

    private fun View.windowXY() = IntArray(2).also { getLocationInWindow(it) }

    private fun View.covers(x: Int, y: Int) = windowXY().let { x in it[0] until it[0] + width && y in it[1] until it[1] + height }

    fun type(name: String, text: String) {
        (find(name) as EditText).setText(text)
        run(300)
    }

    /** Back goes to a showing dialog first, as the window on top takes the key. */
    fun back() {
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        if (dialog != null) dialog.onBackPressed() else (top as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
        run(1_000)
    }

    /** The texts shown in each window, top window last. */
    fun texts(): List<List<String>> = windows().map { root ->
        root.all().filter { it.isShown && it is TextView && it.text.isNotBlank() }.map { (it as TextView).text.toString() }
    }

    val shownDialogs: List<Dialog> get() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    /** What is on screen: the top activity, each window's texts and the latest toast. */
    fun describe(): String = buildString {
        appendLine("activity: ${top?.javaClass?.name ?: "(none)"}")
        windows().forEachIndexed { i, root ->
            val texts = root.all().filter { it.isShown && it is TextView && it.text.isNotBlank() }.map { (it as TextView).text }
            appendLine("window $i (${root.javaClass.simpleName}): ${texts.joinToString(" | ")}")
        }
        latestToast()?.let { appendLine("latest toast: $it") }
    }

    /** Draws the windows, bottom first, into one PNG of the screen's size. */
    fun screenshot(file: File) {
        val metrics = app.resources.displayMetrics
        // The canvas is sized to the display and filled white, so areas no window covers stay
        // white.
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        windows().forEach { root ->
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

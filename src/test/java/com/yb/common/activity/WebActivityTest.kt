/*
 * Opens WebActivity with string intent extras and checks the two ways it fills its WebView: a URL
 * from KEY_WEB_URL, or an HTML fragment with a title from the rich-text extras. Page callbacks are
 * driven by calling the activity's WebChromeClient through the Robolectric shadow, the way a
 * loaded page would report its title, its progress and a file chooser request.
 */
package com.yb.common.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import appcontext.AppContextInit
import com.yb.common.R
import com.yb.common.view.TitleBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startUp() {
        AppContextInit.init(app)
    }

    /**
     * setup() creates, starts and resumes the activity with the given extras before it is
     * returned.
     */
    private fun open(vararg extras: Pair<String, String>): WebActivity {
        val intent = Intent(app, WebActivity::class.java)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    @Test
    fun loadsAUrlAndTakesTheTitleAndProgressFromThePage() {
        val activity = open("KEY_WEB_URL" to "https://h5.quizapp.example/agreement/user.html")
        val web = activity.findViewById<WebView>(R.id.webView)
        assertEquals("https://h5.quizapp.example/agreement/user.html", shadowOf(web).lastLoadedUrl)
        // JavaScript must be enabled on the page's settings.
        assertTrue(web.settings.javaScriptEnabled)

        // The title reported by the page replaces the title bar's text.
        shadowOf(web).webChromeClient!!.onReceivedTitle(web, "用户协议")
        assertEquals("用户协议", activity.findViewById<TitleBarView>(R.id.titleBar).titleName.toString())
        val progress = activity.findViewById<View>(R.id.pbLoading)
        // Progress below 100 shows the bar, and 100 hides it again.
        shadowOf(web).webChromeClient!!.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE, progress.visibility)
        shadowOf(web).webChromeClient!!.onProgressChanged(web, 100)
        assertEquals(View.GONE, progress.visibility)

        // a file input's picker, cancelled, still answers the page (with nothing)
        val answers = mutableListOf<Array<Uri>?>()
        // Minimal chooser parameters for one image; createIntent gives a GET_CONTENT intent.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // The chooser starts a picker activity. Feeding a cancelled result back to it must answer
        // the page's callback exactly once, with null.
        shadowOf(web).webChromeClient!!.onShowFileChooser(web, { answers += it }, params)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_CANCELED, null)
        assertEquals(listOf<Array<Uri>?>(null), answers)
    }

    @Test
    fun showsARichTextPageWithItsTitle() {
        val activity = open("KEY_WEB_RTF_TITLE" to "提现规则", "KEY_WEB_RTF_CONTENT" to "<p>每日可提现一次</p>")
        val web = activity.findViewById<WebView>(R.id.webView)
        val page = shadowOf(web).lastLoadDataWithBaseURL
        // The fragment is wrapped in a page body and loaded as text/html through
        // loadDataWithBaseURL.
        assertTrue(page.data.contains("<body><p>每日可提现一次</p></body>"))
        assertEquals("text/html", page.mimeType)
        assertEquals("提现规则", activity.findViewById<TitleBarView>(R.id.titleBar).titleName.toString())
    }
}

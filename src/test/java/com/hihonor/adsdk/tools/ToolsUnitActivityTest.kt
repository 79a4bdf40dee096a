/*
 * Fills in the ad unit form against a local unit server and checks what the save button does.
 * Before each test the server's base URL goes into the hnads.baseUrl property, and then the SDK is
 * inited. Each field is set through its popup list with pick. save clicks the save button and then
 * polls the main looper until a new confirm dialog or a toast appears. Missing fields are refused
 * one at a time by toast; a full form that matches a unit shows a confirm dialog, and accepting
 * that dialog stores the unit in SPTools preferences.
 */
package com.hihonor.adsdk.tools

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.adsdk.base.HnAds
import com.hihonor.adsdk.base.init.HnAdConfig
import com.hihonor.adsdk.tools.util.SPTools
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.server.HnAdUnitServer

@RunWith(RobolectricTestRunner::class)
class ToolsUnitActivityTest {
    private val server = HnAdUnitServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("hnads.baseUrl", server.baseUrl())
        HnAds.get().init(app, HnAdConfig.Builder().setAppId("hn_app_1").build())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The extra is the request JSON that the main screen sends under REQBASEBEAN; the activity
     * reads it when it starts.
     */
    private fun open(extra: String) = Robolectric.buildActivity(ToolsUnitActivity::class.java,
        Intent(app, ToolsUnitActivity::class.java).putExtra("REQBASEBEAN", extra)).setup().get()

    /** Opens the row's popup, checks its title and options, picks one and saves. */
    private fun ToolsUnitActivity.pick(row: Int, title: String, options: List<String>, choice: String) {
        findViewById<View>(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(app).latestPopupWindow.contentView
        assertEquals(title, popup.findViewById<TextView>(R.id.popup_title).text)
        val rows = popup.findViewById<RecyclerView>(R.id.popup_recycler_view)
        val texts = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.popup_item_text).text.toString() }
        assertEquals(options, texts)
        // These popups are single choice, so no row shows a checkbox.
        assertEquals(emptyList<View>(), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.pop_item_cb) }
            .filter { it.visibility == View.VISIBLE })
        // Rows are clicked by the position of their text, so the choice must be one of the listed
        // options, or indexOf gives -1 and no row is found.
        rows.getChildAt(texts.indexOf(choice)).performClick()
        popup.findViewById<View>(R.id.popup_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saves; gives the confirm dialog's text, or null and the toast. */
    private fun ToolsUnitActivity.save(): String? {
        // The dialog from an earlier save is kept, so it is not mistaken for this save's answer.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Clears earlier toasts, so any toast found in the loop belongs to this save.
        ShadowToast.reset()
        findViewById<View>(R.id.unit_save).performClick()
        // Polls up to 100 times with 50 ms sleeps, giving background work about 5 seconds to post
        // its dialog or toast.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !== dialog }?.let { return shadowOf(it).message.toString() }
            if (ShadowToast.getTextOfLatestToast() != null) return null
            Thread.sleep(50)
        }
        // If nothing arrived in time the result is null, which looks the same to the caller as a
        // toast.
        return null
    }

    @Test
    fun theFormRefusesWhatIsMissingLooksTheUnitUpAndStoresItAndToastsAnEmptyLookupOrABadRequest() {
        // addUnit returns the unit text that the confirm dialog is expected to show.
        val unit = server.addUnit(mapOf("mediaId" to "hn_app_1", "type" to 4, "adSpecsType" to 13,
            "width" to "720", "height" to "1280", "orientation" to 0))
        val form = open("{\"mediaId\":\"hn_app_1\",\"type\":4}")
        assertEquals("激励广告", form.findViewById<TextView>(R.id.textView_AD).text)
        form.pick(R.id.rl_purpose, "推广目的", listOf("应用下载", "网页推广", "应用直达", "小程序推广", "快应用推广"), "网页推广")
        val refusals = mutableListOf<String?>()
        // Each save with a field still unset gives one refusal toast; the three toasts are
        // collected and compared together.
        form.save(); refusals += ShadowToast.getTextOfLatestToast()
        form.pick(R.id.rl_style, "样式规格", listOf("激励视频"), "激励视频")
        form.save(); refusals += ShadowToast.getTextOfLatestToast()
        form.pick(R.id.rl_size, "广告尺寸", listOf("720 x 1280", "1280 x 720"), "720 x 1280")
        form.save(); refusals += ShadowToast.getTextOfLatestToast()
        assertEquals(listOf("请设置广告样式", "请设置广告尺寸", "请屏幕方向"), refusals)

        form.pick(R.id.rl_orientation, "屏幕方向", listOf("横向", "竖向"), "竖向")
        // With all four fields set the form matches the unit, so save returns the confirm dialog's
        // text.
        assertEquals(unit, form.save())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = SPTools.getInstance(app)
        // Accepting the dialog stores a flag and the unit text under two preference keys.
        assertEquals("1" to unit, prefs.getString("honor_ad_tools_pro", null) to prefs.getString("honor_ad_tools_unit", null))

        val banner = open("{\"mediaId\":\"hn_app_1\",\"type\":1}")
        // For type 1 the style row is hidden, so only the size is picked.
        assertEquals(View.GONE, banner.findViewById<View>(R.id.rl_style).visibility)
        banner.pick(R.id.rl_size, "广告尺寸", listOf("984 x 422", "258 x 258", "608 x 608", "1280 x 720", "1280 x 640"), "608 x 608")
        // No unit on the server matches this banner size, so save ends in a toast and not a
        // dialog.
        assertNull(banner.save())
        assertEquals("获取广告位信息空啦", ShadowToast.getTextOfLatestToast())

        // Text that is not JSON makes the activity toast an error and skip its normal layout, so
        // the toolbar is absent.
        val broken = open("not json")
        assertEquals("出现错误", ShadowToast.getTextOfLatestToast())
        assertNull(broken.findViewById(R.id.toolbar))
    }
}

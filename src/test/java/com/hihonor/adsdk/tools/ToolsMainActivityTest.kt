/*
 * Drives the tools main screen through its three tabs under Robolectric. The first tab fills a
 * basic-info panel from the SDK init, the device and the network state. The second tab replaces
 * that panel with a config panel, whose permission popup shows which permissions are granted. The
 * third tab lists ad formats, and each row starts the unit form activity with a JSON request that
 * carries the app id and a format type number. The main looper is idled after each tab change or
 * click, so posted UI work has run before any view is read.
 */
package com.hihonor.adsdk.tools

import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.hihonor.adsdk.base.HnAds
import com.hihonor.adsdk.base.init.HnAdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolsMainActivityTest {
    @Test
    fun theTabsShowBasicInfoConfigAndOpenTheAdUnitFormForEachFormat() {
        val app = RuntimeEnvironment.getApplication()
        HnAds.get().init(app, HnAdConfig.Builder().setAppId("hn_app_1").build())
        // Only INTERNET is granted, so among the three permissions compared later it alone shows
        // as checked.
        shadowOf(app).grantPermissions("android.permission.INTERNET")
        // With no active network the network field reads NONE.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(ToolsMainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // Runs the work posted during setup, so the info texts are filled in before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The empty entry is the OAID value, which stays blank here.
        assertEquals(
            listOf("1.0.28.301", "com.prinotro.dtllz", "hn_app_1", "env_prod_union", Build.VERSION.RELEASE, "en", Build.MODEL, "", "NONE"),
            listOf(R.id.sdk_version, R.id.test_app, R.id.app_id, R.id.environment_value, R.id.os_version,
                R.id.language_value, R.id.device_type, R.id.oaid_value, R.id.network_value).map(::text)
        )

        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // The info views are removed once the config tab shows, so looking one up returns null.
        assertNull(activity.findViewById(R.id.sdk_version))
        assertTrue(activity.findViewById<CheckBox>(R.id.cb_sdk_init).isChecked)
        assertFalse(activity.findViewById<CheckBox>(R.id.cb_use_mock).isChecked)
        activity.findViewById<View>(R.id.permission_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(app).latestPopupWindow.contentView
        assertEquals("权限配置", popup.findViewById<TextView>(R.id.popup_title).text)
        // The permission popup is read-only, so its save button is hidden.
        assertEquals(View.GONE, popup.findViewById<View>(R.id.popup_save).visibility)
        val rows = popup.findViewById<RecyclerView>(R.id.popup_recycler_view)
        // Maps each row's label to its checkbox state; only rows the recycler has laid out are
        // counted.
        val states = (0 until rows.childCount).map { rows.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.popup_item_text).text.toString() to it.findViewById<CheckBox>(R.id.pop_item_cb).isChecked
        }
        // Only these three permissions are compared, so other rows in the list cannot affect the
        // result.
        assertEquals(mapOf("INTERNET" to true, "ACCESS_NETWORK_STATE" to false, "ACCESS_WIFI_STATE" to false),
            states.filterKeys { it in setOf("INTERNET", "ACCESS_NETWORK_STATE", "ACCESS_WIFI_STATE") })

        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // Each format row is paired with the type number expected in the request it sends.
        val formats = listOf(R.id.ll_ad_flow to 2, R.id.ll_ad_banner to 1, R.id.ll_ad_instertitial to 5,
            R.id.ll_ad_reward to 4, R.id.ll_ad_open to 3, R.id.ll_ad_natve to 0)
        for ((row, type) in formats) {
            activity.findViewById<View>(row).performClick()
            // nextStartedActivity takes the intent off the shadow's queue, so each pass of the
            // loop reads the intent its own click started.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(ToolsUnitActivity::class.java.name, started.component!!.className)
            // Only type 1 adds adSpecsType 7 to the request JSON; every other format sends just
            // mediaId and type.
            val specs = if (type == 1) ",\"adSpecsType\":7" else ""
            assertEquals("{\"mediaId\":\"hn_app_1\",\"type\":$type$specs}", started.getStringExtra("REQBASEBEAN"))
        }
    }
}

/*
 * Checks view extension helpers under Robolectric: a click listener that drops clicks coming
 * within one second of the last one, plus helpers for text and cursor, bold typeface, selection
 * toggling, removing compound drawables and removing a view from its parent.
 */
package com.misano.lib.ktx.widget

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.prinotro.dtllz.deviceClock
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetExtensionsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun clicksWithinOneSecondAreDropped() {
        val view = TextView(context)
        var clicks = 0
        deviceClock()
        view.setOnViewClickListener { clicks++ }
        view.performClick()
        // This click comes straight after the first one and is dropped.
        view.performClick()
        assertEquals(1, clicks)
        // One interval later the next click goes through.
        (shadowOf(view).onClickListener as ThrottledClickListener).lastClickTime -= 1000
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun viewHelpers() {
        val parent = FrameLayout(context)
        val text = EditText(context)
        parent.addView(text)
        text.setTextAndMoveCursorToEnd("abc")
        assertEquals(3, text.selectionStart)
        // a field that keeps 4 characters puts the cursor after what it kept
        text.filters = arrayOf(android.text.InputFilter.LengthFilter(4))
        text.setTextAndMoveCursorToEnd("123456")
        assertEquals(4, text.selectionStart)
        text.filters = arrayOf()
        text.setBold(true)
        assertEquals(Typeface.BOLD, text.typeface.style)
        // toggleSelected returns the view itself, which lets the check chain onto it.
        assertTrue(text.toggleSelected().isSelected)
        val icon = ColorDrawable()
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, icon, null, null)
        // Index 0 is the start slot in relative order; only that slot is cleared, and the top
        // drawable stays.
        text.removeCompoundDrawables(0)
        assertNull(text.compoundDrawablesRelative[0])
        assertEquals(icon, text.compoundDrawablesRelative[1])
        text.removeFromParent()
        assertEquals(0, parent.childCount)
    }
}

/*
 * Checks that the fits-system frame and constraint layouts add the status bar height to the top
 * padding of children whose layout params carry a fitsSystemStyle, and leave other children alone.
 * Each child starts with 5 px of top padding, so the added height shows up as the difference. The
 * frame layout gets params built in code; the constraint layout gets params from an attribute set,
 * so the XML attribute path is covered too.
 */
package com.misano.library.view.layout

import android.view.View
import com.misano.library.view.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import appcontext.AppContextInit
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screen.ScreenUtil

@RunWith(RobolectricTestRunner::class)
class FitsSystemLayoutTest {
    /** What RetrofitStartUp does at start-up, for this test's application. */
    @Before
    fun startUp() {
        AppContextInit.init(RuntimeEnvironment.getApplication())
    }

    private val context = RuntimeEnvironment.getApplication()

    private fun child() = View(context).apply { setPadding(0, 5, 0, 0) }

    @Test
    fun childrenWithAStyleGetTheStatusBarAsTopPadding() {
        val statusBar = ScreenUtil.getStatusBarHeight()
        // A zero height would make padded and plain children look the same.
        assertEquals(true, statusBar > 0)

        val frame = XMFitsSystemFrameLayout(context)
        val padded = child()
        frame.addView(padded, XMFitsSystemFrameLayout.LayoutParams().apply { fitsSystemStyle = 1 })
        val plain = child()
        frame.addView(plain, XMFitsSystemFrameLayout.LayoutParams())
        assertEquals(5 + statusBar, padded.paddingTop)
        assertEquals(5, plain.paddingTop)

        val constraint = XMFitsSystemConstraintLayout(context)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.layout_width, "wrap_content")
            .addAttribute(android.R.attr.layout_height, "wrap_content")
            .addAttribute(R.attr.fitsSystemStyle, "2")
            .build()
        val viaUtils = child()
        constraint.addView(viaUtils, constraint.generateLayoutParams(attrs))
        // Style 2 pads the same way as style 1 here: 5 plus the status bar height.
        assertEquals(5 + statusBar, viaUtils.paddingTop)
    }
}

/*
 * Checks the withdraw step view as the download dialog's layout builds it. The step starts
 * pending, with an unselected icon and a light title colour. DONE selects the icon and darkens the
 * title, and the WeChat bind link stays hidden until showBindWeChat and forwards its click to the
 * listener. Host sets the common theme so the layout inflates with the app's colours.
 */
package com.prinotro.dtllz.widget

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.DialogLimitedTimeWithdrawDownloadBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.prinotro.dtllz.deviceClock
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LimitedTimeWithdrawStepViewTest {
    @Before
    fun setUp() = deviceClock()

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme must be set before super.onCreate, so the AppCompat delegate and every
            // inflated view use it.
            setTheme(R.style.CommonActivityTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun stepStartsPendingUnderItsLayoutTitleThenTurnsDoneAndOffersWeChatBinding() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // Inflating the whole dialog layout gives the step the title and attributes its layout
        // sets.
        val step = DialogLimitedTimeWithdrawDownloadBinding.inflate(activity.layoutInflater).stepAccountInfo
        assertEquals(activity.getString(R.string.ltw_step_account_info), step.binding.tvStepTitle.text.toString())
        // Pending is shown as an unselected status icon.
        assertFalse(step.binding.ivStepStatus.isSelected)
        assertEquals(ContextCompat.getColor(activity, R.color.common_text_light), step.binding.tvStepTitle.currentTextColor)

        step.setStatus(LimitedTimeWithdrawStepView.StepStatus.DONE)
        assertTrue(step.binding.ivStepStatus.isSelected)
        assertEquals(ContextCompat.getColor(activity, R.color.common_text), step.binding.tvStepTitle.currentTextColor)

        // Counts clicks so that exactly one delivery can be asserted.
        var bindClicks = 0
        step.setOnClickBindWx { bindClicks++ }
        // The bind link starts hidden even after a listener is set.
        assertEquals(View.GONE, step.binding.tvBindWeChat.visibility)
        step.showBindWeChat()
        step.binding.tvBindWeChat.performClick()
        assertEquals(1, bindClicks)
        step.hideBindWeChat()
        assertEquals(View.GONE, step.binding.tvBindWeChat.visibility)
    }
}

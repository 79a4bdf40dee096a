/*
 * Shows a guide for limited-time withdrawal. initView passes the step-one string through highlight
 * twice, once for each of two other strings, both times in the same red accent color. initData
 * fills the step-three string with the configured limited-time withdraw value. The close icon and
 * the operation button both only dismiss the dialog.
 */
package com.prinotro.dtllz.dialog

import android.content.Context
import appcontext.AppContextInit
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.DialogLimitedTimeWithdrawGuideBinding
import com.yb.basic.base.BaseAppDialog
import com.misano.lib.ktx.widget.setOnViewClickListener
import appconfig.AppConfigHolder
import span.highlight

class LimitedTimeWithdrawGuideDialog(context: Context) :
    BaseAppDialog<DialogLimitedTimeWithdrawGuideBinding>(context) {

    override fun initView() {
        val accentColor = AppContextInit.resolveColor(R.color.app_red)
        val step1 = getString(R.string.text_limited_time_withdraw_step1).highlight(
            getString(R.string.text_cash_red),
            accentColor
        )
        binding.tvStepFirst.text = step1.highlight(
            getString(R.string.text_cash_gold),
            accentColor
        )
    }

    override fun initData() {
        // The amount is read from the config holder when initData runs, so the text shows whatever
        // value the config holds at that moment.
        val amount = AppConfigHolder.get().getLimitedTimeWithdrawValue()
        binding.tvStepThird.text = getString(R.string.text_limited_time_withdraw_step3, amount)
    }

    override fun initListener() {
        binding.ivClose.setOnViewClickListener { dismiss() }
        binding.tvOperation.setOnViewClickListener { dismiss() }
    }
}

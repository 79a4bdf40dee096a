/*
 * A custom step row whose title comes from the stepTitle XML attribute or from setStepTitle, and
 * whose status icon selection and title color setStatus switches between pending and done. Callers
 * show or hide the bind-WeChat button and set its click action through setOnClickBindWx.
 */
package com.prinotro.dtllz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.ViewLimitedTimeWithdrawStepBinding
import com.yb.basic.base.BaseAppView
import com.misano.lib.ktx.widget.setOnViewClickListener

/**
 * @功能：限时提现弹窗中的一个步骤：状态图标、步骤标题，以及未登录时的"绑定微信"按钮
 */
class LimitedTimeWithdrawStepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAppView<ViewLimitedTimeWithdrawStepBinding>(context, attrs, defStyleAttr) {

    /** 步骤状态：进行中、已完成 */
    enum class StepStatus { PENDING, DONE }

    init {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.LimitedTimeWithdrawStepView)
        // getString yields null when the attribute is not set, which leaves the title empty.
        binding.tvStepTitle.text = attr.getString(R.styleable.LimitedTimeWithdrawStepView_stepTitle)
        // Once recycled, the TypedArray must not be read again, so the title is copied out first.
        attr.recycle()
        // Every new row starts pending, whatever its XML attributes say.
        setStatus(StepStatus.PENDING)
    }

    /** 已完成的步骤图标为选中态，标题为正文色；进行中的为灰色 */
    fun setStatus(status: StepStatus) {
        val isDone = status == StepStatus.DONE
        binding.ivStepStatus.isSelected = isDone
        binding.tvStepTitle.setTextColor(
            ContextCompat.getColor(context, if (isDone) R.color.common_text else R.color.common_text_light)
        )
    }

    fun setStepTitle(title: CharSequence) {
        binding.tvStepTitle.text = title
    }

    fun showBindWeChat() {
        binding.tvBindWeChat.visibility = View.VISIBLE
    }

    fun hideBindWeChat() {
        binding.tvBindWeChat.visibility = View.GONE
    }

    /** 点击"绑定微信"时回调 */
    fun setOnClickBindWx(onClick: () -> Unit) {
        binding.tvBindWeChat.setOnViewClickListener { onClick() }
    }
}

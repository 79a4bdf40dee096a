/*
 * Builds a white title bar with 10dp elevation. Its title and extra-function label come from XML
 * attributes or from the titleName and extraFunc properties. A tap on the back icon asks the
 * hosting BaseAppActivity to handle back, and a tap on the extra label goes to
 * onClickExtraFunction.
 */
package com.yb.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import app.format.dpToPx
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.base.BaseAppView
import com.yb.common.R
import com.yb.common.databinding.ViewTitleBarBinding
import com.misano.lib.ktx.widget.setOnViewClickListener

/**
 * @功能：通用标题栏组件
 */
class TitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAppView<ViewTitleBarBinding>(context, attrs, defStyleAttr) {

    init {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView)
        // getString returns null when an attribute is absent, which leaves the text empty.
        binding.tvTitleName.text = attr.getString(R.styleable.TitleBarView_titleName)
        binding.tvExtraFunc.text = attr.getString(R.styleable.TitleBarView_extraFunc)
        attr.recycle()

        setBackgroundColor(Color.WHITE)
        elevation = dpToPx(10).toFloat()

        binding.ivBack.setOnViewClickListener {
            // When the view's context is not a BaseAppActivity, a tap on the back icon does
            // nothing.
            val baseActivity = context as? BaseAppActivity<*>
            baseActivity?.onBackPressedDown()
        }
        binding.tvExtraFunc.setOnViewClickListener {
            // Reads the property at tap time, so a handler assigned to onClickExtraFunction after
            // construction still takes effect.
            onClickExtraFunction(it)
        }
    }

    /** 标题名称 */
    var titleName: CharSequence
        get() {
            return binding.tvTitleName.text
        }
        set(value) {
            binding.tvTitleName.text = value
        }

    /** 额外功能，点击后回调 [onClickExtraFunction] */
    var extraFunc: CharSequence
        get() {
            return binding.tvExtraFunc.text
        }
        set(value) {
            binding.tvExtraFunc.text = value
        }

    /** 额外功能的点击回调 */
    var onClickExtraFunction: (View) -> Unit = {

    }

}

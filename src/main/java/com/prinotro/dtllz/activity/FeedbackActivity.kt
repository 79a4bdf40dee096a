/*
 * Feedback screen where the user types content and an optional contact, attaches pictures in a
 * grid, and submits through FeedbackViewModel. The view model's pictureListFlow is the source of
 * the picture list, and the activity copies each emission into the adapter. Clicks on the add or
 * delete cells go back to the view model to pick or remove a picture. The submit button starts
 * disabled and follows whether the content field is empty.
 */
package com.prinotro.dtllz.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.annotation.Router
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.ActivityFeedbackBinding
import com.prinotro.dtllz.viewmodel.FeedbackViewModel
import com.yb.basic.base.BaseAppActivity
import com.misano.lib.ktx.widget.getTextString
import com.misano.lib.ktx.widget.setOnViewClickListener
import appconfig.AppConfigHolder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 意见反馈
 * */
@Router(path = "/app/feedback")
class FeedbackActivity : BaseAppActivity<ActivityFeedbackBinding>() {

    override fun initView() {
        binding.rvPicture.adapter = adapter
        // Submit stays off until afterTextChanged sees at least one character in etContent.
        binding.ivSubmitOperation.isEnabled = false
    }

    override fun initData() {
        binding.tvCustomServiceQQ.text = getString(R.string.contact_customer_service_qq, AppConfigHolder.get().serviceQq)
    }

    override fun initListener() {
        activity.lifecycleScope.launch {
            // Each emission replaces the adapter's whole list. A null or empty entry renders as
            // the add cell in ImgViewHolder.
            feedbackVM.pictureListFlow.collect { adapter.dataHolder.setDataList(it) }
        }
        binding.ivSubmitOperation.setOnViewClickListener {
            feedbackVM.submitFeedback(activity, binding.etContent.text.toString(), binding.etContact.getTextString())
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // A null editable counts as empty, so the button stays disabled.
                binding.ivSubmitOperation.isEnabled = editable?.isNotEmpty() ?: false
            }

        })
    }

    override val isStatusBarTextDark: Boolean
        get() = true
    private val feedbackVM: FeedbackViewModel by viewModels()
    /**
     * Built lazily on first use in initView. Clicks are told apart by the id of the tapped view
     * that ImgViewHolder forwards.
     */
    private val adapter by lazy {
        ImgAdapter().apply {
            callbackHolder.setOnItemClickListener { view, data, position ->
                when (view.id) {
                    R.id.iv_picture_add -> feedbackVM.pickPicture(activity)
                    R.id.iv_picture_delete -> {
                        // Drops the row from the adapter at once, then tells the view model to
                        // remove the same path.
                        dataHolder.removeData(data)
                        feedbackVM.removePicture(data!!)
                    }
                }
            }
        }
    }
}

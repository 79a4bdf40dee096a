/*
 * Opens a web page routed at /common/web. It reads a URL and an optional rich-text title and
 * content from the intent extras, and hands them to WebViewModel, which is also attached to this
 * activity and its layout binding.
 */
package com.yb.common.activity

import androidx.activity.viewModels
import com.didi.drouter.annotation.Router
import com.yb.basic.base.BaseAppActivity
import com.yb.common.databinding.ActivityWebBinding
import com.yb.common.viewmodel.WebViewModel

@Router(path = "/common/web")
class WebActivity : BaseAppActivity<ActivityWebBinding>() {

    private val webVM by viewModels<WebViewModel>()

    /**
     * A missing URL extra falls back to about:blank, while the title and content may stay null.
     */
    private val _url by lazy { intent.getStringExtra("KEY_WEB_URL") ?: "about:blank" }
    private val _rtfTitle by lazy { intent.getStringExtra("KEY_WEB_RTF_TITLE") }
    private val _rtfContent by lazy { intent.getStringExtra("KEY_WEB_RTF_CONTENT") }

    override val isStatusBarTextDark = true

    override fun initData() {
        webVM.loadContent(_url, _rtfTitle, _rtfContent)
    }

    override fun initListener() {

    }

    override fun initView() {
        webVM.attachToActivity(this, binding)
    }
}

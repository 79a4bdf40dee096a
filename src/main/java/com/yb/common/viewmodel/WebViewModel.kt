/*
 * Drives a single WebView screen. attachToActivity keeps weak references to the activity and its
 * binding, registers the model as a lifecycle observer and configures the WebView with the chrome
 * and page clients and any JavaScript bridges. loadContent then shows either inline rich text or a
 * URL. The chrome client feeds progress and title into the binding and sends file inputs to a
 * system picker. JavaScript is turned on at resume and off at pause, and onCleared tears the
 * WebView down. Each step reads the weak binding and does nothing once it is null or collected.
 */
package com.yb.common.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import app.extensions.wrapInHtml
import com.yb.basic.util.IntentUtil
import com.yb.common.R
import com.yb.common.activity.WebActivity
import com.yb.common.databinding.ActivityWebBinding
import com.yb.common.js.IWebJavaScript
import com.yb.common.util.AppRouter
import com.misano.lib.ktx.widget.findParentGroup
import java.lang.ref.WeakReference
import com.yb.basic.R as BasicR
import com.misano.library.view.R as ViewR

class WebViewModel(app: Application) : BaseAppViewModel(app) {

    private var activityWeak: WeakReference<WebActivity>? = null
    /**
     * Set by attachToActivity; until then, or after the binding is collected, every view update
     * below is skipped.
     */
    private var bindingWeak: WeakReference<ActivityWebBinding>? = null

    /**
     * Built on first use and then reused, so a later attach installs the same client instance.
     */
    private val _webChromeClient by lazy {
        object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                bindingWeak?.get()?.pbLoading?.apply {
                    this.progress = progress
                    // The bar tracks the percentage and hides at completion, e.g. 40 shows it at
                    // 40 and 100 hides it.
                    this.visibility = if (progress >= 100) View.GONE else View.VISIBLE
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                bindingWeak?.get()?.titleBar?.titleName = title
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // 弹出选择界面
                val title: CharSequence =
                    fileChooserParams.title ?: getString(BasicR.string.common_choose_file)
                val type = fileChooserParams.acceptTypes?.let {
                    if (it.isEmpty() || it.size > 1) "*/*" else it[0]
                } ?: "*/*"
                AppRouter.openPicker(
                    webView.context,
                    IntentUtil.createChooser(title, type)
                ) { resultCode, data ->
                    // A cancelled pick answers null, so the page's file input can open again.
                    filePathCallback.onReceiveValue(
                        if (resultCode == Activity.RESULT_OK)
                            WebChromeClient.FileChooserParams.parseResult(
                                resultCode,
                                data
                            )
                        else null
                    )
                }
                // True tells the WebView this client owns the request and will answer
                // filePathCallback, which the picker result above always does.
                return true
            }
        }
    }

    private val _webViewClient by lazy {
        object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError,
            ) {
                // Only the primary error picks the message; any code not listed here falls back to
                // the generic invalid-certificate text.
                val errorMsg = when (error.primaryError) {
                    SslError.SSL_IDMISMATCH -> {
                        getString(R.string.web_ssl_error_id_mismatch)
                    }

                    SslError.SSL_DATE_INVALID -> {
                        getString(R.string.web_ssl_error_date_invalid)
                    }

                    SslError.SSL_EXPIRED -> {
                        getString(R.string.web_ssl_error_expired)
                    }

                    SslError.SSL_NOTYETVALID -> {
                        getString(R.string.web_ssl_error_not_yet_valid)
                    }

                    SslError.SSL_UNTRUSTED -> {
                        getString(R.string.web_ssl_error_untrusted)
                    }

                    else -> {
                        getString(R.string.web_ssl_error_invalid)
                    }
                }
                // The warning is appended straight after the error text, so the dialog shows one
                // combined message.
                val warnMsg = getString(R.string.web_ssl_error_warn_continue)
                AlertDialog.Builder(view.context)
                    .setMessage(errorMsg + warnMsg)
                    .setPositiveButton(BasicR.string.common_confirm) { _, _ -> handler.proceed() }
                    .setNegativeButton(BasicR.string.common_cancel) { _, _ -> handler.cancel() }
                    .create()
                    .show()
            }

            /**
             * Returns the base class answer unchanged, so every resource loads the way a plain
             * WebView would.
             */
            @Suppress("DEPRECATION")
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest,
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            /**
             * Returns the base class answer unchanged, so links keep navigating inside this
             * WebView.
             */
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView(vararg script: IWebJavaScript) {
        bindingWeak?.get()?.webView?.apply {
            setBackgroundColor(0)
            setBackgroundResource(ViewR.color.transparent)
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            webChromeClient = _webChromeClient
            webViewClient = _webViewClient
            settings.apply {
                // 设置是否开启DOM存储的功能
                domStorageEnabled = true
                // 允许JS自动打开窗口
                javaScriptCanOpenWindowsAutomatically = true
                // 不支持缩放
                setSupportZoom(false)
                // 关闭内置缩放控件
                builtInZoomControls = false
                // 不显示缩放控件
                displayZoomControls = false
                // 设置自适应屏幕，两者合用
                useWideViewPort = true
                loadWithOverviewMode = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                // 不阻塞网络图片加载
                blockNetworkImage = false
                // 自动加载图片
                loadsImagesAutomatically = true
                // 默认字符编码
                defaultTextEncodingName = Charsets.UTF_8.displayName()
                // 开启数据库存储
                databaseEnabled = true
                // 设置是否允许访问文件数据
                allowFileAccess = true
                // 防止密码被保存
                savePassword = false
                // 文字缩放比例100%
                textZoom = 100
                // 设置同时允许https中的图片显示
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // 设置缓存模式
                cacheMode = WebSettings.LOAD_DEFAULT
            }
            // Each bridge is exposed to page scripts under its own name; an empty list adds none.
            if (script.isNotEmpty()) script.forEach {
                addJavascriptInterface(it, it.name)
            }
        }
    }

    private fun showRtfContent(title: String?, content: String) {
        // A null title becomes an empty string, clearing whatever title the bar showed before.
        bindingWeak?.get()?.titleBar?.titleName = title ?: ""
        // The text is wrapped into an HTML page and loaded directly as data, without a base URL.
        bindingWeak?.get()?.webView?.loadDataWithBaseURL(
            null,
            content.wrapInHtml(),
            "text/html",
            Charsets.UTF_8.displayName(),
            null
        )
    }

    /**
     * Each call replaces the stored references and adds the observer again, then configures the
     * WebView held by the new binding.
     */
    fun attachToActivity(activity: WebActivity, binding: ActivityWebBinding, vararg js: IWebJavaScript) {
        this.activityWeak = WeakReference(activity)
        this.bindingWeak = WeakReference(binding)
        // Follows the page's life cycle, so JavaScript runs while the page is resumed.
        activity.lifecycle.addObserver(this)
        this.initWebView(*js)
    }

    fun loadContent(url: String, title: String?, content: String?) {
        // Inline content wins: when content is non-null the url is ignored, and only a null
        // content loads the url.
        if (content != null) showRtfContent(title, content) else
            bindingWeak?.get()?.webView?.loadUrl(url)
    }

    /**
     * Runs when the model is discarded; if the binding is already gone, no teardown happens.
     */
    override fun onCleared() {
        bindingWeak?.get()?.webView?.apply {
            // 停止加载
            stopLoading()
            // 清除历史记录
            clearHistory()
            //清除缓存
            clearCache(true)
            clearSslPreferences()
            //避免内存泄漏 从父控件中移除WebView
            findParentGroup()?.removeView(this)
            removeAllViews()
            // Comes last, after the view is detached and emptied; the WebView must not be used
            // after this call.
            destroy()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Pausing blocks page scripts until the next onResume turns them back on.
        bindingWeak?.get()?.webView?.settings?.javaScriptEnabled = false
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume(owner: LifecycleOwner) {
        // 恢复webview进行js的执行
        bindingWeak?.get()?.webView?.settings?.javaScriptEnabled = true
    }
}

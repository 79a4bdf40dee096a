/*
 * Carries network settings from a Builder into RetrofitSdk.init as one read-only object. The
 * private constructor leaves Builder.build as the only way to create it. Each builder field has a
 * default, so an empty Builder gives debug and logging off, 15000 ms timeouts, no disk cache, no
 * cookies and empty lists.
 */
package com.misano.lib.httpktx.bean

import interceptor.Interceptor
import notifier.ListChangeNotifier
import okhttp3.CookieJar
import retrofit2.CallAdapter
import retrofit2.Converter

class RetrofitConfig private constructor(
    val isDebug: Boolean, // 是否开启debug模式
    val isLogEnabled: Boolean, // 是否开启log
    val connectTimeout: Long, // 网络连接超时设置
    val readTimeout: Long, // 网络读取超时设置
    val writeTimeout: Long, // 网络写入超时设置
    val cacheSize: Long, // 缓存大小(单位:byte, 为0时不使用)
    val interceptors: List<Interceptor>, // 拦截器集合
    val trustUrls: List<String>, // 信任的url
    val cookieJar: CookieJar, // CookieJar
    val converterFactories: List<Converter.Factory>, // 转换器集合
    val callAdapterFactories: List<CallAdapter.Factory>,
    val encryptDelegates: List<(String, String) -> String>, // 加密委托
    val decryptDelegates: List<(String, String) -> String>, // 解密委托
) {

    /**
     * Fields are public, so they can be set directly as well as through the chaining setters, each
     * of which returns the builder.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    class Builder {

        var debug = false
        var logEnabled = false
        var connectTimeout: Long = 15000 // 超时时间(单位:ms)
        var readTimeout: Long = 15000 // 超时时间(单位:ms)
        var writeTimeout: Long = 15000 // 超时时间(单位:ms)
        var cacheSize: Long = 0 // 缓存大小(单位:byte, 为0时不使用)
        /**
         * The lazy lists are created on first access, which build always triggers, so every config
         * gets a list even when nothing was added.
         */
        val interceptorList by lazy { mutableListOf<Interceptor>() }
        val trustUrlList by lazy { mutableListOf<String>() }
        var cookieJar: CookieJar = CookieJar.NO_COOKIES
        val converterFactoryList by lazy { mutableListOf<Converter.Factory>() }
        val adapterFactoryList by lazy { mutableListOf<CallAdapter.Factory>() }
        val encryptDelegateList by lazy { mutableListOf<(String, String) -> String>() }
        val decryptDelegateList by lazy { mutableListOf<(String, String) -> String>() }

        fun setDebug(value: Boolean) = apply {
            debug = value
        }

        fun setLogEnabled(value: Boolean) = apply {
            logEnabled = value
        }

        fun setConnectTimeout(value: Long) = apply {
            connectTimeout = value
        }

        fun setReadTimeout(value: Long) = apply {
            readTimeout = value
        }

        fun setWriteTimeout(value: Long) = apply {
            writeTimeout = value
        }

        fun setCacheSize(value: Long) = apply {
            cacheSize = value
        }

        fun addInterceptors(vararg interceptor: Interceptor) = apply {
            interceptorList.addAll(interceptor)
        }

        /**
         * Unlike addInterceptors and addTrustUrl, the delegate adders also notify
         * ListChangeNotifier after each addition.
         */
        fun addEncryptDelegate(delegate: (String, String) -> String) = apply {
            encryptDelegateList.add(delegate)
            ListChangeNotifier.notifyChanged(encryptDelegateList)
        }

        fun addDecryptDelegate(delegate: (String, String) -> String) = apply {
            decryptDelegateList.add(delegate)
            ListChangeNotifier.notifyChanged(decryptDelegateList)
        }

        fun addTrustUrl(vararg trustUrl: String) = apply {
            trustUrlList.addAll(trustUrl)
        }

        /**
         * Passes the builder's own list objects rather than copies, so adding to the builder after
         * build also changes the lists held by the built config.
         */
        fun build() = RetrofitConfig(
            isDebug = debug,
            isLogEnabled = logEnabled,
            connectTimeout = connectTimeout,
            readTimeout = readTimeout,
            writeTimeout = writeTimeout,
            cacheSize = cacheSize,
            interceptors = interceptorList,
            trustUrls = trustUrlList,
            cookieJar = cookieJar,
            converterFactories = converterFactoryList,
            callAdapterFactories = adapterFactoryList,
            encryptDelegates = encryptDelegateList,
            decryptDelegates = decryptDelegateList,
        )
    }
}

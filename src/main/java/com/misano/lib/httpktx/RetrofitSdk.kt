/*
 * Holds one process-wide OkHttpClient, plus Retrofit instances and service proxies cached per base
 * URL, together with shared lists of factories, encryption and decryption delegates, trusted URLs
 * and hosts, and map providers. init must run first: it builds the client once and merges the
 * config's lists into the shared ones. getRetrofit and create read those lists when they first
 * build for a URL. The other public methods apply the delegates in order, merge provider maps and
 * check trust.
 */
package com.misano.lib.httpktx

import android.content.Context
import android.util.Log
import com.misano.lib.httpktx.bean.RetrofitConfig
import converter.ResponseConverterFactory
import interceptor.HeaderInterceptor
import interceptor.Interceptor
import interceptor.RetryInterceptor
import interceptor.SignInterceptor
import interceptor.TokenInterceptor
import httpbuilder.addCallAdapterFactories
import httpbuilder.addConverterFactories
import httpbuilder.addInterceptors
import notifier.ListChangeNotifier
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

object RetrofitSdk {

    private val _retrofitMap by lazy { mutableMapOf<String, Retrofit>() }
    /**
     * Per base URL, the service proxies already made by create, searched in insertion order.
     */
    private val _apiMap by lazy { mutableMapOf<String, MutableList<Any>>() }
    private var client: OkHttpClient? = null
    var isRelease = true
        private set
    var isLogEnabled = false
        private set
    private var analyzer: ((String) -> Unit)? = null

    /**
     * Starts with a ResponseConverterFactory whose bodyReader passes its receiver to analyzer.
     * analyzer is read at call time, so setAnalyzer still takes effect after the factory exists,
     * and nothing happens while analyzer is null.
     */
    private val converterFactoryList by lazy { mutableListOf<Converter.Factory>(ResponseConverterFactory(bodyReader = { analyzer?.invoke(this) })) }
    private val callAdapterFactoryList by lazy { mutableListOf<CallAdapter.Factory>() }
    private val encryptDelegateList by lazy { mutableListOf<(String, String) -> String>() }
    private val decryptDelegateList by lazy { mutableListOf<(String, String) -> String>() }
    private val trustHostList by lazy { mutableListOf<String>() }
    private val trustUrlList by lazy { mutableListOf<String>() }
    private val mapProviders = mutableListOf<() -> Map<String, Any?>>()

    fun setAnalyzer(analyzer: (String) -> Unit) = apply {
        this.analyzer = analyzer
    }

    fun addDecryptDelegates(list: List<(String, String) -> String>) = apply {
        decryptDelegateList.addAll(list)
        ListChangeNotifier.notifyChanged(decryptDelegateList)
    }

    fun addEncryptDelegates(list: List<(String, String) -> String>) = apply {
        encryptDelegateList.addAll(list)
        ListChangeNotifier.notifyChanged(encryptDelegateList)
    }

    fun addMapProvider(builder: () -> Map<String, Any?>) = apply {
        mapProviders.add(builder)
        ListChangeNotifier.notifyChanged(mapProviders)
    }

    fun addTrustHosts(vararg host: String) = apply {
        trustHostList.addAll(host)
        ListChangeNotifier.notifyChanged(trustHostList)
    }

    fun addTrustUrls(list: List<String>) = apply {
        trustUrlList.addAll(list)
        ListChangeNotifier.notifyChanged(trustUrlList)
    }

    fun addTrustUrl(vararg url: String) = apply {
        trustUrlList.addAll(url)
        ListChangeNotifier.notifyChanged(trustUrlList)
    }

    /**
     * Flags and list merges run on every call, but only the first call builds the client, so later
     * calls cannot change timeouts, cache, proxy, logging, interceptors or cookie jar.
     */
    fun init(context: Context, config: RetrofitConfig) = apply {
        isRelease = !config.isDebug
        isLogEnabled = config.isLogEnabled
        addTrustUrls(config.trustUrls)
        addEncryptDelegates(config.encryptDelegates)
        addDecryptDelegates(config.decryptDelegates)
        if (client == null) {
            synchronized(RetrofitSdk::class) {
                if (client == null) {
                    client = with(OkHttpClient.Builder()) {
                        retryOnConnectionFailure(true)
                        connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                        readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                        writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS)

                        if (config.cacheSize > 0) {
                            cache(cache = Cache(directory = context.cacheDir, maxSize = config.cacheSize))
                        }

                        // isRelease was just set from config.isDebug, so a debug config installs
                        // body-level logging instead of forcing direct connections.
                        if (isRelease) {
                            proxy(Proxy.NO_PROXY)
                            proxySelector(NoProxySelector())
                        } else {
                            with(HttpLoggingInterceptor(logger = { logBody(it) })) {
                                level = HttpLoggingInterceptor.Level.BODY
                                addNetworkInterceptor(this)
                            }
                        }
                        // built-in interceptors first, then the configured ones, ordered by descending priority
                        mutableListOf<Interceptor>(HeaderInterceptor(), TokenInterceptor(), SignInterceptor(), RetryInterceptor())
                            .apply { addAll(config.interceptors) }
                            .sortedWith(PriorityComparator())
                            .apply { addInterceptors(this) }
                        cookieJar(config.cookieJar)
                        build()
                    }
                }
            }
        }
        // Config factories go after the built-in ResponseConverterFactory, which stays first.
        if (config.converterFactories.isNotEmpty()) {
            converterFactoryList.addAll(config.converterFactories)
            ListChangeNotifier.notifyChanged(converterFactoryList)
        }
        if (config.callAdapterFactories.isNotEmpty()) {
            callAdapterFactoryList.addAll(config.callAdapterFactories)
            ListChangeNotifier.notifyChanged(callAdapterFactoryList)
        }
    }

    /**
     * Each URL's instance is built with the factory lists as they are at that moment, and
     * factories added later do not reach an instance already cached. Throws IllegalStateException
     * when init has not built the client.
     */
    fun getRetrofit(url: String) = _retrofitMap[url] ?: synchronized(RetrofitSdk::class) {
        with(Retrofit.Builder()) {
            baseUrl(url)
            client(client ?: throw IllegalStateException("请先调用init()方法"))
            addConverterFactories(converterFactoryList)
            addCallAdapterFactories(callAdapterFactoryList)
            build()
        }.also { _retrofitMap[url] = it }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> create(url: String, clazz: Class<T>): T {
        val list = _apiMap[url] ?: synchronized(RetrofitSdk::class) {
            mutableListOf<Any>().also { _apiMap[url] = it }
        }
        // Returns the first cached proxy whose class implements clazz, so a repeat call for the
        // same interface and URL reuses it.
        list.forEach { if (clazz.isAssignableFrom(it.javaClass)) return it as T }
        return getRetrofit(url).create(clazz).also { list.add(it!!) }
    }

    fun getClient() = client

    /**
     * Providers run in the order added, and a later provider's key overwrites an earlier value.
     */
    fun collectMaps(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        mapProviders.forEach { provider ->
            map.putAll(provider.invoke())
        }
        return map
    }

    /**
     * The first delegate result that differs from the input wins. For example, if A returns its
     * input and B returns "x", the result is "x" and later delegates are not called. With no
     * delegates, or none that change it, the response is returned as is.
     */
    fun decryptResponse(url: String, response: String): String {
        decryptDelegateList.forEach { delegate ->
            val data = delegate.invoke(url, response)
            if (data != response) {
                return data
            }
        }
        return response
    }

    fun encryptParams(url: String, params: String): String {
        encryptDelegateList.forEach { delegate ->
            val data = delegate.invoke(url, params)
            if (data != params) {
                return data
            }
        }
        return params
    }

    fun hasNoEncryptDelegates() = encryptDelegateList.isEmpty()

    /**
     * True when url starts with any trusted URL prefix, or when host equals a trusted host
     * exactly.
     */
    fun isTrusted(url: String, host: String) = trustUrlList.any { url.startsWith(it) } || trustHostList.contains(host)

    private fun logBody(message: String) {
        if (!isRelease) {
            Log.d("HttpRequestBody", message)
        }
    }

    /**
     * The arguments to compareValues are swapped, so priorities sort in descending order: 1 and 5
     * sort as 5, then 1.
     */
    private class PriorityComparator : Comparator<Interceptor> {
        override fun compare(interceptor1: Interceptor, interceptor2: Interceptor) = compareValues(interceptor2.priority(), interceptor1.priority())
    }

    /**
     * Answers every lookup with a direct connection and ignores connection failures.
     */
    private class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): List<Proxy> {
            return mutableListOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI, socketAddress: SocketAddress, exception: IOException) {
            //no impl
        }
    }
}

/*
 * Estimates each registered server's clock: updateServerTime stores, for the first registered
 * address a request URL contains, the server time and elapsedRealtime stamp of the lowest-cost
 * request so far, and getServerTime advances that sample by the time elapsed since, falling back
 * to System.currentTimeMillis when there is no sample.
 */
package com.misano.lib.httpktx.util

import android.net.Uri
import android.os.SystemClock
import android.util.Log
import com.misano.lib.httpktx.RetrofitSdk
import uriutil.toAddressKey

object HttpServerTimeUtil {

    //多个有效域名的key
    private val httpAddressMap: MutableMap<String, String> by lazy {
        mutableMapOf()
    }

    /**
     * 服务器分支地址与最近一次耗时关系
     */
    private val lastRequestCostMap: MutableMap<String, Long> by lazy {
        mutableMapOf()
    }

    /**
     * 服务器分支地址与当时时间的关系
     */
    private val serverTimeMap: MutableMap<String, Long> by lazy {
        mutableMapOf()
    }

    /**
     * 服务器分支地址与设备启动时间的关系
     */
    private val elapsedRealTimeMap: MutableMap<String, Long> by lazy {
        mutableMapOf()
    }

    /**
     * Re-registering a key replaces its address key, and apply returns the object so registrations
     * can be chained.
     */
    @JvmStatic
    fun putHttpAddress(key: String, httpAddress: String) = apply {
        val urlKey = Uri.parse(httpAddress).toAddressKey()
        if (!RetrofitSdk.isRelease) {
            Log.d("XMRetrofit", "注册Http地址，key=$key, httpAddress=$urlKey")
        }
        httpAddressMap[key] = urlKey
    }

    fun getServerTime(domainKey: String): Long {
        val urlKey = httpAddressMap[domainKey] ?: return System.currentTimeMillis()
        val serverTime = serverTimeMap[urlKey] ?: return System.currentTimeMillis()
        val elapsedTime = elapsedRealTimeMap[urlKey] ?: return System.currentTimeMillis()
        if (serverTime <= 0) {
            return System.currentTimeMillis()
        }
        // A sample of 1_000_000 taken at elapsed 5_000, read at elapsed 8_000, gives 1_003_000;
        // elapsedRealtime is not moved by wall-clock changes.
        return serverTime + (SystemClock.elapsedRealtime() - elapsedTime)
    }

    fun getServerTimeSeconds(domainKey: String): Long {
        return getServerTime(domainKey) / 1000
    }

    internal fun updateServerTime(url: String, serverTime: Long, requestCost: Long) {
        // Matches by substring in map insertion order, so the first registered address found in
        // the URL wins; URLs with no registered address are ignored.
        val entry = httpAddressMap.entries.firstOrNull { url.contains(it.value) } ?: return
        val urlKey = entry.value
        //上次的耗时，这次如果新的耗时更短则更新
        val lastCost = lastRequestCostMap[urlKey] ?: Long.MAX_VALUE
        //如果服务器耗时更低才去更新误差
        if (lastCost < requestCost) {
            // Only a strictly higher cost is rejected: after a cost of 120, a cost of 150 keeps
            // the old sample, while 80 or 120 replaces it.
            return
        }
        lastRequestCostMap[urlKey] = requestCost
        serverTimeMap[urlKey] = serverTime
        elapsedRealTimeMap[urlKey] = SystemClock.elapsedRealtime()
    }

}

/*
 * Supplies device identifiers for the ad SDK, each computed once per process and persisted in
 * DataStore so later launches reuse it. androidId comes from generateUuid. deviceId and
 * simulationIMEI are MD5 digests of a JSON object built from Build fields plus androidId, written
 * in ascending and descending key order. initOAID fetches the OAID asynchronously and persists a
 * non-empty result, while getOaid only returns the in-memory copy or the stored value. The lazy
 * initializers and getOaid block the calling thread while DataStore is read.
 */
package com.yb.adx.util

import android.os.Build
import android.util.Log
import app.ui.readAssetText
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.yb.adx.http.HttpCore
import com.misano.lib.ktx.text.toMD5
import appcontext.AppContextInit
import com.yb.adx.util.AdxSwitches.instance as LogConfig
import com.yb.basic.util.generateUuid
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import oaid.OaidFetcher
import org.json.JSONObject

//获取设备相关参数
object DeviceUtil {
    // 默认使用懒加载
    @JvmStatic
    val androidId: String by lazy { initAndroidId() }
    /**
     * If no digest is stored, first access also forces deviceInfoList and therefore androidId,
     * which adds another blocking DataStore read.
     */
    @JvmStatic
    val deviceId: String by lazy { initDeviceId() }
    @JvmStatic
    val simulationIMEI: String by lazy { initSimulationIMEI() }
    private var oaid: String = ""  //已读取的OAID，为空时从DataStore读取
    /**
     * The order of entries here does not matter, because both digests sort the list by key before
     * hashing.
     */
    internal val deviceInfoList: List<Pair<String, String>> by lazy {
        listOf(
            "BRAND" to Build.BRAND,
            "MODEL" to Build.MODEL,
            "BOARD" to Build.BOARD,
            "DEVICE" to Build.DEVICE,
            "PRODUCT" to Build.PRODUCT,
            "RELEASE" to Build.VERSION.RELEASE,
            "MANUFACTURER" to Build.MANUFACTURER,
            "HARDWARE" to Build.HARDWARE,
            "ANDROID_ID" to androidId
        )
    }

    /**
     * Only the in-memory copy changes; nothing is persisted here.
     */
    @JvmStatic
    fun setOaid(value: String) {
        oaid = value
    }

    @JvmStatic
    fun getOaid():String{
        // An empty copy counts as unset, so after setOaid("") the next call reads DataStore again.
        if (oaid.isNotEmpty()) return oaid
        // 如果oaid为空，尝试从DataStore中获取
        return runBlocking {
            val savedOaid = DataStoreUtil.getString("key_oaid")
            // The value is cached only when one was stored; otherwise the call returns "" and
            // checks DataStore again next time.
            savedOaid?.let { setOaid(it) }
            savedOaid ?: ""
        }
    }

    /** 获取 AndroidId：优先读缓存，无则生成并存储 */
    private fun initAndroidId(): String = runBlocking {
        // 1. 优先从 DataStore 获取缓存
        val savedId = DataStoreUtil.getString("key_android_id")
        if (LogConfig.isEnabled()) Log.d("AdSdk", "DataStore获取Android ID结果：$savedId")
        // 2. 若没缓存，生成新的 AndroidId
        savedId ?: generateUuid().apply {
            DataStoreUtil.setString("key_android_id", this)
            if (LogConfig.isEnabled()) Log.i("AdSdk", "AndroidId=$this")
        }
    }

    /** 获取 DeviceId：优先读缓存，无则生成并存储 */
    private fun initDeviceId(): String {
        // 1. 优先从 DataStore 获取缓存的 deviceId
        val savedId = runBlocking { DataStoreUtil.getString("key_device_id") }
        // 2. 若没缓存，由按键名排序的设备信息生成 deviceId
        return savedId ?: run {
            val deviceInfoJson = JSONObject().apply {
                // Sorting fixes the insertion order as ANDROID_ID, BOARD, BRAND, DEVICE, HARDWARE,
                // MANUFACTURER, MODEL, PRODUCT, RELEASE, so the same values always give the same
                // JSON text and digest.
                deviceInfoList.sortedWith(DeviceIdComparator()).forEach { put(it.first, it.second) }
            }.toString()
            deviceInfoJson.toMD5().apply {
                DataStoreUtil.setString("key_device_id", this)
            }
        }
    }

    /**
     * Must be called from a coroutine. A stored OAID is returned without touching either SDK.
     * Otherwise certificate setup picks the source, and "" means no OAID was obtained.
     */
    internal suspend fun initOAID(): String {
        val savedOaid = DataStoreUtil.getString("key_oaid")
        if (savedOaid != null) return savedOaid
        // 优先使用中台下发的证书，失败时改用本地证书
        val serverPemContent = HttpCore.loadMSAPemFileContent().takeUnless { it.isNullOrEmpty() }
        var certInit = serverPemContent?.let { MdidSdkHelper.InitCert(AppContextInit.get(), it) }
        if (LogConfig.isEnabled()) Log.d("AdSdk", "中台获取证书内容初始化证书结果：$certInit")
        // True when there was no server content (null) and when the server certificate was
        // rejected (false).
        if (certInit != true) {
            // For package a.b the asset read is a.b.cert.pem.
            val pemContent = AppContextInit.get().readAssetText("${AppContextInit.get().packageName}.cert.pem")
            certInit = MdidSdkHelper.InitCert(AppContextInit.get(), pemContent)
            if (LogConfig.isEnabled()) Log.i("AdSdk", "本地证书内容初始化证书结果:$certInit")
        }
        // 证书初始化失败时改用第三方SDK获取OAID
        val oaidResult = if (certInit == false) {
            if (LogConfig.isEnabled()) Log.d("AdSdk", "第三方SDK获取OAID>>>开始")
            // This wait has no timeout and lasts until OaidCallbackImpl resumes it.
            suspendCancellableCoroutine<String> { cont ->
                OaidFetcher.fetch(AppContextInit.get(), OaidCallbackImpl(cont))
            }
        } else {
            if (LogConfig.isEnabled()) Log.d("AdSdk", "移动安全联盟SDK获取OAID>>>开始")
            // The SDK answers through the listener, but a setup that fails (an unsupported device)
            // may only return its error code, so the wait is bounded and then counts as no OAID.
            withTimeoutOrNull(5_000L) {
                suspendCancellableCoroutine<String> { cont ->
                    MdidSdkHelper.InitSdk(AppContextInit.get(), true, object : IIdentifierListener {
                        // Every failure resumes with "" instead of throwing, so the caller sees
                        // the same result as a timeout.
                        override fun onSupport(idSupplier: IdSupplier?) {
                            if (idSupplier == null) {
                                if (LogConfig.isEnabled()) Log.e("AdSdk", "移动安全联盟OAID获取失败,IdSupplier为空")
                                cont.resume("")
                                return
                            }
                            if (!idSupplier.isSupported) {
                                if (LogConfig.isEnabled()) Log.e("AdSdk", "移动安全联盟OAID获取失败,isSupported为false")
                                cont.resume("")
                                return
                            }
                            if (LogConfig.isEnabled()) Log.i("AdSdk", "移动安全联盟OAID获取成功：${idSupplier.oaid}")
                            cont.resume(idSupplier.oaid)
                        }
                    })
                }
            } ?: ""
        }
        // A miss is not persisted, so the next call retries the lookup instead of returning a
        // cached empty value.
        if (oaidResult.isNotEmpty()) DataStoreUtil.setString("key_oaid", oaidResult)
        return oaidResult
    }

    /** 获取模拟 IMEI：优先读缓存，无则生成并存储 */
    private fun initSimulationIMEI(): String {
        // 1. 优先从 DataStore 获取缓存的模拟 IMEI
        val savedImei = runBlocking { DataStoreUtil.getString("key_simulation_imei") }

        // 2. 若没缓存，由按键名倒序排列的设备信息生成并存储
        return savedImei ?: JSONObject().apply {
            // Reversing the ascending sort gives RELEASE, PRODUCT, MODEL, … ANDROID_ID.
            deviceInfoList.sortedWith(SimulationImeiComparator()).reversed().forEach { put(it.first, it.second) }
        }.toString().toMD5().apply {
            DataStoreUtil.setString("key_simulation_imei", this)
        }
    }
}

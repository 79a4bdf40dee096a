/*
 * Wraps the ad server's HTTP API in one singleton whose Retrofit client is built on first use, and
 * serves policy lookup, certificate download, ad event reports and compliance reports.
 * requestChannelInfo writes the switch and compliance flags into private fields, and
 * defaultChannelInfo reads them once, on its first access. That request also gathers failure text
 * in a shared builder. The text stays there after a fallback, so each later ad event report
 * carries it in its remark until a valid policy arrives.
 */
package com.yb.adx.http

import android.util.Log
import appcontext.AppContextInit
import channel.AppChannelUtil
import com.yb.adx.R
import com.yb.adx.bean.ChannelInfoVo
import com.yb.adx.bean.OperatePolicyLogDto
import com.yb.adx.bean.PolicyDetailVo
import com.yb.adx.constant.AdActionEnum
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.constant.LeaguePlatformEnum
import com.yb.adx.constant.adScope
import com.yb.adx.core.AdSdkCore
import com.yb.adx.util.AdxSwitches
import com.misano.lib.httpktx.RetrofitSdk
import com.misano.lib.httpktx.bean.RetrofitConfig
import com.misano.lib.httpktx.request.HttpRequest
import com.misano.lib.httpktx.request.HttpRequestFactory
import com.misano.lib.httpktx.util.HttpServerTimeUtil
import adapi.AdConfigProvider
import kotlinx.coroutines.launch
import retrofit2.Retrofit

internal object HttpCore {

    /**
     * Set from isCompliance on every channel fetch, 0 when the response has no data; read only
     * when defaultChannelInfo is first built.
     */
    private var complianceFlag: Int = 0

    /**
     * Release builds use the https address and all other builds use the plain http test address,
     * unless the setting adx.baseUrl names another (runs and tests point it at the stand-in server).
     */
    val baseUrl: String = System.getProperty("adx.baseUrl") ?: if (AdConfigProvider.instance.isRelease())
        "https://api.adx.example"
    else
        "http://api-test.adx.example"

    /**
     * Building the client here defers RetrofitSdk setup until the first API call.
     */
    private val api: AdxHttpApi by lazy { createRetrofit().create(AdxHttpApi::class.java) }

    init {
        if (AdxSwitches.instance.isEnabled())
            Log.d("AdSdk", "中台地址：$baseUrl")
    }

    /**
     * Starts at 1 and falls back to 1 when a fetch returns no data, so excitation stays on by
     * default.
     */
    private var excitationSwitch: Int = 1

    /**
     * Being lazy, this keeps the switch and compliance values from its first access; later fetches
     * do not change the cached object. Its placement ids come from string resources instead of the
     * server.
     */
    internal val defaultChannelInfo: ChannelInfoVo by lazy {
        ChannelInfoVo(
            excitationSwitch,
            -1,
            AdConfigProvider.instance.adConfig.leagueType,
            AppChannelUtil.getChannel(AppContextInit.get()),
            buildDefaultPolicyDetails(),
            0,
            complianceFlag,
            emptyList(),
            emptyList(),
            emptyList()
        )
    }

    private val channelInfoRequest: HttpRequest by lazy {
        HttpRequestFactory.createRequest(3, true)
    }

    private val channelInfoFailureInfo: StringBuilder by lazy {
        StringBuilder()
    }

    /**
     * 合规上报请求
     */
    private val reportComplianceRequest: HttpRequest by lazy {
        HttpRequestFactory.createDefaultRequest(
            3
        )
    }

    /**
     * 获取msa证书文件内容
     */
    private val pemContentRequest: HttpRequest by lazy {
        HttpRequestFactory.createDefaultRequest()
    }

    /**
     * Runs once through the lazy api, and it registers baseUrl both as a trusted address and under
     * the server time key before returning the client for that address.
     */
    private fun createRetrofit(): Retrofit {

        RetrofitSdk.init(
            AppContextInit.get(),
            RetrofitConfig.Builder()
                .setDebug(AdConfigProvider.instance.isDebugMode())
                .setLogEnabled(true)
                .addTrustUrl(baseUrl)
                .build()
        )

        HttpServerTimeUtil.putHttpAddress("AdSdkServerTime", baseUrl)

        return RetrofitSdk.getRetrofit(baseUrl)
    }

    /**
     * 构建默认策略详情
     */
    private fun buildDefaultPolicyDetails(): List<PolicyDetailVo> = arrayOf(
        PolicyDetailVo(AdTypeEnum.SPLASH.type, AppContextInit.get().getString(R.string.placement_id_splash_ad)),
        PolicyDetailVo(AdTypeEnum.REWARD_VIDEO.type, AppContextInit.get().getString(R.string.placement_id_reward_video_ad)),
        PolicyDetailVo(AdTypeEnum.SUPER_RED.type, AppContextInit.get().getString(R.string.placement_id_super_red_ad)),
        PolicyDetailVo(AdTypeEnum.INTERSTITIAL.type, AppContextInit.get().getString(R.string.placement_id_interstitial_ad)),
        PolicyDetailVo(AdTypeEnum.NATIVE_AD.type, AppContextInit.get().getString(R.string.placement_id_native_ad))
    ).asList()

    /**
     * 获取msa证书文件内容
     */
    internal suspend fun loadMSAPemFileContent(): String? {
        // Yields null when the request fails or the response has no data.
        return pemContentRequest.request(
            api = { api.getPemContent() }
        ).getOrNull()?.data
    }

    /**
     * 获取渠道信息
     */
    internal suspend fun requestChannelInfo(): ChannelInfoVo {
        // Clearing first keeps failure text from an earlier call from piling up in this one.
        channelInfoFailureInfo.clear()

        if (AdxSwitches.instance.isEnabled())
            Log.d("AdSdk", "获取渠道信息")

        val data = channelInfoRequest.request(
            api = { api.getChannelInfo() },
            error = {
                channelInfoFailureInfo.append("$it\t")

                it.printStackTrace()
            }
        ).getOrNull()?.data

        // These two fields must be set before defaultChannelInfo may be read below, so a first
        // fallback keeps this response's flags.
        excitationSwitch = data?.excitationSwitch ?: 1

        complianceFlag = data?.isCompliance ?: 0

        // Inside run, the members are those of the server's data. Each failed check adds a
        // tab-ended note to the failure text.
        val channelInfo = data?.run {
            if ((adPolicyId ?: 0) <= 0) channelInfoFailureInfo.append("返回的adPolicyId为null或者小于0\t")
            if (policyDetails.isNullOrEmpty())  channelInfoFailureInfo.append("返回的policyDetails为null或者为空列表\t")

            // Both checks must pass: adPolicyId 5 with an empty policyDetails list still falls
            // back to the default and records one note.
            if ((adPolicyId ?: 0) > 0 && !policyDetails.isNullOrEmpty())
                this
            else defaultChannelInfo
        } ?: run {
            channelInfoFailureInfo.append("获取到的策略信息为null\t")

            defaultChannelInfo
        }

        if (channelInfoFailureInfo.isNotEmpty() && AdxSwitches.instance.isEnabled()) Log.e("AdSdk", "策略请求异常信息：$channelInfoFailureInfo")

        // 拿到有效策略信息时清空失败信息
        if (channelInfo != defaultChannelInfo) channelInfoFailureInfo.clear()

        // This never returns null: a failed request yields the default policy.
        return channelInfo
    }

    /**
     * 上报广告事件
     */
    internal fun requestReportAdAction(
        leagueCodeId: String,
        adType: AdTypeEnum,
        action: AdActionEnum,
        trueLeagueCodeId: String? = null,
        adId: String? = null,
        ecpm: Number = 0,
        md5: String = "",
        adSceneKey: String? = null,
        leaguePlatform: LeaguePlatformEnum? = null,
        remark: String? = null
    ) {
        // The report runs in adScope, so this returns at once and the policy id is read when the
        // coroutine runs, -1 if none is loaded yet.
        adScope().launch {
            val channelInfo = AdSdkCore.channelInfo

            val operatePolicyLogDto = OperatePolicyLogDto(
                channelInfo?.adPolicyId ?: -1,
                adType.type,
                leagueCodeId,
                adSceneKey,
                AdConfigProvider.instance.adConfig.leagueType,
                action,
                trueLeagueCodeId,
                leaguePlatform?.leagueId,
                ecpm,
                adId,
                md5 = md5,
                remark = StringBuilder().apply {
                    // The remark is the pending failure text followed directly by the caller's
                    // remark, for example "...null\t" + "click", or an empty string when both are
                    // empty.
                    if (channelInfoFailureInfo.isNotEmpty()) {
                        append(channelInfoFailureInfo)
                    }

                    if (!remark.isNullOrEmpty()) {
                        append(remark)
                    }
                }.toString()
            )

            // Each event builds its own request object instead of sharing one, and the result is
            // ignored.
            HttpRequestFactory.createDefaultRequest(
                3
            ).request(
                api = { api.requestReportAdvertisementAction(operatePolicyLogDto) }
            )
        }
    }

    /**
     * 上报强制合规
     */
    internal suspend fun requestReportCoerceCompliance() {
        if (AdxSwitches.instance.isEnabled())
            Log.d("AdSdk", "上报强制合规")

        // The outcome is discarded; failures are not reported to the caller.
        reportComplianceRequest.request(
            api = { api.reportCoerceCompliance() }
        )
    }
}

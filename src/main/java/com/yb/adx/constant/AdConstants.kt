package com.yb.adx.constant

import com.misano.lib.httpktx.util.HttpServerTimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Ad types, by the codes the backend's policy details use. */
enum class AdTypeEnum(val type: Int) {
    SPLASH(1),
    NATIVE_AD(3),
    REWARD_VIDEO(5),
    INTERSTITIAL(6),
    SUPER_RED(7)
}

/** Ad actions reported to the backend. */
enum class AdActionEnum(val action: Int) {
    LOADING(1),
    LOAD_SUCCESS(2),
    LOAD_FAIL(3),
    SHOW(4),
    CLICK(5),
    REWARD_FINISH(6)
}

/** The ad network that filled an ad, by the mediation SDK's channel id. */
enum class LeaguePlatformEnum(val leagueId: Int, val channelId: Int, val platformName: String) {
    UNKNOWN(0, -1, "unknown"),
    SIGMOB(1, 9, "Sigmob"),
    GDT(2, 16, "GDT"),
    CSJ(3, 13, "CSJ"),
    KUAISHOU(4, 19, "Kuaishou"),
    BAIDU(5, 21, "Baidu"),
    OPPO(6, 26, "OPPO"),
    VIVO(7, 27, "vivo"),
    HONOR(8, 99, "Honor");

    companion object {
        /**
         * Unknown channel ids map to UNKNOWN instead of failing. For example, 16 gives GDT and 5
         * gives UNKNOWN.
         */
        fun ofChannel(channelId: Int): LeaguePlatformEnum = entries.firstOrNull { it.channelId == channelId } ?: UNKNOWN
    }
}

/** Mediation SDKs the ad layer can run on; leagueType is the code the backend knows it by. */
enum class AdSdkTypeEnum(val typeName: String, val leagueType: Int) {
    TO_BID("ToBid", 1)
}

/**
 * first throws NoSuchElementException for an unknown name. "ToBid" gives TO_BID.
 */
fun sdkTypeOf(name: String): AdSdkTypeEnum = AdSdkTypeEnum.entries.first { it.typeName == name }

/**
 * SupervisorJob keeps one failing child from cancelling the rest. Work runs on the IO dispatcher.
 */
private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

/** The ad layer's background scope. */
fun getAdScope(): CoroutineScope = scope

/**
 * Same scope as getAdScope.
 */
fun adScope(): CoroutineScope = scope

/** The ad backend's current time, to the second. */
fun HttpServerTimeUtil.formatServerTime(): String =
    SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date(getServerTime("AdSdkServerTime")))

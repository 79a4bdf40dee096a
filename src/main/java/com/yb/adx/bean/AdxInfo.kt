package com.yb.adx.bean

import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.constant.LeaguePlatformEnum
import java.io.Serializable

/**
 * Serializable, so every field type, including both enums and the runtime ecpm Number, must itself
 * serialize when an instance is passed across components.
 */
data class AdxInfo(
    val placementId: String,//广告位id

    val leaguePlatform: LeaguePlatformEnum,//平台名称
    val leaguePlacementId: String, //三方广告id
    val networkName: String,//三方广告位SDK名称即渠道名称
    val adSourceId: String,//广告源id
    val ecpm: Number,//广告ecpm
    val currency: String,//货币类型
    val adId: String,//聚合广告请求id
    val segmentId: String,//本次请求掉用的分层id
    val adType: AdTypeEnum, //广告类型
    val md5: String//本次请求md5值

) : Serializable

package com.yb.adx.core

import adapi.AdLoadListener
import com.yb.adx.constant.AdTypeEnum

/**
 * Description : 预加载广告
 *
 */
data class PreloadAd (
    val adType: AdTypeEnum,
    val loadListener: AdLoadListener? = null,
)

/**
 * Description : 根据广告类型创建预加载广告
 */
fun AdTypeEnum.createPreloadAd(loadListener: AdLoadListener? = null): PreloadAd = PreloadAd(this, loadListener)

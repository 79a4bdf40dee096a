/*
 * Request parameter whose appId defaults, at each construction, to AdConfigProvider's configured
 * value.
 */
package com.yb.adx.bean

import adapi.AdConfigProvider
import java.io.Serializable

data class MSARequestParam(
    val appId: Int = AdConfigProvider.getConfig().appId
) : Serializable

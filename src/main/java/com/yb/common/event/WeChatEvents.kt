/*
 * Event types that carry a WeChat authorization response or a merchant-transfer result as their
 * data; a transfer result's extMsg defaults to null.
 */
package com.yb.common.event

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.yb.basic.base.BaseEvent

/**
 * 微信授权登录的结果，由微信回调页发出
 */
class WeChatAuthEvent(resp: SendAuth.Resp) : BaseEvent<SendAuth.Resp>(data = resp)

/**
 * 微信商家转账确认的结果
 */
data class MerchantTransferResult(val isSuccess: Boolean, val extMsg: String? = null)

class WeChatMerchantTransferEvent(result: MerchantTransferResult) : BaseEvent<MerchantTransferResult>(data = result)

/*
 * Receives WeChat SDK callbacks. Each incoming intent, whether at creation or on reuse, goes to
 * WeChatSdk.mApi.handleIntent with this activity as the handler, and the activity then finishes.
 * onResp turns an auth response into a sticky WeChatAuthEvent and an open-business-view response
 * into a sticky WeChatMerchantTransferEvent, whose success flag is errCode equal to ERR_OK; any
 * other response is ignored.
 */
package com.prinotro.dtllz.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.yb.common.event.MerchantTransferResult
import com.yb.common.event.WeChatAuthEvent
import com.yb.common.event.WeChatMerchantTransferEvent
import com.yb.common.util.WeChatSdk
import org.greenrobot.eventbus.EventBus

/**
 * WeChat's callback page: hands the authorization and the merchant-transfer results to WeChatSdk
 * as sticky events, then closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatSdk.mApi.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent returning the newest intent.
        setIntent(intent)
        WeChatSdk.mApi.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        when {
            // EventBus keeps a sticky event, so a subscriber that registers after this activity
            // has finished still receives the result.
            resp is SendAuth.Resp -> EventBus.getDefault().postSticky(WeChatAuthEvent(resp))
            resp.type == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW && resp is WXOpenBusinessView.Resp ->
                EventBus.getDefault().postSticky(
                    WeChatMerchantTransferEvent(MerchantTransferResult(resp.errCode == BaseResp.ErrCode.ERR_OK, resp.extMsg))
                )
        }
    }
}

/*
 * Wraps the WeChat Open SDK for login, merchant transfer and image sharing. Login and transfer
 * results come back as EventBus events. The object registers itself when first used, and
 * onMessageEvent passes each event to the single callback stored by the request that started it.
 * It then resets that callback to a no-op, so a callback runs at most once and a newer request
 * replaces an older pending one. Sharing sends its request and waits for no result.
 */
package com.yb.common.util

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yb.basic.base.BaseEvent
import com.yb.basic.util.getAppScheme
import com.yb.basic.util.generateUuid
import com.yb.common.event.MerchantTransferResult
import com.yb.common.event.WeChatAuthEvent
import com.yb.common.event.WeChatMerchantTransferEvent
import com.misano.lib.ktx.text.toMD5
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.extensions.logMessage
import appcontext.AppContextInit
import utils.BitmapUtils

object WeChatSdk {

    init {
        EventBus.getDefault().register(this)
    }

    val mApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(AppContextInit.get(), "YOUR_WECHAT_APP_ID")
    }

    fun isWeChatInstalled(): Boolean {
        return mApi.isWXAppInstalled
    }

    private var authLoginCallback: (SendAuth.Resp) -> Unit = {}

    fun loginWithWeChat(block: (SendAuth.Resp) -> Unit) {
        if (!isWeChatInstalled()) {
            val msg = AppContextInit.getString(com.yb.common.R.string.wechat_not_installed)
            msg.logMessage()
            return
        }
        authLoginCallback = block
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "${getAppScheme()}WeChatAuth"
        mApi.sendReq(req)
    }

    val resultLiveData = MutableLiveData<Any>()
    val resultData: LiveData<Any> = resultLiveData

    /**
     * The subscription is sticky, so an event posted before this object registered is still
     * delivered once it registers. Delivery on the MAIN thread means the callbacks run on the UI
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent<*>) {
        if (event is WeChatAuthEvent) {
            authLoginCallback(event.data!!)
            authLoginCallback = {}
        } else if (event is WeChatMerchantTransferEvent) {
            merchantTransferCallback(event.data!!)
            merchantTransferCallback = {}
        }
    }

    private var merchantTransferCallback: (MerchantTransferResult) -> Unit = {}

    fun requestMerchantTransfer(query: String, block: (MerchantTransferResult) -> Unit): Boolean {
        val sdkVersion = mApi.wxAppSupportAPI
        // Sends the request only when the installed WeChat reports an API support level at or
        // above this threshold. Otherwise it logs the upgrade message and returns false, leaving
        // any earlier callback in place.
        if (sdkVersion >= 0x25020500) {
            merchantTransferCallback = block
            val req = WXOpenBusinessView.Req()
            req.businessType = "requestMerchantTransfer"
            req.query = query
            // The returned Boolean says whether sendReq accepted the request. The transfer's
            // outcome arrives later through the stored callback.
            return mApi.sendReq(req)
        } else {
            val msg = AppContextInit.getString(com.yb.common.R.string.wechat_need_upgrade)
            msg.logMessage()
            return false
        }
    }

    fun shareImage(bmp: Bitmap, scene: Int = SendMessageToWX.Req.WXSceneSession) {
        if (!isWeChatInstalled()) {
            val msg = AppContextInit.getString(com.yb.common.R.string.wechat_not_installed)
            msg.logMessage()
            return
        }
        val wxImageObject = WXImageObject(bmp)
        val wxMediaMessage = WXMediaMessage()
        wxMediaMessage.mediaObject = wxImageObject
        // A filtered 50 by 50 copy of the image becomes the thumbnail bytes, while WXImageObject,
        // created above, carries the full image.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 50, 50, true).also {
            bmp.recycle()
        }
        val thumbData = BitmapUtils.toByteArray(thumbBmp)
        thumbBmp.recycle()
        wxMediaMessage.thumbData = thumbData

        val req = SendMessageToWX.Req()
        // Hashing a fresh UUID with MD5 gives each share its own transaction id.
        req.transaction = generateUuid().toMD5()
        req.message = wxMediaMessage
        req.scene = scene
        mApi.sendReq(req)
    }

}

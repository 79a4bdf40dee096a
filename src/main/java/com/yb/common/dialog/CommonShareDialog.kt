/*
 * Shows a bottom sheet for sharing one generated invite image to WeChat or saving it to the
 * gallery. Both actions go through loadShareBitmap, which builds the image from a base picture at
 * ShareConfig.currentBaseUrl(). The base picture is cached on disk under the MD5 of its URL and
 * downloaded by downloadPicture when missing. A QR code for the user's invite link is drawn onto
 * it, and the result is cached under the MD5 of both URLs. Each action receives the finished
 * bitmap in a callback and dismisses the dialog after using it.
 */
package com.yb.common.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.extensions.logMessage
import com.yb.basic.base.BaseAppDialog
import com.yb.basic.util.FileUtil
import com.yb.basic.util.ImageUtil
import com.yb.basic.util.StorageUtil
import com.yb.common.R
import com.yb.common.databinding.DialogCommonShareBinding
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.util.WeChatSdk
import com.misano.lib.httpktx.RetrofitSdk
import com.misano.lib.ktx.text.toMD5
import com.misano.lib.ktx.widget.setOnViewClickListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import config.ShareConfig

/**
 * 通用分享Dialog
 * 1.分享到微信
 * 2.分享到qq
 * 3.保存图片
 */
class CommonShareDialog(context: Context) : BaseAppDialog<DialogCommonShareBinding>(
    context,
    com.yb.basic.R.style.BottomDialogStyle
) {

    override val dialogGravity: Int = Gravity.BOTTOM

    override val dialogWidthPercent: Float = 0.9266667f

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {
        setOnViewClickListener(binding.tvMethodWeChat) {
            // The WeChat share only needs the composed bitmap, so the cached file path is ignored.
            loadShareBitmap { bitmap, _ ->
                WeChatSdk.shareImage(bitmap)
                dismiss()
            }
        }
        setOnViewClickListener(binding.tvMethodQQ) {
        }
        setOnViewClickListener(binding.tvMethodSavePicture) {
            loadShareBitmap { bitmap, _ ->
                val savePath = StorageUtil.timestampFileName(System.currentTimeMillis())
                ImageUtil.saveBitmap(bitmap, savePath)
                try {
                    val file = File(savePath)
                    // insertImage copies the file into MediaStore and returns the new content URI
                    // as a string. That URI is then sent to the media scanner broadcast.
                    MediaStore.Images.Media.insertImage(
                        context.contentResolver, file.absolutePath, file.name, null
                    ).let {
                        context.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(it)
                            )
                        );
                    }
                } catch (e: Exception) {
                    // Errors from the gallery insert or the broadcast are only printed.
                    e.printStackTrace()
                }
                // This runs after the try block, so the success text is logged whether or not the
                // gallery steps threw.
                context.getString(R.string.share_save_successfully).logMessage()
                dismiss()
            }
        }
        setOnViewClickListener(binding.tvCancel) {
            dismiss()
        }
    }


    override val delayVisibleViewList: List<View>
        get() = listOf(binding.tvCancel)

    private fun downloadPicture(url: String, filePath: String) {
        RetrofitSdk.addTrustUrl(url)
        val request: Request = Request.Builder().url(url).build()
        // This is a blocking call and must run off the main thread. Any null along the chain, such
        // as a missing client or body, means nothing gets written; a failed request or read is
        // only printed, and the caller finds no picture to decode. Both streams are closed on
        // every path.
        try {
            RetrofitSdk.getClient()?.newCall(request)?.execute()?.body?.byteStream()?.use { inputStream ->
                FileOutputStream(File(filePath)).use { fileOutputStream ->
                    val buffer = ByteArray(2 * 1024)
                    var temp: Int
                    while (inputStream.read(buffer).also { temp = it } != -1) {
                        fileOutputStream.write(buffer, 0, temp)
                    }
                    fileOutputStream.flush()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the whole build on Dispatchers.IO, so block is invoked off the main thread. The loading
     * indicator shows first and is dismissed on every path.
     */
    private fun loadShareBitmap(block: (bitmap: Bitmap, filePath: String) -> Unit) {
        context.showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            val shareUrl = ShareConfig.currentBaseUrl()
            // The base image is cached under the MD5 of its URL, with the URL's extension or a jpg
            // fallback.
            var filePath = StorageUtil.buildPath(shareUrl.toMD5(), FileUtil.getExtensionOrJpg(shareUrl))
            val inviteUrl = Uri.parse(getString(R.string.invite_h5_url)).buildUpon()
                .appendQueryParameter("inviteUserId", UserInfoProvider.instance().getUserInfo().exclusiveInviteCode)
                .build().toString()
            // The key hashes the base URL together with the invite URL, so a new base image or
            // invite code gives a new composite file rather than a stale one.
            val sharePath = StorageUtil.buildPath((shareUrl + inviteUrl).toMD5(), ".jpg")
            // 已有合成好的分享图时直接使用
            var shareBitmap = ImageUtil.decodeFile(sharePath)
            shareBitmap?.let {
                dismissLoading()
                block(it, sharePath)
                return@launch
            }
            // A cached base image skips the download, and only the QR overlay is redone.
            var bitmap: Bitmap? = ImageUtil.decodeFile(filePath)
            if (bitmap == null) {
                downloadPicture(shareUrl, filePath)
                bitmap = ImageUtil.decodeFile(filePath)
                // If the base image still cannot be decoded after the download, the loading
                // indicator closes and block is not called.
                if (bitmap == null) {
                    dismissLoading()
                    return@launch
                }
            }
            // 创建二维码bitmap
            val qrcodeSize = bitmap.width * 100 / 375
            val qrcodeBitmap = ImageUtil.createQrCode(inviteUrl, qrcodeSize)
            // 右下角margin
            val marginRB = bitmap.width * 16 / 375
            // 编辑区域高度
            val editAreaHeight = bitmap.width * 90 / 375
            // Places the QR code at the bottom-end corner of the base image, passing the scaled
            // margin and edit-area height.
            shareBitmap = ImageUtil.overlayWithGravity(
                bitmap,
                qrcodeBitmap,
                Gravity.BOTTOM or Gravity.END,
                marginRB,
                editAreaHeight
            )
            // Saving the composite lets the next call return early from the decode of sharePath.
            ImageUtil.saveBitmap(shareBitmap, sharePath)
            dismissLoading()
            block(shareBitmap, sharePath)
        }
    }
}

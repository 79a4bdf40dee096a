/*
 * Loads, recompresses, overlays, saves and generates bitmaps. loadBitmap fully decodes files under
 * 300 KB with decodeFile and sends larger ones to decodeSampled. decodeSampled downsamples toward
 * 480x800 and then runs compressToSize. compressToSize and compressByBitmap share one loop: it
 * re-encodes as JPEG at falling quality until the bytes fit the KB limit, then decodes those bytes
 * into a new bitmap. compressByBitmap runs that loop in a coroutine on the caller's scope and
 * reports through callbacks, while the overlay, save and QR methods stand alone.
 */
package com.yb.basic.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Hashtable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ImageUtil {

    fun loadBitmap(path: String): Bitmap? {
        val file = File(path)
        val fileSize = FileUtil.getFileSize(file)
        // Integer KB: 307,199 bytes gives 299 and is decoded whole, while 307,200 bytes gives 300
        // and goes to sampling.
        val size = fileSize / 1024
        return if (size < 300) {
            this.decodeFile(path)
        } else {
            this.decodeSampled(path, 480F, 800F)
        }
    }

    /**
     * onStart runs synchronously before the launch. onSuccess runs inside the coroutine, on the
     * dispatcher of lifecycleScope. It is skipped when decoding yields null or an exception is
     * caught, and no callback reports that case.
     */
    fun compressByBitmap(
        lifecycleScope: CoroutineScope,
        bitmap: Bitmap,
        size: Int = 300,
        onStart: () -> Unit,
        onSuccess: (Bitmap) -> Unit

    ) {
        onStart()
        lifecycleScope.launch {
            var baos: ByteArrayOutputStream? = null
            var isBm: ByteArrayInputStream? = null
            try {
                baos = ByteArrayOutputStream()
                // If the quality-100 encode already fits within size KB, the loop is skipped and
                // these bytes are decoded as they are.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                var options = 100
                //循环判断如果压缩后图片是否大于size kb,大于继续压缩; quality 0 is the last pass
                while (baos.toByteArray().size / 1024 > size && options >= 0) {
                    baos.reset();//重置baos即清空baos
                    //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
                    //这里压缩options%，把压缩后的数据存放到baos中
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    options -= 10;//每次都减少10
                }
                //把压缩后的数据baos存放到ByteArrayInputStream中
                isBm = ByteArrayInputStream(baos.toByteArray())
                // A fresh bitmap is decoded from the JPEG bytes; the input bitmap is only read.
                val newBitmap = BitmapFactory.decodeStream(isBm, null, null);
                if (newBitmap != null) {
                    onSuccess.invoke(newBitmap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isBm?.close()
                baos?.close()
            }
        }
    }

    fun decodeSampled(path: String, targetWidth: Float, targetHeight: Float): Bitmap? {
        val options = BitmapFactory.Options()
        // This first pass fills only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inJustDecodeBounds = false
        val width_tmp = options.outWidth
        val height_tmp = options.outHeight
        val sampleSize: Int
        // Landscape images are measured against targetWidth and portrait ones against
        // targetHeight. For example, 2000x1000 with 480 gives 2000 / 480 = 4.16, truncated to 4.
        // Square images, and images already within the target, keep 1.
        if (width_tmp > height_tmp && width_tmp > targetWidth) {
            sampleSize = (width_tmp / targetWidth).toInt()
        } else if (width_tmp < height_tmp && height_tmp > targetHeight) {
            sampleSize = (height_tmp / targetHeight).toInt()
        } else {
            sampleSize = 1
        }
        // Clamps results below 1, which a negative target can produce, back to 1.
        options.inSampleSize = if (sampleSize > 0) sampleSize else 1
        // A file that does not decode as an image gives null, as decodeFile does for small files.
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return null
        // Sampled images are also recompressed to about 300 KB of JPEG, unlike the small-file path
        // in loadBitmap.
        return ImageUtil.compressToSize(bitmap)
    }

    /**
     * Synchronous form of the loop in compressByBitmap. It returns the decoded bitmap, or null
     * when an exception is caught or decoding yields null. At most 11 passes run inside the loop,
     * at qualities 100, 90 and so on down to 0.
     */
    fun compressToSize(bitmap: Bitmap, size: Int = 300): Bitmap? {
        var baos: ByteArrayOutputStream? = null
        var isBm: ByteArrayInputStream? = null
        return try {
            baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            var options = 100
            // The first pass inside the loop repeats quality 100. Each later pass lowers it by 10,
            // down to quality 0, whose result is kept even if it is still above size KB.
            while (baos.toByteArray().size / 1024 > size && options >= 0) {
                baos.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
                options -= 10
            }
            isBm = ByteArrayInputStream(baos.toByteArray())
            // With null options the decoder uses its default config, not the RGB_565 that
            // decodeFile sets.
            BitmapFactory.decodeStream(isBm, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            isBm?.close()
            baos?.close()
        }
    }

    /**
     * RGB_565 uses 2 bytes per pixel and has no alpha channel. The default inSampleSize of 1 keeps
     * full resolution. The result is null when the file cannot be opened or decoded.
     */
    fun decodeFile(
        path: String,
        inSampleSize: Int = 1
    ): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val fis = FileInputStream(path)
            val opts = BitmapFactory.Options()
            opts.inPreferredConfig = Bitmap.Config.RGB_565
            opts.inSampleSize = inSampleSize
            bitmap = BitmapFactory.decodeStream(fis, null, opts)
            fis.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 合并图片，将二维码合并到背景图片
     *
     */
    fun overlayWithGravity(
        src: Bitmap,
        qrcode: Bitmap,
        gravity: Int,
        X: Int,
        Y: Int
    ): Bitmap {
        val srcWidth = src.width//原图片宽高
        val srcHeight = src.height
        val qrcodeWidth = qrcode.width//二维码宽高
        val qrcodeHeight = qrcode.height
        // A zero dimension returns src itself, not a new bitmap.
        if (srcWidth == 0 || srcHeight == 0 || qrcodeWidth == 0 || qrcodeHeight == 0) return src

        val result = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        // X and Y are the position used when no branch matches. Branches that name an edge treat
        // them as margins from it; for example, END or BOTTOM on a 1000x800 src with a 200x200
        // qrcode and X = Y = 20 gives left 780 and top 580.
        var top: Float = Y.toFloat()
        var left: Float = X.toFloat()

        when (gravity) {
            // A comma lists alternatives: gravity equal to CENTER_VERTICAL alone, or to START
            // alone, centres the qrcode vertically at the left edge and ignores X and Y.
            Gravity.CENTER_VERTICAL, Gravity.START -> {
                // Integer halving happens before the float conversion: 801 - 200 = 601 gives 300.
                // A qrcode larger than src gives negative offsets, and the part outside the canvas
                // is clipped.
                top = ((srcHeight - qrcodeHeight) / 2).toFloat()
                left = 0F
            }
            Gravity.START or Gravity.BOTTOM -> {
                top = ((srcHeight - qrcodeHeight - Y).toFloat())
                left = X.toFloat()
            }
            Gravity.CENTER_VERTICAL or Gravity.START -> {
                left = X.toFloat()
                top = ((srcHeight - qrcodeHeight) / 2).toFloat()
            }
            Gravity.CENTER_VERTICAL or Gravity.END -> {
                top = ((srcHeight - qrcodeHeight) / 2).toFloat()
                left = (srcWidth - qrcodeWidth - X).toFloat()
            }
            Gravity.END -> {
                top = ((srcHeight - qrcodeHeight) / 2).toFloat()
                left = (srcWidth - qrcodeWidth).toFloat()
            }
            Gravity.CENTER_HORIZONTAL, Gravity.TOP -> {
                top = 0F
                left = ((srcWidth - qrcodeWidth) / 2).toFloat()
            }
            // top stays at Y, so Y acts as the top margin here.
            Gravity.CENTER_HORIZONTAL or Gravity.TOP -> {
                left = ((srcWidth - qrcodeWidth) / 2).toFloat()
            }
            Gravity.BOTTOM -> {
                top = (srcHeight - qrcodeHeight).toFloat()
                left = ((srcWidth - qrcodeWidth) / 2).toFloat()
            }
            Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM -> {
                top = (srcHeight - qrcodeHeight - Y).toFloat()
                left = ((srcWidth - qrcodeWidth) / 2).toFloat()
            }
            Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL -> {
                top = ((srcHeight - qrcodeHeight) / 2).toFloat()
                left = ((srcWidth - qrcodeWidth) / 2).toFloat()
            }
            // top stays at Y here too, while X is the margin from the right edge.
            Gravity.END or Gravity.TOP -> {
                left = (srcWidth - qrcodeWidth - X).toFloat()
            }
            Gravity.END or Gravity.BOTTOM -> {
                top = (srcHeight - qrcodeHeight - Y).toFloat()
                left = (srcWidth - qrcodeWidth - X).toFloat()
            }
        }
        // src is drawn first at the origin so the qrcode lands on top of it. The result is
        // ARGB_8888 at src's size.
        Canvas(result).let {
            it.drawBitmap(src, 0F, 0F, null)
            it.drawBitmap(qrcode, left, top, null)
            it.save()
            it.restore()
        }
        return result
    }

    /**
     * Writes a JPEG at quality 80, replacing any existing file. Exceptions are printed and
     * swallowed, so the caller gets no signal when the write fails.
     */
    fun saveBitmap(bitmap: Bitmap, filePath: String) {
        try {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            } else {
                file.createNewFile()
            }
            FileOutputStream(file).apply {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, this)
                flush()
                close()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 生成二维码图片
     */
    fun createQrCode(content: String, size: Int): Bitmap {
        val hints = Hashtable<EncodeHintType, Any?>()
        // MARGIN 0 drops the quiet zone, so modules reach the bitmap edge. H is the highest
        // error-correction level ZXing offers.
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        hints[EncodeHintType.MARGIN] = 0
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                // The matrix is read as (x, y), while pixels is row-major, so index y * size + x
                // maps it row by row.
                pixels[y * size + x] = if (matrix.get(x, y)) {
                    Color.BLACK
                } else {
                    Color.WHITE
                }
            }
        }
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, size, 0, 0, size, size)
        }
    }

}

/*
 * Checks ImageUtil on real pixels: a QR code is drawn, placed on a white poster by gravity and
 * margins, saved as a file and decoded again, and a large file of non-image bytes loads as null.
 * NATIVE graphics mode makes Bitmap pixels real, so getPixel and decoding return true values.
 */
package com.yb.basic.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.Gravity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageUtilTest {

    @Test
    fun qrCodeIsDrawnIntoThePosterAndSaved() {
        val qr = ImageUtil.createQrCode("https://invite.example/?inviteUserId=42", 100)
        // the finder pattern's corner module is the first dark pixel on the diagonal
        val d = (0 until 100).first { qr.getPixel(it, it) == Color.BLACK }
        val poster = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val merged = ImageUtil.overlayWithGravity(poster, qr, Gravity.END or Gravity.BOTTOM, 20, 30)
        // END|BOTTOM gravity with margins 20 and 30 puts the code's top-left at (400-100-20,
        // 600-100-30) = (280, 470). Adding d lands on the same dark corner module found in the
        // code itself.
        assertEquals(Color.BLACK, merged.getPixel(400 - 100 - 20 + d, 600 - 100 - 30 + d))
        // (10, 10) is outside the overlay, so the poster's white must remain there.
        assertEquals(Color.WHITE, merged.getPixel(10, 10))

        val file = File(RuntimeEnvironment.getApplication().cacheDir, "poster.jpg")
        ImageUtil.saveBitmap(merged, file.path)
        val saved = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(400, saved.width)
        assertEquals(600, saved.height)

        // a large file that is no picture loads as none
        val notAPicture = File(RuntimeEnvironment.getApplication().cacheDir, "large.jpg").apply { writeBytes(ByteArray(400 * 1024) { 7 }) }
        assertEquals(null, ImageUtil.loadBitmap(notAPicture.path))
    }
}

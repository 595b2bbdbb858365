/*
 * Encodes a wallet address into a QR picture with ZXing and serves it through Robolectric's
 * content resolver at a fixed media URI. It then clicks the flash image button and answers the
 * picker it starts with that URI. The activity must decode the picture and finish with RESULT_OK
 * and the address in the "deposit address" extra.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * The send screen's address scanner: a picked picture of a wallet address's QR code hands
 * the address back to the send screen.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoQrCodeScannerActivityTest {

    @Test
    fun pickedQrPictureReturnsTheAddress() {
        val address = "0x52908400098527886E0F7030069857D2E4169EE7"
        val matrix = QRCodeWriter().encode(address, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Copies the 300×300 bit matrix into pixels, with set modules black and the rest white;
        // the indexing is column then row, as in setPixel.
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // PNG is lossless, so decoding sees exact module edges; the quality value of 100 has no
        // effect for PNG.
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val picture = Uri.parse("content://media/external/images/1")

        val activity = Robolectric.buildActivity(CryptoQrCodeScannerActivity::class.java).setup().get()
        // Opening this URI through the activity's resolver now yields the PNG bytes.
        shadowOf(activity.contentResolver).registerInputStream(picture, ByteArrayInputStream(png))
        activity.binding.flashImageView.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Hands back the started request with the picture's URI as data, as a gallery pick would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(address, shadowOf(activity).resultIntent.getStringExtra("deposit address"))
    }
}

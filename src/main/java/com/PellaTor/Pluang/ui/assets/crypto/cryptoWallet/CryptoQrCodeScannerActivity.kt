/*
 * Reads a QR code from live camera frames or from a picked image, and ends the screen with the
 * decoded text as its result. The camera is tied to the lifecycle: onResume registers this
 * activity as the scan handler and starts the camera, and onPause stops it. Both paths meet in
 * handleResult, so a picked image is accepted or rejected by the same rule as a camera frame.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Toast
import app.callbacks.QrScannerClickListener
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoQrCodeScannerBinding
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Scans a wallet address from a QR code, with the camera or from a picked image, and returns it to
 * the send screen in the "deposit address" extra (request code 100 there).
 */
class CryptoQrCodeScannerActivity : BaseAppCompatActivity(), ZXingScannerView.ResultHandler {

    lateinit var binding: ActivityCryptoQrCodeScannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCryptoQrCodeScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back and flash icons share one listener class, told apart by the case number 0 or 1.
        binding.backImageView.setOnClickListener(QrScannerClickListener(this, 0))
        binding.flashImageView.setOnClickListener(QrScannerClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // The handler is set again on each resume, before the camera starts, so frames decoded
        // after returning reach handleResult.
        binding.scannerView.setResultHandler(this)
        binding.scannerView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        binding.scannerView.stopCamera()
    }

    /** A decoded code: its text is the address. */
    override fun handleResult(result: Result?) {
        val text = result?.text
        if (text.isNullOrEmpty()) {
            // An empty or null text does not end the screen. Resuming the preview lets scanning go
            // on.
            binding.scannerView.resumeCameraPreview(this)
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("deposit address", text))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 is the picked image: its QR code is read like a camera frame.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data?.data != null) {
            // Any failure here is caught and gives null, which shows the toast below. This
            // includes a stream or image that cannot be read, or an image with no QR code.
            val result = try {
                contentResolver.openInputStream(data.data!!).use { stream ->
                    val bitmap = BitmapFactory.decodeStream(stream)
                    // getPixels fills one int per pixel, row by row, with a stride equal to the
                    // width. A 200 by 100 image gives 20000 entries.
                    val pixels = IntArray(bitmap.width * bitmap.height)
                    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                    QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
                }
            } catch (e: Exception) {
                null
            }
            if (result != null) {
                // A picked image's result goes through handleResult too, so an empty text resumes
                // the preview instead of returning.
                handleResult(result)
            } else {
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        }
    }
}

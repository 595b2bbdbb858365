package com.pellator.Pluang.ui.profile.identityVerification

import android.graphics.Bitmap
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import app.kyc.camera.BitmapRotateTask
import app.kyc.camera.PhotoSaver
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PictureCaptureCallback(private var activity: CameraActivity) : ImageCapture.OnImageCapturedCallback() {

    /** in case of error user will be notified with this way */
    override fun onError(exception: ImageCaptureException) {
        Toast.makeText(activity, "Photo capture failed", Toast.LENGTH_LONG).show()
        exception.message
    }

    /**
     * 1. ImageCapture.OnImageCapturedCallback get a JPEG image from [ImageProxy] but we need it decoded to a *ByteArray*.
     * 2. The buffer/planes[] in ImageProxy are in JPEG format, specially planes[0].buffer.These bytes comes directly from a JPEG file
     * 3. Now lets take a bitmap and apply some transformations (rotate, for example)
     */
    override fun onCaptureSuccess(image: ImageProxy) {
        // 1
        val buffer = image.planes[0].buffer
        // The array is sized to the unread JPEG bytes, and get() copies them while advancing the
        // buffer position.
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        // 2
        val bitmapImage = BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.size)

        // scale the bitmap by the factor from remote config
        var bitmapRatio = (activity.remoteConfigHelper.imageScaledFactor.toDouble() * bitmapImage.width).toInt()
        // Both sides are scaled by the same factor and truncated by toInt. For example, 0.5 on a
        // 4000x3000 image gives 2000x1500.
        val bitmapHeight = (activity.remoteConfigHelper.imageScaledFactor.toDouble() * bitmapImage.height).toInt()
        // Passing false turns off filtering, so scaling uses nearest-neighbour sampling.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmapImage, bitmapRatio, bitmapHeight, false)

        if (scaledBitmap != null) {
            // 3
            val task = BitmapRotateTask(scaledBitmap, image.imageInfo.rotationDegrees)
            // Rotation runs on the io thread. PhotoSaver saves the rotated bitmap on io (map) and
            // then, as the subscriber on the main thread, hands its path back.
            Observable.fromCallable(task)
                .map(PhotoSaver(activity))
                .subscribeOn(Schedulers.io())  /// do on background thread
                .observeOn(AndroidSchedulers.mainThread())   // then executes the task below on main thread
                .subscribe(PhotoSaver(activity))
        } else {
            Toast.makeText(this.activity, "Photo capture failed", Toast.LENGTH_SHORT).show()
            activity.finish()
        }
        // The default implementation closes the image, so its bytes must be copied before this
        // call.
        super.onCaptureSuccess(image)
    }
}

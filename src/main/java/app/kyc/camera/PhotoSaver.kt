/*
 * Saves a captured photo to disk and then decides where the user goes next. `apply` and `accept`
 * let one instance serve as both the RxJava mapping step and the final consumer. `apply` writes
 * the bitmap and returns the file path, or an empty string on any failure. `accept` treats that
 * empty string as the error signal.
 */
package app.kyc.camera

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.ui.profile.identityVerification.CameraActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.image.ImageHelper
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class PhotoSaver(val activity: CameraActivity) : Function<Bitmap, String>, Consumer<String> {
    @Throws(Exception::class)
    override fun apply(bitmap: Bitmap): String {
        System.currentTimeMillis()
        // The name depends only on `photoType`, so a later photo of the same type overwrites the
        // earlier file.
        val fileName = activity.photoType + ".jpg"
        val appDir = MainApplication.instance.getExternalFilesDir(null)
        val pictureFile = File(appDir, fileName)
        try {
            // When the file already exists, `createNewFile` returns false without throwing, and
            // the write below still replaces its contents.
            pictureFile.createNewFile()
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            return ""
        }
        val bytes = ByteArrayOutputStream()
        // Quality 100 keeps the JPEG at maximum quality, and the encoded bytes stay in memory
        // until they are written out.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val bitmapdata: ByteArray = bytes.toByteArray()
        bitmapdata.size.toString()
        val fos: FileOutputStream
        try {
            fos = FileOutputStream(pictureFile)
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            return ""
        }
        try {
            fos.write(bitmapdata)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            return ""
        } finally {
            try {
                fos.close()
            } catch (e: Exception) {
                ErrorLogger.getInstance().logException(e)
            }
        }
        return pictureFile.absolutePath
    }

    /**
     * An empty path means `apply` failed, so the user sees a generic error and the screen closes.
     */
    override fun accept(filePath: String) {
        if (filePath.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.something_wrong_here), Toast.LENGTH_SHORT).show()
            activity.finish()
        } else if (activity.enableCrop) {
            ImageHelper.startCropImage(
                activity,
                Uri.fromFile(File(filePath)),
                activity.eventHelper
            )
        } else {
            val intent = Intent()
            intent.putExtra("PhotoType", activity.photoType)
            intent.putExtra("File", filePath)
            // The result carries the photo type and absolute path under the keys "PhotoType" and
            // "File", with result code 2.
            activity.setResult(2, intent)
            activity.finish()
        }
    }
}

/*
 * Glide listener that gives the occupation screen an NPWP image file once an image loads. An
 * existing file at the view model's path is kept as its absolute file; otherwise the loaded
 * drawable is turned into a bitmap and written to NPWP.jpg in the app's external files directory,
 * which becomes the view model's file. Either way, the fragment's npwpFile is then set to
 * viewModel.file.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment.Companion.toBitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class NpwpImageRequestListener(private val fragment: OccupationModuleFragment) : RequestListener<Drawable> {

    /**
     * Returning false lets Glide go on with its usual failure handling; no file state changes.
     */
    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean) = false

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        val btmResource = resource
        fragment.run {
            val imageFile = viewModel.file
            val filePath = imageFile.toString()
            val fileObj = File(filePath)
            if (fileObj.exists()) {
                viewModel.file = fileObj.absoluteFile
            } else {
                val context = MainApplication.instance
                val dir = context.getExternalFilesDir(null)
                val mFilePath = File(dir, "NPWP.jpg")
                viewModel.file = mFilePath
                try {
                    val bos = ByteArrayOutputStream()
                    // If toBitmap returns null, nothing is compressed and an empty file is
                    // written.
                    btmResource.toBitmap()?.compress(Bitmap.CompressFormat.PNG, 0, bos)
                    val bitmapData = bos.toByteArray()
                    val mFileOutputStream = FileOutputStream(viewModel.file)
                    mFileOutputStream.use {
                        mFileOutputStream.write(bitmapData)
                        mFileOutputStream.flush()
                    }
                } catch (exc: IOException) {
                    // A failed write is only printed; both file references still name the target
                    // path.
                    exc.printStackTrace()
                }
            }
            npwpFile = viewModel.file
        }
        // Returning false lets Glide still hand the drawable to its target.
        return false
    }
}

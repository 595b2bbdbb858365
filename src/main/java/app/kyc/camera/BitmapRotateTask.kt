/*
 * Rotates the whole bitmap by `rotation` degrees and returns a new, filtered bitmap, on whichever
 * thread runs this Callable.
 */
package app.kyc.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import java.util.concurrent.Callable

class BitmapRotateTask(val bitmap: Bitmap, val rotation: Int): Callable<Bitmap> {
    override fun call(): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        return Bitmap.createBitmap(bitmap,0,0, bitmap.width, bitmap.height, matrix, true)
    }
}

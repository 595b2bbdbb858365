/*
 * Draws referral images on bitmaps and saves them to the gallery. drawText stamps a centered line
 * of text near the bottom of an image. drawRewardCard writes an amount and a description on a
 * decoded background drawable, then overlayImage centers a second bitmap on it. Text sizes are dp
 * scaled by screen density, and positions are fractions of the bitmap size.
 */
package com.pellator.Pluang.ui.referral.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.res.ResourcesCompat
import com.pellator.Pluang.utils.CommonHelpers
import com.PellaTor.R
import com.pellator.Pluang.utils.ErrorLogger
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.OutputStream

class ImageDrawHelper(private val ctx: Context) {
    fun drawText(textSize: Int, parentImage: Bitmap?, text: String): Bitmap? {
        val resources = ctx.resources
        val scale = resources.displayMetrics.density
        if (parentImage == null) return null
        // Drawing needs a mutable bitmap, so the text goes on a copy and the caller's image stays
        // unchanged.
        val bitmapNew = parentImage.copy(parentImage.config, true)
        val canvas = Canvas(bitmapNew)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.rgb(37, 40, 43)
        // For example, 14 at density 3.0 gives a 42 px font.
        paint.textSize = textSize * scale
        paint.typeface = ResourcesCompat.getFont(ctx, R.font.founders_grotesk_pro_medium)

        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        // A 1080 px wide image and 400 px wide text give x = 340.
        val x: Float = (bitmapNew.width - bounds.width()).toFloat() / 2
        // Integer math: height 1920 gives 178560 / 100 = 1785 for the baseline.
        val y: Int = (bitmapNew.height.times(93)).div(100)
        canvas.drawText(text, x, y.toFloat(), paint)
        return bitmapNew
    }

    fun drawRewardCard(
        backgroundImage: Int,
        rewardAmount: String,
        description: String,
        bitmapAlternative: Bitmap?
    ): Bitmap? {
        val resources =
            ctx.resources

        val scale = resources.displayMetrics.density
        val baseBitmap = BitmapFactoryInstrumentation.decodeResource(
            resources,
            backgroundImage
        )
        // Returns null before drawing when the drawable cannot be decoded or no overlay bitmap is
        // given.
        if (baseBitmap == null || bitmapAlternative == null) return null
        val bitmap = baseBitmap.copy(baseBitmap.config, true)
        val canvas = Canvas(bitmap)
        val paintBonusAmount = Paint(Paint.ANTI_ALIAS_FLAG)
        val paintBonusDesc = Paint(Paint.ANTI_ALIAS_FLAG)
        paintBonusAmount.color = Color.rgb(255, 255, 255)
        paintBonusDesc.color = Color.rgb(255, 255, 255)
        paintBonusAmount.textSize = 38 * scale
        paintBonusDesc.textSize = 16 * scale

        val typefaceBonusAmount =
            ResourcesCompat.getFont(ctx, R.font.founders_grotesk_pro_medium)
        val typefaceBonusDesc =
            ResourcesCompat.getFont(ctx, R.font.founders_grotesk_pro_medium)
        paintBonusAmount.typeface = typefaceBonusAmount
        paintBonusDesc.typeface = typefaceBonusDesc
        val bounds = Rect()
        paintBonusAmount.getTextBounds(rewardAmount, 0, rewardAmount.length, bounds)
        // Both calls write into the same bounds, so it ends up holding the description's size,
        // which x2 centers on.
        paintBonusDesc.getTextBounds(description, 0, description.length, bounds)
        //Bonus Amount
        val x1: Float = ((bitmap.width) * 25).div(100F)
        // The amount starts at a fixed 25% of the width with its baseline at 75% of the height;
        // the centered description sits higher, at 55%.
        val y1: Int = (bitmap.height.times(75)).div(100)
        canvas.drawText(rewardAmount, x1, y1.toFloat(), paintBonusAmount)

        //Bonus desc
        val x2: Float = (bitmap.width - bounds.width()).toFloat() / 2
        val y2: Int = (bitmap.height.times(55)).div(100)
        canvas.drawText(description, x2, y2.toFloat(), paintBonusDesc)
        //overlay image
        return overlayImage(bitmap, bitmapAlternative, false)
    }

    companion object {
        /**
         * Saves the bitmap as a JPEG named by the current time in milliseconds. From API 29 a
         * MediaStore row is inserted and filled through fos after the try; earlier versions store
         * it with insertImage and leave fos null. Exceptions inside the try are logged, not
         * rethrown.
         */
        @JvmStatic
        fun saveImageToGallery(context: Context, bitmap: Bitmap) {
            var fos: OutputStream? = null
            val imageName = "${System.currentTimeMillis()}.jpg"
            try {
                context.contentResolver?.also { resolver ->
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        val imageUri: Uri? =
                            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                        // A null row Uri leaves fos null, so nothing is written below.
                        fos = imageUri?.let { resolver.openOutputStream(it) }
                    } else {
                        MediaStore.Images.Media.insertImage(
                            resolver,
                            bitmap,
                            imageName,
                            "image"
                        )
                    }

                }

            } catch (e: Exception) {
                CommonHelpers.logException(ErrorLogger.Companion, e)
            }

            // use closes the stream once compress returns or throws.
            fos?.use {
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        }


        /**
         * Returns a new bitmap of the parent's size with the parent at the origin and the child
         * centered horizontally on top. With roundEdge set, the child is clipped to 85 px rounded
         * corners and placed at 35% of the parent's height; otherwise it is drawn unchanged at
         * 15%. Example: parent 1000 x 2000 and child 600 wide give x = 200 and y = 700 or 300.
         */
        @JvmStatic
        fun overlayImage(
            parentImage: Bitmap,
            childImage: Bitmap,
            roundEdge: Boolean
        ): Bitmap {
            val bmOverlay =
                Bitmap.createBitmap(parentImage.width, parentImage.height, parentImage.config)
            val canvas = Canvas(bmOverlay)
            canvas.drawBitmap(parentImage, Matrix(), null)
            //roundEdge
            if (roundEdge) {
                val y2: Int = (parentImage.height.times(35)).div(100)
                val output = Bitmap.createBitmap(
                    childImage.width,
                    childImage.height, Bitmap.Config.ARGB_8888
                )
                val canvas34 = Canvas(output)

                val color = -0xbdbdbe

                val paint = Paint()
                val rect = Rect(0, 0, childImage.width, childImage.height)
                val rectF = RectF(rect)
                val roundPx = 85f

                paint.isAntiAlias = true
                // Starts the mask fully transparent so only the rounded rectangle drawn next
                // counts.
                canvas34.drawARGB(0, 0, 0, 0)
                paint.color = color
                canvas34.drawRoundRect(rectF, roundPx, roundPx, paint)

                // SRC_IN keeps child pixels only where the rectangle was drawn, cutting off the
                // corners.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas34.drawBitmap(childImage, rect, rect, paint)
                output?.let {
                    canvas.drawBitmap(
                        it,
                        ((parentImage.width - it.width) / 2).toFloat(),
                        y2.toFloat(),
                        Paint()
                    )
                }
            } else {
                val y2: Int = (parentImage.height.times(15)).div(100)
                canvas.drawBitmap(
                    childImage,
                    ((parentImage.width - childImage.width) / 2).toFloat(),
                    y2.toFloat(),
                    Paint()
                )
            }
            return bmOverlay
        }
    }


}

/*
 * Contract for showing a bitmap with its blur state and for fetching one, optionally blurred.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.callbacks

import android.graphics.Bitmap

interface BitmapImageCallback {
    fun showBitmap(bitmap: Bitmap?, isBlurActive: Boolean)
    fun getBitmap(canApplyBlur: Boolean): Bitmap?
}

/*
 * Contract for reporting blur on or off, optionally forcing a redraw, and for querying the current
 * blur state.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.callbacks

interface BlurImageCallback {
    fun onBlurChanged(isBlurEnabled: Boolean, invalidate: Boolean)
    fun isBlurred(): Boolean
}

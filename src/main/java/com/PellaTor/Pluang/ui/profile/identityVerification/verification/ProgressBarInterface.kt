/*
 * Lets screens show or hide a progress indicator on request.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

interface ProgressBarInterface {
    fun showProgressBar()
    fun hideProgressBar()
}

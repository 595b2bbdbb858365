/*
 * Callbacks passed to the selfie-limit dialog for contact-support and cancel actions.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs

interface ShowLivenessDetectionInterface {
    fun onContactSupport()
    fun onCancel()
}

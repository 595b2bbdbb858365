/*
 * Callbacks that the email verification observers invoke on the screen: profile loaded, email
 * sent, profile updated and error.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification

import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.userProfile.User

interface EmailVerificationNavigator {

    fun showUser(user: User)

    fun showEmailSentDialog()

    fun onProfileUpdated(user: User)

    fun showError(errorModel: ErrorModel)

}

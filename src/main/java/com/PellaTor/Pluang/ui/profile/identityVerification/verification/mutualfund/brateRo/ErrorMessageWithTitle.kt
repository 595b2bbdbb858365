package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

/** An error shown with a title above its message. */
class ErrorMessageWithTitle(val title: String?, val message: String?)

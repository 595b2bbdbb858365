/*
 * Popup content: image, title and description strings plus a button and a link, all nullable.
 */
package com.pellator.domain.model.accountBalance

import com.pellator.domain.model.wallet.usd.`yield`.OnBoardingDialogButton

data class YieldSuccessPopup(
    val image: String?,
    val title: String?,
    val description: String?,
    val button: OnBoardingDialogButton?,
    val link: OnBoardingDialogButton?
)

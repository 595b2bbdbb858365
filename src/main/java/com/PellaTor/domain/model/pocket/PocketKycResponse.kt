/*
 * Carries KYC state: a mutable verified flag, plus nullable description, status, icon and click
 * action.
 */
package com.pellator.domain.model.pocket

import com.pellator.domain.model.synoRio.ClickAction

data class PocketKycResponse(
     var kycVerified: Boolean,
     val description: String?,
     val status: String?,
     val icon: String?,
     val clickAction: ClickAction?
)

/*
 * Carries a banner's text, image, color strings, button label, nullable click action and a
 * disbursement date stored as a Long.
 */
package com.pellator.domain.model.accountBalance

import com.pellator.domain.model.synoRio.ClickAction

data class TopBanner(
    val title: String?,
    val image: String?,
    val backgroundColor: String?,
    val titleColor: String?,
    val buttonText: String?,
    val buttonColor: String?,
    val clickAction: ClickAction?,
    val disbursementDate: Long?
)

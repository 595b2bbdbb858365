/*
 * Immutable value holding a KYC status banner's nullable display strings and a required, non-null
 * arrow-button flag.
 */
package com.pellator.domain.model.userProfile

data class KycStatusBanner(
    val icon: String?,
    val backgroundColour: String?,
    val borderColour: String?,
    val message: String?,
    val clickAction: String?,
    val showArrowButton: Boolean
)

/*
 * Immutable value with no defaults, so every field, including the nullable ones, must be passed.
 */
package com.pellator.domain.model.userProfile

data class GssUser(
    val gssKycStatusForPalnTnc: String?,
    val palnTncAccepted: Boolean,
    val clientId: Int,
    val banner: KycStatusBanner?,
    val showBanner: Boolean,
    val allowTransaction: Boolean,
    val nationality: String?
)

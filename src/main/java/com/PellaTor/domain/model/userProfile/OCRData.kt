/*
 * Immutable value grouping identity-card fields, each nullable, so any of them may be absent.
 */
package com.pellator.domain.model.userProfile

data class OCRData(
    val nameOnIdentityCard: String?,
    val identityCardNumber: String?,
    val dateOfBirth: String?,
    val address: String?,
    val birthPlace: String?
)

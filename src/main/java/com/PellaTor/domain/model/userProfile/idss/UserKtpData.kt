/*
 * Groups KTP identity fields as strings, where only address and city may be null.
 */
package com.pellator.domain.model.userProfile.idss

data class UserKtpData(
    val name: String,
    val address: String?,
    val city: String?,
    val ktpNumber: String,
    val signature: String,
    val occupation: String
)

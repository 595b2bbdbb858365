/*
 * Immutable bank account record whose four fields may each be null.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

data class BcaAccountDetails(
    val bankCode: String?,
    val accountName: String?,
    val accountNumber: String?,
    val icon: String?
)

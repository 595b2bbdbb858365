/*
 * Fee record whose applicability flag is never null, with optional tag and description.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

data class BankFeeDetail (

    val feeApplicable: Boolean,
    val feeTag: String?,
    val feeDescription: String?
)

/*
 * Wraps a single nullable fee tag for a direct bank transfer.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

data class DirectBankTransferFee(
    val feeTag: String?
)

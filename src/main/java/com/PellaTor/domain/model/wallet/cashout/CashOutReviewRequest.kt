/*
 * Cash-out review input of amount, bank id, channel and PIN, all mutable and nullable.
 */
package com.pellator.domain.model.wallet.cashout

data class CashOutReviewRequest(
    var nominal: Double?,
    var userBankId: Long?,
    var paymentChannel: String?,
    var pin: String?
)

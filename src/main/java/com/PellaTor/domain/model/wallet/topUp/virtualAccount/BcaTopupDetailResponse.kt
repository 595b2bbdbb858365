/*
 * Response model for a top-up's details, holding account, payment, instruction and terms data;
 * every field may be null except cancelTopupEnabled, which must always be supplied.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

data class BcaTopupDetailResponse(
    val headings: String?,
    val bcaAccountDetails: BcaAccountDetails?,
    val paymentDetails: PaymentDetails?,
    val instructionData: List<Instructions>?,
    val topupId: Long?,
    val termsAndCondition: String?,
    val cancelTopupEnabled: Boolean,
    val transactionStatus: String?
)

/*
 * Both fields are nullable strings, so nominal arrives as text rather than as a number.
 */
package com.pellator.domain.model.wallet.topUpInformation

data class TopUpReviewRequest(
    val nominal: String?,
    val paymentChannel: String?,
)

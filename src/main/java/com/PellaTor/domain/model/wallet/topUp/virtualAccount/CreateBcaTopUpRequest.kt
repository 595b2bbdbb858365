/*
 * Request model for creating a top-up, carrying only the amount as a non-null Long.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

data class CreateBcaTopUpRequest(
    val amount: Long
)

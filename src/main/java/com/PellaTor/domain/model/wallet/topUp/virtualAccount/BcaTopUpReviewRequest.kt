/*
 * Carries only the requested top-up amount, as a non-null Long.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

data class BcaTopUpReviewRequest (
    val amount: Long,
)

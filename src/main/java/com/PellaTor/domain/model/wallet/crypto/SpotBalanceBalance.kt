/*
 * Pairs a current total value with an optional list of breakdown rows.
 */
package com.pellator.domain.model.wallet.crypto

data class SpotBalanceBalance(
    val currentValue: String?,
    val breakdown: List<SpotBalanceBreakDownResponse>?
)

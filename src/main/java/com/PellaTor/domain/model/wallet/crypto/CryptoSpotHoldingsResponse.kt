/*
 * Models one crypto spot holding: amount and value kept as nullable strings, display fields,
 * independent boolean flags for deposit, withdrawal, review and recurring states, and an optional
 * breakdown list.
 */
package com.pellator.domain.model.wallet.crypto

/**
 * Only cryptocurrencyId and the flags are non-null; quantity and currentValue are strings, so any
 * arithmetic needs parsing first.
 */
data class CryptoSpotHoldingsResponse(
    val quantity: String?,
    val currentValue: String?,
    val symbol: String?,
    val name: String?,
    val cryptocurrencyId: Long,
    val icon: String?,
    val isDepositEnabled: Boolean,
    val isWithdrawEnabled: Boolean,
    val isEmptyBalance: Boolean,
    val isPluangCuanEnabled: Boolean,
    val isPluangCuanActive: Boolean,
    val showInReviewPage: Boolean,
    val isDepositUnsupported: Boolean,
    val isWithdrawalUnsupported: Boolean,
    val isDepositSuspended: Boolean,
    val isWithdrawalSuspended: Boolean,
    val isRecurringEnabled: Boolean,
    val recurringOrderId: String?,
    val breakdown: List<SpotBalanceBreakDownResponse>?
)

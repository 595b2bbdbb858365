/*
 * Carries crypto withdrawal settings: three nullable popup payloads, amount limits, fee, price and
 * precision values, and feature flags, with no logic of its own.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

/**
 * Only isBetaEnabled is read-only; changing it requires copy().
 */
data class CryptoFireblockOrderTypesResponse(
    var insufficientBalancePopup: RdnAccountBalanceInformation?,
    var dailyWithdrawalLimitExceededPopup: RdnAccountBalanceInformation?,
    var invalidAmountPopup: RdnAccountBalanceInformation?,
    var remainingWithdrawalQuantity: Double,
    var fee: Double,
    var precision: Int,
    var unitPrice: Double,
    var isDailyWithdrawalLimitUnlimited: Boolean,
    val isBetaEnabled: Boolean,
    var isDynamicFeeEnabled: Boolean,
    var taxationFeePercentage: Double,
    var minimumWithdrawalAmount: Double,
    var travelRuleThreshold: Double,
    var senderHomeAddress: String?,
)

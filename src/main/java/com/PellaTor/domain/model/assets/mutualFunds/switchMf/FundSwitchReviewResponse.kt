/*
 * Holds the estimated figures for switching an amount between two funds: switch-out and switch-in
 * quantities, unit prices with their dates, a fee and both fund ids.
 */
package com.pellator.domain.model.assets.mutualFunds.switchMf

/**
 * Amounts, quantities, prices and fund ids are non-null, while currency, bank holder, price dates
 * and finalPrice may be null; fee is an Int.
 */
data class FundSwitchReviewResponse(
    val amount: Double,
    val bankHolder: String?,
    val currency: String?,
    val estimatedSwitchInQuantity: Double,
    val estimatedSwitchInUnitPrice: Double,
    val estimatedSwitchInUnitPriceDate: String?,
    val estimatedSwitchOutQuantity: Double,
    val estimatedSwitchOutUnitPrice: Double,
    val estimatedSwitchOutUnitPriceDate: String?,
    val fee: Int,
    val finalPrice: Double?,
    val fundId: Int,
    val targetFundId: Int
)

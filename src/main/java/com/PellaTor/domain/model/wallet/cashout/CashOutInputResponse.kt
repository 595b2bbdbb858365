/*
 * Holds cash-out form data: withdrawable balance, fee, chip details, minimum cash-out and minimum
 * sell, with each numeric value paired with a nullable formatted string.
 */
package com.pellator.domain.model.wallet.cashout

import com.pellator.domain.model.pocket.ChipDetail

data class CashOutInputResponse(
    val title: String?,
    val withdrawableBalance: Double,
    val withdrawableBalanceFormatted: String?,
    val withdrawableFee: Double,
    val withdrawableFeeFormatted: String?,
    val chipDetails: List<ChipDetail>?,
    val minimumCashoutAmount: Double,
    val minimumCashoutAmountFormatted: String?,
    val minimumSell: Double,
    val minimumSellFormatted: String?
)

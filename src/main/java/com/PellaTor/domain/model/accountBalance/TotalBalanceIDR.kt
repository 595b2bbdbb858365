/*
 * Holds IDR balance amounts as nullable strings, plus structured info objects for buying power and
 * withdrawable.
 */
package com.pellator.domain.model.accountBalance

data class TotalBalanceIDR(
    val Withdrawable: String?,
    val buyingPower: String?,
    val buyingPowerInfo: BuyingPowerInfo?,
    val totalBalance: String?,
    val withdrawableInfo: withdrawableInfo?
)

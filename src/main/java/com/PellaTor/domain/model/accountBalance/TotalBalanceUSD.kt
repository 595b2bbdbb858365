/*
 * Has the same balance fields as the IDR model, but both info fields are plain nullable strings.
 */
package com.pellator.domain.model.accountBalance

data class TotalBalanceUSD(
    val Withdrawable: String?,
    val buyingPower: String?,
    val buyingPowerInfo: String?,
    val totalBalance: String?,
    val withdrawableInfo: String?
)

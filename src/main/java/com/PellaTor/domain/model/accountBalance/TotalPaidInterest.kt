/*
 * Holds a title, a value and its color as strings, and reuses BuyingPowerInfo for its info.
 */
package com.pellator.domain.model.accountBalance

data class TotalPaidInterest(
    val title:String?,
    val value:String?,
    val valueColor:String?,
    val info:BuyingPowerInfo?
)

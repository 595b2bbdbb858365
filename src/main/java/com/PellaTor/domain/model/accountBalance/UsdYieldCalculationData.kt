/*
 * Describes one yield figure as text plus colour strings and optional info, and UsdCashValue uses
 * it for its three yield properties.
 */
package com.pellator.domain.model.accountBalance

data class UsdYieldCalculationData(
    val title:String?,
    val subTitle:String?,
    val value:String?,
    val valueColor:String?,
    val valueDescription:String?,
    val valueDescriptionColor:String?,
    val info:BuyingPowerInfo?
)

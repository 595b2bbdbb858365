/*
 * Holds a USD cash balance for display. Amounts and labels are nullable strings, with flags for
 * adding and moving funds and nested objects for actions, interest and three yield figures.
 */
package com.pellator.domain.model.accountBalance

/**
 * All twenty-one properties are nullable and have no defaults, so every caller must pass each one,
 * using null where it is absent. Amounts are strings, so no arithmetic happens here.
 */
data class UsdCashValue(
    val addCTA: AddCTA?,
    val balance: String?,
    val buyingPower: String?,
    val buyingPowerInfo: String?,
    val detailDescription: String?,
    val icon: String?,
    val isAddEnabled: Boolean?,
    val isMoveEnabled: Boolean?,
    val moveCTA: MoveCTAX?,
    val pendingBalance: String?,
    val pendingOrder: String?,
    val pendingOrderInfo: String?,
    val title: String?,
    val withdrawable: String?,
    val withdrawableInfo: String?,
    val interest: InterestChip?,
    val totalPaidInterest: TotalPaidInterest?,
    val interestEligibilityPopup: YieldSuccessPopup?,
    val yieldAccruedThisMonth: UsdYieldCalculationData?,
    val yieldToBeReceived: UsdYieldCalculationData?,
    val totalYieldPaid: UsdYieldCalculationData?

)

/*
 * Immutable snapshot of USD margin figures and add/move permission flags, with optional
 * ineligibility text, link, margin-call details and withdrawable-balance explanation; no checks
 * tie the values together.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class UsdMarginTile(
    val allowAdd: Boolean,
    val allowMove: Boolean,
    val buyingPower: Double,
    val freeMargin: Double,
    val ineligibleDescription: String?,
    val marginCallDetails: MarginCallDetails?,
    val marginLevel: Double,
    val urlForIneligibleUsers: String?,
    val ineligibleUserLinkText: String?,
    val usdMarginEligible: Boolean?,
    val withdrawableBalance: Double,
    val showOnboardingButton: Boolean,
    val withdrawableBalanceExplanation: WithdrawableBalanceInfo?,
)

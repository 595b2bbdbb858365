/*
 * Holds recurring order tiles and optional onboarding info, both nullable.
 */
package com.pellator.domain.model.recurring

data class RecurringOrderResponse(
    val recurringOrderTiles: RecurringOrderTab?,
    val onboardingInfo: NoDataInfo?
) {
    /**
     * Every text field may be null; only showOnboarding is always set.
     */
    data class NoDataInfo(
        val showOnboarding: Boolean,
        val title: String?,
        val description: String?,
        val icon: String?,
        val learnMoreUrl: String?
    )
}

/*
 * Bundles an optional tutorial, optional detail entries, a learn-more URL and two nullable button
 * titles.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class LeverageOnboardingPages(
    val leverageTutorial: LeverageTutorial?,
    val leverageOnboardingDetails: List<LeverageOnboardingDetails>?,
    val learnMoreUrl: String?,
    val buttonTitleForExploreFlow: String?,
    val buttonTitleForTransactionFlow: String?
)

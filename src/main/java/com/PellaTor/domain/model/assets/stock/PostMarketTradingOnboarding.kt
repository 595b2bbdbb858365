/*
 * Bundles six nullable onboarding strings with a nested, also nullable,
 * PostMarketTradingHoursData.
 */
package com.pellator.domain.model.assets.stock

data class PostMarketTradingOnboarding(
    val icon: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val tradingHoursData: PostMarketTradingHoursData?,
    val learnMoreUrl: String?,
    val learnMoreText: String?,
)

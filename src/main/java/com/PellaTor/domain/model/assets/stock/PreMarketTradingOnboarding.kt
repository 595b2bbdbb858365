/*
 * Bundles six nullable onboarding strings with a nullable list of hours entries.
 */
package com.pellator.domain.model.assets.stock

import com.pellator.domain.model.assets.KeyValueModel

data class PreMarketTradingOnboarding(
    val icon: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val tradingHoursData: List<KeyValueModel>?,
    val learnMoreUrl: String?,
    val learnMoreText: String?,
)

/*
 * Immutable flags plus a nullable URL describing advanced-chart and beta-label settings.
 */
package com.pellator.domain.model.assets

data class AdvancedChartDetails(
    val enableTradingView: Boolean,
    val advancedChartUrl: String?,
    val showTradingViewBetaLabel: Boolean
)

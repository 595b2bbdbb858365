/*
 * One displayable risk metric; every field, even value and ShowInfoIcon, is a nullable String.
 */
package com.pellator.domain.model.assets.mutualFunds

data class FundRiskMetricItem(
    val time: String?,
    val metric: String?,
    val displayName: String?,
    val fieldDescription: String?,
    val value: String?,
    val icon: String?,
    val ShowInfoIcon: String?
)

/*
 * Pairs a nullable title and display value with a required numeric actual value and a color
 * string.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class YieldPercentageResponseModel(
    val title: String?,
    val value: String?,
    val actualValue: Double,
    val color: String
)

/*
 * Holds four nullable dialog strings, including the estimated fee value as text.
 */
package com.pellator.domain.model.assets.stock

data class LeverageDailyFeeDialog(
    val title: String?,
    val description: String?,
    val estimatedFeeText: String?,
    val estimatedFeeValue: String?
)

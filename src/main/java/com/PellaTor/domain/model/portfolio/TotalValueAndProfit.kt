/*
 * Carries a total value, its profit and percentage as strings, plus color and title strings; every
 * field defaults to null.
 */
package com.pellator.domain.model.portfolio

data class TotalValueAndProfit(
    val value: String? = null,
    val valueColor: String? = null,
    val profitValue: String? = null,
    val percentage: String? = null,
    val percentageColor: String? = null,
    val valueTitle: String? = null,
    val profitValueTitle: String? = null
)

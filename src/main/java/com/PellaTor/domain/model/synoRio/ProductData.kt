/*
 * Five nullable text fields for one product; yearlyReturn is kept as a string, not a number.
 */
package com.pellator.domain.model.synoRio

data class ProductData(
    val name: String?,
    val fundCode: String?,
    val type: String?,
    val yearlyReturn: String?,
    val fundCurrency: String?
)

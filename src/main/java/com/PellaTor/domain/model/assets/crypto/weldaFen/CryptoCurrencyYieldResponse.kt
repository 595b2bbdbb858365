/*
 * Pairs an optional cryptocurrency name with two non-null TotalYieldResponse values.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class CryptoCurrencyYieldResponse(
    val cryptocurrency: String?,
    val totalYield: TotalYieldResponse,
    val totalYieldValue: TotalYieldResponse,
)

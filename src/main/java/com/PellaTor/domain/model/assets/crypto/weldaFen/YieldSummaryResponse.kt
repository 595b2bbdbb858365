/*
 * Pairs a nullable title with a required, non-null list of per-currency yield entries.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class YieldSummaryResponse(
    val title: String?,
    val cryptocurrencyYield: List<CryptoCurrencyYieldResponse>
)

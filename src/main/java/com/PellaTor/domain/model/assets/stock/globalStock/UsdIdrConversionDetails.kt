/*
 * Immutable record of optional USD amounts with a whole-number exchange rate and IDR total.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class UsdIdrConversionDetails(
    val usdFromWallet: Double?,
    val usdBought: Double?,
    val exchangeRate: Long,
    val totalIdrConverted: Long,
)

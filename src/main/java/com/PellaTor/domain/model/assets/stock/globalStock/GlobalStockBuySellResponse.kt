/*
 * Holds the result of an executed order: filled quantity, prices, fee, status, expiry, conversion
 * details and display texts.
 */
package com.pellator.domain.model.assets.stock.globalStock

/**
 * All properties are read-only; only the ids, executed figures and fee are non-null.
 */
data class GlobalStockBuySellResponse(
    val executedQuantity: Double,
    val executedTotalPrice: Double,
    val executedUnitPrice: Double,
    val id: Long,
    val orderType: String?,
    val status: String?,
    val stockId: Long,
    val transactionFee: Double,
    val transactionType: String?,
    val expiryDate: String?,
    val usdIdrConversionDetails: UsdIdrConversionDetails?,
    val disclaimer: String?,
    val successScreenMessage: String?
)

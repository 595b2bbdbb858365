/*
 * Combines name, position, GssStockType and two flags; only tradingHaltText is nullable and has a
 * default.
 */
package com.pellator.domain.model.assets.stock

import com.pellator.domain.utils.GssStockType

data class SellOption(
    val name: String,
    val position: Int,
    val type: GssStockType,
    val isIntraday: Boolean,
    val isActive: Boolean,
    val tradingHaltText: String? = ""
)

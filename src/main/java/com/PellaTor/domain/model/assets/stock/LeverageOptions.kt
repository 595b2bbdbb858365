/*
 * Describes one leverage choice by its multiplier, optional key, text and info rows, and flags for
 * default and intraday use.
 */
package com.pellator.domain.model.assets.stock

data class LeverageOptions (
    val leverage: Double,
    val key: String?,
    val description: String?,
    val isDefault: Boolean,
    val isIntraday: Boolean,
    val title: String? = null,
    val info: List<com.pellator.domain.model.assets.stock.globalStock.InfoRow>? = null,
)

/*
 * Selectable option with nullable texts and value; only isDefault is non-null, so every instance
 * carries it.
 */
package com.pellator.domain.model.assets.crypto

data class TradingHoursOption(
    val title: String?,
    val description: String?,
    val value: String?,
    val isDefault: Boolean,
    val displayName: String?,
)

/*
 * Immutable label text, title and description, any of which may be null.
 */
package com.pellator.domain.model.assets.crypto

data class TradingHaltInfo(
    val labelText: String?,
    val title: String?,
    val description: String?,
)

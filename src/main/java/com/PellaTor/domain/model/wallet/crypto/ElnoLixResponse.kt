/*
 * Describes one cryptocurrency entry, with quantity and current value kept as nullable strings and
 * a small-balance flag.
 */
package com.pellator.domain.model.wallet.crypto

data class ElnoLixResponse(
        val name: String?,
        val cryptocurrencyId: Int,
        val symbol: String?,
        val icon: String?,
        val quantity: String?,
        val currentValue: String?,
        val isSmallBalance: Boolean)

/*
 * Gathers the balances, current price, order types and display details for a crypto buy or sell
 * flow into one mutable holder, with every property defaulting to null.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.accountBalance.AccountBalanceResponse

data class CryptoBuySellDataResponse @JvmOverloads constructor(
    var cryptoAccountBalanceResponse: CryptoAccountBalanceResponse? = null,
    var accountBalanceResponse: AccountBalanceResponse? = null,
    var cryptoCurrentPrice: CryptoCurrentPrice? = null,
    var cryptoOrderTypesResponse: CryptoOrderTypesResponse? = null,
    var displayName: String? = null,
    var aid: String? = null,
    var infoPageUrl: String? = null,
    var quantity: Double? = null
)

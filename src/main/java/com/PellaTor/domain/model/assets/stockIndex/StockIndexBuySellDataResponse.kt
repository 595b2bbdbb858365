/*
 * Groups account balance, wallet balance, index prices and USD price results; each defaults to
 * null, so any subset may be filled.
 */
package com.pellator.domain.model.assets.stockIndex

import com.pellator.domain.model.accountBalance.WalletBalance
import com.pellator.domain.model.wallet.usd.UsdCurrentPriceResponse

data class StockIndexBuySellDataResponse(
    var stockIndexAccountBalanceResponse: StockIndexAccountBalanceResponse? = null,
    var walletBalanceResponse: WalletBalance? = null,
    var stockIndexPricesResponse: StockIndexPrices? = null,
    var usdCurrentPriceResponse: UsdCurrentPriceResponse? = null,
)

/*
 * Gathers an account balance, a current price and the order types into one mutable object, and
 * each part may be null on its own.
 */
package com.pellator.domain.model.assets.stock.globalStock

import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.stock.StockAccountBalanceResponse

data class StockSpecificGlobalBuySellDataResponse(
    var globalStockAccountBalanceResponse: StockAccountBalanceResponse?,
    var globalStockCurrentPrice: GlobalStockCurrentPriceResponse?,
    var orderTypesResponse: CryptoOrderTypesResponse?
)

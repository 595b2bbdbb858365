/*
 * Carries buy/sell data, a selector flag and a selected order type.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class SpecificGlobalStockWrapper(
    var buySellDataResponse: StockSpecificGlobalBuySellDataResponse?,
    var fromSelector: Boolean,
    var selectedOrderType: String?
)

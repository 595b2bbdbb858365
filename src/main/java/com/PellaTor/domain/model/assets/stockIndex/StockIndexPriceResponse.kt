/*
 * Pairs an optional current quote with an optional list of history entries.
 */
package com.pellator.domain.model.assets.stockIndex

class StockIndexPriceResponse {
    var currentPrice: StockIndexPrices? = null
    var priceHistory : List<StockIndexPriceHistory>? = null

}

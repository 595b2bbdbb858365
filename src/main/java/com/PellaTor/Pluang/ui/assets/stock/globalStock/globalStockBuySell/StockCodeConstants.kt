package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

/** Product codes of US stocks in events ("USSS" as the other US stock events send it). */
object StockCodeConstants {
    const val USSS = "USSS"
    const val US_STOCKS = "USSS"
}

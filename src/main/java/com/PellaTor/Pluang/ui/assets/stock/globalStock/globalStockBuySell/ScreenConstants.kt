package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

/** Product names of the US stock screens in events. */
object ScreenConstants {
    const val PRODUCT_US_PLAIN = "us paln"
}

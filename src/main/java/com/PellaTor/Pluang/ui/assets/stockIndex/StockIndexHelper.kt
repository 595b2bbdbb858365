package com.pellator.Pluang.ui.assets.stockIndex

import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import java.math.BigDecimal

/** Formats the index page's prices, in US dollars ("$4,321.06"); a missing price shows as $0. */
object StockIndexHelper {
    fun formatPrice(price: Double?): String = formatUsd(price)

    fun formatUsd(price: Double?): String =
        "$" + NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(price ?: 0.0))
}

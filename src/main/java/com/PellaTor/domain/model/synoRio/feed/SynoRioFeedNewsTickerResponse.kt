/*
 * Ticker prices keyed by string, plus a page number that stays mutable.
 */
package com.pellator.domain.model.synoRio.feed

data class SynoRioFeedNewsTickerResponse(val tickerPrices: Map<String, TickerPriceItem>, var page: Int)

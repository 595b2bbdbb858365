/*
 * Lists two order durations: good till market close and good till cancel.
 */
package com.pellator.domain.model.assets.stock.globalStock

enum class TimeInForce {
    GOOD_TILL_MARKET_CLOSE,
    GOOD_TILL_CANCEL
}

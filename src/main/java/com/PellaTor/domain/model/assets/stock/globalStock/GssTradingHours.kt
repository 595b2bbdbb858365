/*
 * Names trading-session scopes: regular hours alone, extended hours, or pre-market.
 */
package com.pellator.domain.model.assets.stock.globalStock

enum class GssTradingHours {
    REGULAR_HOURS,
    INCLUDE_EXTENDED_HOURS,
    INCLUDE_PRE_MARKET
}

package com.pellator.domain.utils

/**
 * Amend variants exist only for LIMIT and MARKET, not for the stop kinds.
 */
enum class GssOrderType{
    MARKET,         // For Immediate Buy/Sell
    LIMIT,           // For Buy/Sell after user defined price is met
    STOP,
    STOP_LIMIT,
    LIMIT_AMEND,    // For amend
    MARKET_AMEND
}

package com.pellator.domain.utils

/**
 * There is no post-only or all-three type; post-market data only comes with regular.
 */
enum class GSSGraphType {
    PRE_MARKET,                 // Only PRE MARKET Data
    PRE_AND_REGULAR,            // PRE MARKET and REGULAR MARKET
    REGULAR,                    // Only REGULAR MARKET Data
    REGULAR_AND_POST,           // REGULAR MARKET and POST MARKET
}

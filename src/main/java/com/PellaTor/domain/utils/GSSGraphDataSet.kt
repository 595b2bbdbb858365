package com.pellator.domain.utils

/**
 * Reordering changes ordinal() and the order of values().
 */
enum class GSSGraphDataSet {
    PRE_MARKET,                 // Graph for PRE MARKET Time Slot
    MARKET,                     // Graph for REGULAR MARKET Time Slot
    POST_MARKET                 // Graph for POST MARKET Time Slot
}

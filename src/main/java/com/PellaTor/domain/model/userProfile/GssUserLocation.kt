/*
 * Fixed set of three constants, with ordinals 0 to 2 in declared order.
 */
package com.pellator.domain.model.userProfile

enum class GssUserLocation {
    GLOBAL_SINGLE_STOCKS,
    STOCK_INDEX,
    FOREX
}

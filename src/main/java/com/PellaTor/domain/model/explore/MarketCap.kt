package com.pellator.domain.model.explore

/**
 * Both fields are var and nullable, so either can be cleared or reassigned later.
 */
data class MarketCap(
    var value: String?, var valueColor: String?
)

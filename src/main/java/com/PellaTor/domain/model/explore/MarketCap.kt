/*
 * Serializable pair of market-cap text and its colour, both nullable and mutable.
 */
package com.pellator.domain.model.explore

import java.io.Serializable

data class MarketCap(
    var value: String?, var valueColor: String?
) : Serializable

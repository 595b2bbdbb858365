/*
 * Holds a current gold quote and a nullable history list of quotes.
 */
package com.pellator.domain.model.assets.gold.goldHome

class GoldPriceResponse {
    var current: GoldPrice? = null

    var history: List<GoldPrice>? = null
}

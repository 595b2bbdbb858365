/*
 * Holds a titled list of Description entries; only the title is reassignable.
 */
package com.pellator.domain.model.wallet.usd.yield

data class YieldCalculation(
    var title : String?,
    val values : List<Description>?
)

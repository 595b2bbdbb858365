/*
 * Mutable request of currency and amount; currencyToIdr is null unless given.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class MarginRequest(
    var currency: String?,
    var amount : Double?,
    var currencyToIdr : Long?=null
)

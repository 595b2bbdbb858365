/*
 * Bundles weighing type, currency and allocation items for a minimum-buy query; each may be null.
 */
package com.pellator.domain.model.pocket

data class PocketMinBuyPriceRequest(
     val weighingType: String?,
     val allocation: List<PocketAllocationItem>?,
     val currency: String?
)

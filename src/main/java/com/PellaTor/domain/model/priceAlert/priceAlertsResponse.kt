/*
 * Pairs an optional title with an optional list of price alert items.
 */
package com.pellator.domain.model.priceAlert

data class priceAlertsResponse (
    var title : String?,
    var priceAlertsList : List<PriceAlertsItemResponse>?
)

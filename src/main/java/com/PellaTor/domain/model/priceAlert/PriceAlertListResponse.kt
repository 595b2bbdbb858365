/*
 * Wraps price alerts as a nullable list of priceAlertsResponse items.
 */
package com.pellator.domain.model.priceAlert

data class PriceAlertListResponse(
    var priceAlerts: List<priceAlertsResponse>?
)

/*
 * Groups an asset's icon, stock id and quote currency as nullable, mutable fields.
 */
package com.pellator.domain.model.priceAlert

data class Meta(
    var icon: String?,
    var stockId: String?,
    var quoteCurrency: String?
)

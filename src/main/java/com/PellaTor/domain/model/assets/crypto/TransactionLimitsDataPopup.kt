/*
 * Immutable popup data: an optional description plus an optional list of order-type entries, both
 * of which may be null.
 */
package com.pellator.domain.model.assets.crypto

data class TransactionLimitsDataPopup(
    val description: String?,
    val orderTypes: List<OrderTypesDataPopup>?,
)

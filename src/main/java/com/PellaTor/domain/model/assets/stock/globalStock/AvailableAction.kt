/*
 * Describes one action with optional texts and required quantity, price and amount values.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class AvailableAction(
    val title: String?,
    val description: String?,
    val value: String?,
    val quantity : Double,
    val price : Double,
    val amount : Double,
)

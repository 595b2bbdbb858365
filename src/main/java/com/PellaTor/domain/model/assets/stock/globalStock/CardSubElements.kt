/*
 * Key/value entry nested inside a card row, with optional info details and a value color string.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class CardSubElements(
    val key: String?,
    val value: String?,
    val infoDetails: InfoDetails?,
    val valueColor : String?
)

/*
 * One card row with a type, key/value text, optional info details, a link and a nullable list of
 * nested sub-elements.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class CardRows(
    val type : String?,
    val key: String?,
    val value : String?,
    val infoDetails : InfoDetails?,
    val url : String?,
    val subElements : List<CardSubElements>?,
)

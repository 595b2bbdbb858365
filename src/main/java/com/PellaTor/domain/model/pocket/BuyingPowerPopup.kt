/*
 * Immutable popup content: a title, description, url and an optional list of rows.
 */
package com.pellator.domain.model.pocket

data class BuyingPowerPopup(
    val title: String?,
    val description: String?,
    val url: String?,
    val rows: List<BuyingPowerPopupRowData>?
)

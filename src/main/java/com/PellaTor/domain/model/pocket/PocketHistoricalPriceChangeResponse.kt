/*
 * Groups a title, an optional PocketInfoPopUp and a list of PocketPriceChangeData entries.
 */
package com.pellator.domain.model.pocket

data class PocketHistoricalPriceChangeResponse(
    val title: String?,
    val popupData: PocketInfoPopUp?,
    val priceChange: List<PocketPriceChangeData>?
)

/*
 * Holds the nullable title, icon, description and learn-more flag for a stock split.
 */
package com.pellator.domain.model.assets.stock

data class StockSplitDetails(
    val title: String?,
    val icon: String?,
    val description: String?,
    val showLearnMore: Boolean?
)

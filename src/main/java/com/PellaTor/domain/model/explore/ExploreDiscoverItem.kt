/*
 * Holds one discover entry, every field nullable: assets, category, title, sentiment, update text.
 */
package com.pellator.domain.model.explore

data class ExploreDiscoverItem(val assets: List<Asset>?, val category: String?, val title: String?, val sentiment: Sentiment?, val lastUpdated: String?)

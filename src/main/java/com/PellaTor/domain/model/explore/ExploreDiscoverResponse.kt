/*
 * Wraps a reassignable, nullable list of discover entries.
 */
package com.pellator.domain.model.explore

data class ExploreDiscoverResponse(
    var assetCategoryData: List<ExploreDiscoverItem>?
)

/*
 * Carries one page of analyst top-pick assets with paging totals, price info and sort filters.
 */
package com.pellator.domain.model.signals

/**
 * Paging totals are mutable; assets and price info may be null.
 */
data class SignalsAnalystTopPicksResponse(
    var totalElements: Int,
    var totalPages: Int,
    val assets: ArrayList<SignalsAssetItem>?,
    val analystSignalPriceInfo: AnalystSignalPriceInfo?,
    val filters: List<SortFilters>,

)

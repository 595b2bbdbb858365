/*
 * Declares the explore and search operations behind asset browsing, paged by an Int page. Every
 * method except getAssetCategory returns a nullable SingleMap with wildcard type arguments. The
 * emitted type is therefore not fixed by this interface, so callers must null-check the result and
 * cast what it emits.
 */
package com.pellator.domain.repository

import com.pellator.domain.model.explore.ExploreTilesResponse
import com.pellator.domain.model.explore.SearchHistoryRequest
import com.pellator.domain.model.explore.SubmitSearchSuggestionRequest
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

/**
 * Repository interface for explore and asset search operations.
 */
interface ExploreRepository {
    /**
     * showRecentSearch is passed as a nullable String rather than a Boolean, and selectedAssetType
     * may be null.
     */
    fun getExploreBuckets(
        page: Int,
        selectedAssetType: String?,
        showRecentSearch: String?,
    ): SingleMap<*, *>?

    fun getAssetCategory(assetType: String?): Single<ExploreTilesResponse>

    // Get recently searched data
    fun getSearchHistory(): SingleMap<*, *>?
    fun setSearchHistoryRequest(request: SearchHistoryRequest?): SingleMap<*, *>?

    // Get explore buckets with all items (show all)
    fun getExploreBucketCategory(
        bucketId: String?,
        showAllAssets: Boolean,
        showRecentSearch: String?,
        isFunds: Boolean,
    ): SingleMap<*, *>?

    fun getSearchSuggestions(query: String?): SingleMap<*, *>?

    fun getExploreTiles(
        assetType: String?,
        page: Int,
        useCachedFallback: Boolean?,
    ): SingleMap<*, *>?

    fun getExploreAssetList(
        assetType: String?,
        page: Int,
        bucketName: String?,
        assetId: String?,
        orderField: String?,
        orderDirection: String?,
        lastHit: Long,
        recentSearchHits: String?,
    ): SingleMap<*, *>?

    fun submitSearchSuggestion(request: SubmitSearchSuggestionRequest?): SingleMap<*, *>?

    fun getExploreTopMovers(
        sortField: String?,
        assetType: String?,
    ): SingleMap<*, *>?
}

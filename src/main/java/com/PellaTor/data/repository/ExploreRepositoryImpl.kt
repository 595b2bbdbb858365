/*
 * Adapts the explore API interface to the ExploreRepository contract. Most methods call one
 * endpoint and pass its result, when non-null, to CommonHelpers.mapExplore with a fixed integer
 * that differs per method. The result is a SingleMap, or null when the interface returned null,
 * through the safe-call let. getAssetCategory is the one exception and hands back the endpoint's
 * Single unchanged. The class keeps no state, so each call depends only on its arguments.
 */
package com.pellator.data.repository

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.data.network.apiInterfaces.ExploreApiInterface
import com.pellator.domain.model.explore.ExploreTilesResponse
import com.pellator.domain.model.explore.SearchHistoryRequest
import com.pellator.domain.model.explore.SubmitSearchSuggestionRequest
import com.pellator.domain.repository.ExploreRepository
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

class ExploreRepositoryImpl(private val exploreApiInterface: ExploreApiInterface) : ExploreRepository {

    // Each response is mapped by the shared mapper selected by the given index.
    override fun getSearchSuggestions(query: String?): SingleMap<*, *>? {
        // A null query is forwarded unchanged to exploreDiscover.
        return exploreApiInterface.exploreDiscover(query)?.let { CommonHelpers.mapExplore(4, it) }
    }

    override fun getExploreBuckets(
        page: Int,
        searchString: String?,
        pocketId: String?
    ): SingleMap<*, *>? {
        // The page size is fixed at 10 here. The argument order also differs from this method's
        // signature, because searchString goes ahead of page in the call.
        return exploreApiInterface.getPocketList(searchString, page, 10, pocketId)?.let { CommonHelpers.mapExplore(9, it) }
    }

    override fun getExploreTiles(
        page: String?,
        size: Int,
        query: Boolean?
    ): SingleMap<*, *>? {
        // Unlike getExploreBuckets, the page size here comes from the caller, and all three
        // arguments keep their signature order.
        return exploreApiInterface.getAssetBySearch(page, size, query)?.let { CommonHelpers.mapExplore(10, it) }
    }

    override fun getExploreAssetList(
        name: String?,
        cap: Int,
        page: String?,
        limit: String?,
        query: String?,
        sortKey: String?,
        order: Long,
        pocketId: String?
    ): SingleMap<*, *>? {
        // A hard-coded 10 is inserted as the third argument, between cap and page. Callers cannot
        // change this value.
        return exploreApiInterface.getAssetDetailList(name, cap, 10, page, limit, query, sortKey, order, pocketId)
            ?.let { CommonHelpers.mapExplore(8, it) }
    }

    override fun getAssetCategory(category: String?): Single<ExploreTilesResponse> {
        // This method has no null check and no mapExplore step, so callers receive the interface's
        // Single as it is.
        return exploreApiInterface.getAssetCategory(category)
    }

    override fun getExploreBucketCategory(
        category: String?,
        pid: Boolean,
        categoryType: String?,
        isNewTransactional: Boolean
    ): SingleMap<*, *>? {
        // All four arguments are forwarded in the same order as the signature.
        return exploreApiInterface.getExploreBucketCategory(category, pid,categoryType, isNewTransactional)
            ?.let { CommonHelpers.mapExplore(3, it) }
    }

    override fun getExploreTopMovers(
        pid: String?,
        clean: String?
    ): SingleMap<*, *>? {
        return exploreApiInterface.getExploreTopMovers(pid, clean)?.let { CommonHelpers.mapExplore(2, it) }
    }

    override fun getSearchHistory(): SingleMap<*, *>? {
        return exploreApiInterface.getSearchHistory()?.let { CommonHelpers.mapExplore(7, it) }
    }

    override fun setSearchHistoryRequest(searchHistoryRequest: SearchHistoryRequest?): SingleMap<*, *>? {
        // A null request is handed to the interface unchanged.
        return exploreApiInterface.setSearchHistoryRequest(searchHistoryRequest)?.let { CommonHelpers.mapExplore(6, it) }
    }

    override fun submitSearchSuggestion(searchSuggestionRequest: SubmitSearchSuggestionRequest?): SingleMap<*, *>? {
        // As with setSearchHistoryRequest, a null request is forwarded unchanged.
        return exploreApiInterface.submitSearchSuggestion(searchSuggestionRequest)?.let { CommonHelpers.mapExplore(5, it) }
    }
}

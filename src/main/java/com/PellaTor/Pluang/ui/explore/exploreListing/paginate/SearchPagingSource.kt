/*
 * Loads numbered pages of search results for a Paging 3 pager. loadSingle asks the repository for
 * one page by search text, page and recurring flag, maps the reply to an AssetResponse with
 * ResponseMapper3(26), and wraps its assets with neighbour keys; any error becomes
 * LoadResult.Error.
 */
package com.pellator.Pluang.ui.explore.exploreListing.paginate

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import app.mapper.ResponseMapper3
import com.pellator.domain.model.explore.AssetResponse
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.usecases.explore.GetExploreUseCase
import io.reactivex.Single

/**
 * Pages of the assets that match a search text; the recurring-buy search asks only for the assets
 * that can be bought on a schedule.
 */
class SearchPagingSource(
    private val exploreUseCase: GetExploreUseCase,
    private val searchQuery: String?,
    private val isForRecurringSearch: Boolean?
) : RxPagingSource<Int, SubAssetItem>() {

    /**
     * Takes the page nearest the anchor and returns prevKey + 1, or else nextKey - 1: a page with
     * prevKey 2 gives 3. With no anchor it returns null.
     */
    override fun getRefreshKey(state: PagingState<Int, SubAssetItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, SubAssetItem>> {
        // The first load has no key, so paging starts at page 1.
        val page = params.key ?: 1
        val assets = exploreUseCase.exploreRepository.getExploreTiles(searchQuery, page, isForRecurringSearch)!!
        return (exploreUseCase.buildSingle(assets).map(ResponseMapper3(26)) as Single<AssetResponse>)
            .map<LoadResult<Int, SubAssetItem>> {
                // Page 2 of 2 gets prevKey 1 and nextKey null, which ends paging; a totalPageCount
                // of 0 also ends it.
                LoadResult.Page(
                    data = it.assets,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (page == it.totalPageCount || it.totalPageCount == 0) null else page + 1
                )
            }
            .onErrorReturn { LoadResult.Error(it) }
    }
}

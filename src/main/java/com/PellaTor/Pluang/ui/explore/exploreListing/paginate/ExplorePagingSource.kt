package com.pellator.Pluang.ui.explore.exploreListing.paginate

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import app.mapper.ResponseMapper3
import com.pellator.domain.model.explore.AssetResponse
import com.pellator.domain.model.explore.BucketDetails
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.usecases.explore.GetExploreUseCase
import io.reactivex.Single

/**
 * Pages of one explore category's asset tiles, in the order and view asked for (sort, view, time
 * frame), optionally of one bucket or watchlist, flattened from its categories by ResponseMapper3.
 * Each page also posts the bucket's details and the total count to resultLiveData.
 */
class ExplorePagingSource(
    private val exploreUseCase: GetExploreUseCase,
    private val clickableCategory: String?,
    private val subCategory: String?,
    private val categoryToHit: String?,
    private val autoSelectedCategory: String?,
    private val logo: String?,
    private val searchQuery: String?,
    private val bucketDetailsState: MutableLiveData<Triple<BucketDetails?, String?, Triple<Int, Boolean, String?>>>?
) : RxPagingSource<Int, SubAssetItem>() {

    val resultLiveData = bucketDetailsState

    /** The time of the first load, so that later pages list the same assets. */
    private val startTime = System.currentTimeMillis()

    override fun getRefreshKey(state: PagingState<Int, SubAssetItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, SubAssetItem>> {
        val page = params.key ?: 1
        val assets = exploreUseCase.exploreRepository.getExploreAssetList(
            clickableCategory, page, categoryToHit, autoSelectedCategory, searchQuery, subCategory, startTime, logo
        )!!
        return (exploreUseCase.buildSingle(assets).map(ResponseMapper3(25)) as Single<AssetResponse>)
            .map<LoadResult<Int, SubAssetItem>> { res ->
                // The bucket's details and the total count go out with each page (0 when missing).
                resultLiveData?.postValue(
                    Triple(res.bucketDetails, res.totalCountLabel, Triple(res.totalCount ?: 0, res.showFilter, res.valueTitle))
                )
                LoadResult.Page(
                    data = res.assets,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (page == res.totalPageCount || res.totalPageCount == 0) null else page + 1
                )
            }
            .onErrorReturn { LoadResult.Error(it) }
    }
}

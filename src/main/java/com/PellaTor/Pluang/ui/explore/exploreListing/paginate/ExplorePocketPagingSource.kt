package com.pellator.Pluang.ui.explore.exploreListing.paginate

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import app.mapper.ResponseMapper3
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.explore.PocketBanner
import com.pellator.domain.model.explore.PocketCategoryItem
import com.pellator.domain.model.explore.PocketItem
import com.pellator.domain.usecases.explore.GetExploreUseCase
import explore.pocket.paging.ExplorePocketLoadMapper
import io.reactivex.Single

/**
 * Pages of the pockets of one category, for the screen named by searchEvent ("EXPLORE",
 * "WATCHLIST"). The first page also brings the top banner and the category tabs, every page the
 * bottom banner; ExplorePocketLoadMapper puts them into the given LiveData.
 */
class ExplorePocketPagingSource(
    private val exploreUseCase: GetExploreUseCase,
    private val clickableCategory: String?,
    pocketTopBanner: MutableLiveData<PocketBanner?>?,
    pocketBottomBanner: MutableLiveData<PocketBanner?>?,
    pocketItemsState: MutableLiveData<UIState<List<PocketCategoryItem>>>?,
    private val searchEvent: String?
) : RxPagingSource<Int, PocketItem>() {

    val topBannerLiveData = pocketTopBanner
    val bottomBannerLiveData = pocketBottomBanner
    val categoryItemsLiveData = pocketItemsState

    override fun getRefreshKey(state: PagingState<Int, PocketItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, PocketItem>> {
        val page = params.key ?: ExplorePocketLoadMapper.PAGE_ONE
        val pockets = exploreUseCase.exploreRepository.getExploreBuckets(page, clickableCategory, searchEvent)!!
        // The repository hands the answer as it comes (ExplorePocketResponse); the pages read the pockets of its
        // categories, which the first commit's ResponseMapper3 kind 24 takes out of it (PocketMapResponse).
        val loaded = exploreUseCase.buildSingle(pockets).map { ResponseMapper3(24).apply(it!!)!! }
            .map(ExplorePocketLoadMapper(page, this, ExplorePocketLoadMapper.RESULT_TYPE_SUCCESS)) as Single<Any>
        return loaded.onErrorReturn { ExplorePocketLoadMapper(page, this, 1).apply(it) } as Single<LoadResult<Int, PocketItem>>
    }
}

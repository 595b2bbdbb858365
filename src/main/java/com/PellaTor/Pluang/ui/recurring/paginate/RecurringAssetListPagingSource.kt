package com.pellator.Pluang.ui.recurring.paginate

import androidx.paging.PagingSource
import com.pellator.domain.model.recurring.RecurringAssetsResponse
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.domain.model.recurring.RecurringAsset
import com.pellator.domain.usecases.recurring.RecurringUseCase
import io.reactivex.Single

class RecurringAssetListPagingSource(
    private val useCase: RecurringUseCase,
    private val assetCategory: String
) : RxPagingSource<Int, RecurringAsset>()  {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, RecurringAsset>> {
        // A null key marks the first load, which always requests page 0.
        val page = params.key ?: 0
        return useCase.recurringRepository.getRecurringHistory(page, assetCategory)
            .map<LoadResult<Int, RecurringAsset>> { t -> t.toPagingSource(page, this) }
            .onErrorReturn { e -> LoadResult.Error(e) }
    }

    /**
     * Returning null makes every refresh restart from the initial key, so it reloads from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, RecurringAsset>): Int? = null
}

/**
 * A page of auto-invest assets for the pager: the page's assets, the page before it (none for the
 * first) and the next page while this one brought assets.
 */
fun RecurringAssetsResponse?.toPagingSource(
    page: Int,
    source: RecurringAssetListPagingSource
): PagingSource.LoadResult<Int, RecurringAsset> {
    val assets = this?.assetList.orEmpty()
    return PagingSource.LoadResult.Page(
        data = assets,
        prevKey = if (page == 0) null else page - 1,
        nextKey = if (assets.isEmpty()) null else page + 1
    )
}

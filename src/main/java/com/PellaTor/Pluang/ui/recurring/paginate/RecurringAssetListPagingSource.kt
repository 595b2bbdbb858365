package com.pellator.Pluang.ui.recurring.paginate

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
        return useCase.getRecurringAssets(page, assetCategory)
            .map<LoadResult<Int, RecurringAsset>> { t -> t.toPagingSource(page, this) }
            .onErrorReturn { e -> LoadResult.Error(e) }
    }

    /**
     * Returning null makes every refresh restart from the initial key, so it reloads from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, RecurringAsset>): Int? = null
}

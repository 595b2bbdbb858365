/*
 * Supplies pages of pocket asset search results to Paging through RxJava, keyed by page number.
 * Each load queries the repository with the category, page and search text and maps the response
 * through `ResponseMapper3`. It then converts the result with `PocketAssetPageMapper`, built with
 * a different final argument for success and for failure. Errors therefore come back as a mapped
 * `LoadResult` rather than as a failed `Single`.
 */
package com.pellator.Pluang.ui.pocket.createPocket.pagination

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.pocket.ChipInfo
import com.pellator.domain.model.pocket.PocketSearchAssetItem
import com.pellator.domain.usecases.pocket.PocketUseCase
import io.reactivex.Single
import app.mapper.ResponseMapper3
import app.pocket.paging.PocketAssetPageMapper

class SelectPocketAssetListPagingSource(
    val useCase: PocketUseCase,
    val category: String?,
    val searchText: String?,
    val stateLiveData: MutableLiveData<UIState<List<ChipInfo>>>?
) : RxPagingSource<Int, PocketSearchAssetItem>() {
    override fun loadSingle(params: PagingSource.LoadParams<Int>): Single<PagingSource.LoadResult<Int, PocketSearchAssetItem>> {
        // The first load has no key, so paging starts at page 1.
        val pageIndex = params.key ?: 1
        val addRedemptionUseCase = useCase

        val soer =
            addRedemptionUseCase.buildSingle(
                addRedemptionUseCase.pocketRepository
                    .getPocketAssetSearchData(category, pageIndex, searchText)
                    ?.map(ResponseMapper3(27) as io.reactivex.functions.Function<Any?, Any>)
            )
                .map(PocketAssetPageMapper(pageIndex, this, 0))
                .onErrorReturn(PocketAssetPageMapper(pageIndex, this, 1))
        return soer as Single<PagingSource.LoadResult<Int, PocketSearchAssetItem>>
    }

    /**
     * A null refresh key makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PocketSearchAssetItem>): Int? {
        return null
    }
}

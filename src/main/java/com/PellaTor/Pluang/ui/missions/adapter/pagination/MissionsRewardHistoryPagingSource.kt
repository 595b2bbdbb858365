/*
 * Loads reward history for the Paging library from getRewardHistory, starting at page 1, and ends
 * paging at the first page that returns no rewards.
 */
package com.pellator.Pluang.ui.missions.adapter.pagination

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.pellator.domain.model.missions.MissionsRewardHistoryItemResponse
import com.pellator.domain.usecases.missions.GetMissionsUseCase

import io.reactivex.Single

class MissionsRewardHistoryPagingSource(
    private val getMissionsRewardHistoryUseCase: GetMissionsUseCase
) : RxPagingSource<Int, MissionsRewardHistoryItemResponse>() {
    override fun getRefreshKey(state: PagingState<Int, MissionsRewardHistoryItemResponse>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage: LoadResult.Page<Int, MissionsRewardHistoryItemResponse>? =
                state.closestPageToPosition(anchorPosition)
            // The anchor page's prevKey plus one, or else its nextKey minus one, gives the key of
            // the page around the current position.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, MissionsRewardHistoryItemResponse>> {
        val pageIndex = params.key ?: 1
        return getMissionsRewardHistoryUseCase.getRewardHistory(pageIndex)
            .map { response ->
                LoadResult.Page(
                    data = response.rewards.orEmpty(),
                    prevKey = if (pageIndex == 1) null else pageIndex.minus(1),
                    nextKey = if (response.rewards.isNullOrEmpty()) null else pageIndex.plus(1)
                ) as LoadResult<Int, MissionsRewardHistoryItemResponse>
            }.onErrorReturn {
                LoadResult.Error(it)
            }
    }
}

/*
 * Loads missions page by page for the Paging library, using 1-based integer keys. It picks one of
 * three use case queries from the constructor flags and turns each response into a page.
 * getRefreshKey chooses the page to reload around the user's position, loadSingle fetches that
 * page, and toPage works out the neighbouring keys from totalPageCount.
 */
package com.pellator.Pluang.ui.missions.adapter.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.pellator.domain.model.missions.MissionsItemResponse
import com.pellator.domain.model.missions.MissionsListResponse
import com.pellator.domain.usecases.missions.GetMissionsUseCase

import io.reactivex.Single

class MissionsListPagingSource(
    private val getMissionsCompletedUseCase: GetMissionsUseCase,
    private val status: String? = null,
    private val completed: Boolean? = null
) : RxPagingSource<Int, MissionsItemResponse>() {
    override fun getRefreshKey(state: PagingState<Int, MissionsItemResponse>): Int? {
        // Recovers the anchor page's own key from its neighbours. A page with prevKey 2 gives 3,
        // and the first page, with a null prevKey and nextKey 2, gives 1. When there is no anchor
        // the result is null, which loadSingle treats as page 1.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage: LoadResult.Page<Int, MissionsItemResponse>? =
                state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, MissionsItemResponse>> {
        val pageIndex = params.key ?: 1

        // completed == true takes precedence over any status. Otherwise a null or empty status
        // loads all missions, and any other status filters by that status. Each failure is turned
        // into LoadResult.Error, so the Single itself does not error out.
        return when {
            completed == true -> {
                getMissionsCompletedUseCase.getCompletedMissions(pageIndex)
                    .map { response -> response.toPage(pageIndex) }
                    .onErrorReturn {
                        LoadResult.Error(it)
                    }
            }
            status.isNullOrEmpty() -> {
                getMissionsCompletedUseCase.getAllMissions(pageIndex)
                    .map { response -> response.toPage(pageIndex) }
                    .onErrorReturn {
                        LoadResult.Error(it)
                    }
            }

            else -> getMissionsCompletedUseCase.getMissionsByStatus(status, pageIndex)
                .map { response -> response.toPage(pageIndex) }
                .onErrorReturn {
                    LoadResult.Error(it)
                }
        }
    }

    companion object {
        fun MissionsListResponse.toPage(pageIndex: Int): PagingSource.LoadResult<Int, MissionsItemResponse> {
            return PagingSource.LoadResult.Page(
                data = missions.orEmpty(),
                prevKey = if (pageIndex == 1) null else pageIndex - 1,
                nextKey = if (pageIndex == totalPageCount || totalPageCount == 0) null else pageIndex + 1
            )
        }
    }
}

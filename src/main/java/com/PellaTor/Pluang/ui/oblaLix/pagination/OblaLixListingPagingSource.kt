/*
 * Loads one numbered page at a time for the Paging library, choosing the headlines or the inspire
 * endpoint by listType. Each load runs the repository call through the use case's buildSingle,
 * casts the result to the matching response type and turns its list into a Page through
 * toLoadResult. Any error in the chain becomes LoadResult.Error, so the stream itself does not
 * fail.
 */
package com.pellator.Pluang.ui.oblaLix.pagination

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.pellator.domain.model.HEADLINES_LIST
import com.pellator.domain.model.Values
import com.pellator.domain.model.oblaLix.OblaLixHeadlinesResponse
import com.pellator.domain.model.oblaLix.OblaLixInspireResponse
import com.pellator.domain.usecases.oblaLix.OblaLixUseCase

import io.reactivex.Single

class OblaLixListingPagingSource (
    private val oblaLixUseCase: OblaLixUseCase,
    private val listType: String?,
    ) : RxPagingSource<Int, Values>() {
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Values>> {
        // The first load has no key, so numbering starts at page 1.
        val page = params.key ?: 1
        // The match ignores case. A null listType gives null, which the check below treats like
        // false, so the inspire list is loaded.
        val isHeadlineRequest = listType?.equals(other = HEADLINES_LIST,ignoreCase = true)
        return if(isHeadlineRequest == true){
            (oblaLixUseCase.buildSingle(
                oblaLixUseCase.appRepository.getOblaLixHeadlines(page)
            ) as Single<*>).map<LoadResult<Int, Values>> { response -> toLoadResult((response as OblaLixHeadlinesResponse).headlines, page) }
                .onErrorReturn { LoadResult.Error(it) }
        } else {
            (oblaLixUseCase.buildSingle(
                oblaLixUseCase.appRepository.getOblaLixInspire(page)
            ) as Single<*>).map<LoadResult<Int, Values>> { response -> toLoadResult((response as OblaLixInspireResponse).inspires, page) }
                .onErrorReturn { LoadResult.Error(it) }
        }
    }

    // Turns one page of the response into a paging result; an empty page ends the list.
    private fun toLoadResult(items: List<Values>?, page: Int): LoadResult<Int, Values> {
        // A null list counts as empty and so also ends paging. For example, page 3 with items
        // gives prevKey 2 and nextKey 4, and page 1 gives prevKey null.
        val values = items.orEmpty()
        return LoadResult.Page(
            data = values,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (values.isEmpty()) null else page + 1
        )
    }

    override fun getRefreshKey(state: PagingState<Int, Values>): Int? {
        TODO("Not yet implemented")
    }
}

/*
 * Loads signal listings one page at a time through RxJava. Each page comes from the signals
 * repository, either filtered by strategy and symbols or sorted by order and sortBy. Each result
 * is mapped by SignalsPageFunction, which is given this source, the page number and a mode value
 * (0 or 1). A failure becomes a result from SignalsListResultFunction. The lastLoadTime field is
 * shared across loads, so every page after the first is requested against the first page's
 * timestamp.
 */
package com.pellator.Pluang.ui.signals.listing

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.Pluang.ui.portfolio.SignalsListResultFunction
import com.pellator.domain.model.signals.AnalystSignalPriceInfo
import com.pellator.domain.model.signals.SortFilters
import com.pellator.domain.model.signals.TechnicalSignalInfo
import com.pellator.domain.usecases.signals.GetSignalsUseCase
import io.reactivex.Single
import signals.SignalsPageFunction

class SignalsListPagingSource(
    val getSignalsUseCase: GetSignalsUseCase,
    val strategy: String?,
    val symbols: List<String>?,
    val useStrategy: Boolean,
    val order: String?,
    val sortBy: String?,
    val analystSignalLiveData: MutableLiveData<Pair<AnalystSignalPriceInfo?, List<SortFilters>>>?,
    val technicalSignalLiveData: MutableLiveData<TechnicalSignalInfo>?
) :
    RxPagingSource<Int, Any>() {
    /**
     * Set only when page 0 loads in the non-strategy path, then passed unchanged with each later
     * page so all pages of one refresh share one timestamp.
     */
    var lastLoadTime = 0L

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Takes the page nearest the anchor and derives its key from prevKey + 1, or from nextKey
        // − 1 when there is no previous page. For example, a page with prevKey 2 gives key 3.
        // Without an anchor the result is null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>
    ): Single<LoadResult<Int, Any>> {
        // A null key means the initial load, which starts at page 0.
        val currentPage = params.key ?: 0
        if(useStrategy){
            return getSignalsUseCase.buildSingle(getSignalsUseCase.signalsRepository.getSignalsByFilter(strategy, symbols, currentPage))
                .map(SignalsPageFunction(this, currentPage, 0))
                .onErrorReturn(SignalsListResultFunction(8)) as Single<LoadResult<Int, Any>>
        }
        else{
            // Only the first page resets the timestamp, so appending later pages keeps the earlier
            // value.
            if (currentPage == 0) {
                lastLoadTime = System.currentTimeMillis()
            }
            return getSignalsUseCase.buildSingle(getSignalsUseCase.signalsRepository.getSignalsList(currentPage, order, sortBy, lastLoadTime))
                .map(SignalsPageFunction(this, currentPage, 1))
                .onErrorReturn(SignalsListResultFunction(9)) as Single<LoadResult<Int, Any>>
        }
    }
}

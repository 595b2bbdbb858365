/*
 * Backs the recurring-asset screen. Single requests for the user, the asset chips, the search
 * history and saving a search run through the use cases, and each has its own observer that writes
 * its result into one of the live data fields here. The paged lists come back as Rx observables of
 * PagingData built by a Pager: the recurring assets of one category, and search results turned
 * into rows with a subcategory header in front of each group.
 */
package com.pellator.Pluang.ui.recurring.viewmodel

import com.pellator.domain.model.explore.SearchHistoryRequest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.observable
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.explore.ExploreAssetModel
import com.pellator.Pluang.ui.explore.exploreListing.paginate.SearchPagingSource
import com.pellator.Pluang.ui.recurring.paginate.RecurringAssetListPagingSource
import com.pellator.Pluang.ui.watchlist.WatchlistViewModel
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.explore.SearchHistoryResponse
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.recurring.RecurringAsset
import com.pellator.domain.model.recurring.RecurringOrderChipsResponse
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.usecases.explore.GetExploreUseCase
import com.pellator.domain.usecases.recurring.RecurringUseCase
import com.pellator.domain.usecases.user.GssKycUseCase
import io.reactivex.Observable

class RecurringAssetListViewModel(
    private val recurringUseCase: RecurringUseCase,
    private val getExploreUseCase: GetExploreUseCase,
    private val gssKycUseCase: GssKycUseCase
) : BaseViewModel<Any>() {

    /**
     * The three fields below are set by RecurringUserObserver, RecurringSearchHistoryObserver and
     * RecurringAssetChipsObserver, each holding either a success with the response or an error
     * state.
     */
    val userLiveData = MutableLiveData<UIState<GssUser>>()
    val searchHistoryLiveData = MutableLiveData<UIState<SearchHistoryResponse>>()
    val recurringOrderChipsLiveData = MutableLiveData<UIState<RecurringOrderChipsResponse>>()

    /**
     * Each call starts a new lookup, and its observer keeps a reference to this view model so it
     * can set userLiveData when the single completes.
     */
    fun getUserData(location: String) =
        gssKycUseCase.execute(RecurringUserObserver(this), GssKycUseCase.Params(location, null))

    /**
     * Wraps the repository single with buildSingle and subscribes the chips observer. The false
     * argument goes to the repository unchanged.
     */
    fun getRecurringAssetChipsData() = recurringUseCase.execute(
        recurringUseCase.buildSingle(recurringUseCase.recurringRepository.getRecurringChipsData(false)),
        RecurringAssetChipsObserver(this))

    fun getRecurringSearchHistory() = recurringUseCase.execute(
        recurringUseCase.buildSingle(recurringUseCase.recurringRepository.getRecurringSearchHistory()),
        RecurringSearchHistoryObserver(this))

    /**
     * The observer ignores a success and hands an error to ErrorHelper, so no live data changes
     * either way.
     */
    fun submitSearchHistoryRequest(request: SearchHistoryRequest) = recurringUseCase.execute(
        recurringUseCase.buildSingle(recurringUseCase.recurringRepository.setSearchHistoryRequest(request)),
        SearchHistoryRequestObserver())

    /**
     * Each call builds a new Pager that loads 10 items a page with placeholders. Its factory
     * creates a new paging source for each load generation, and that source starts at page 0.
     * Unlike getSearchedAsset, the stream does not go through cachedIn, so subscriptions do not
     * share loaded pages.
     */
    fun getRecurringAssetListData(assetCategory: String): Observable<PagingData<RecurringAsset>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                RecurringAssetListPagingSource(
                    recurringUseCase, assetCategory
                )
            }
        )
            .observable
    }

    /**
     * The third argument, true, goes straight to SearchPagingSource. cachedIn comes before the two
     * maps, so the cached stream holds the raw items, and the row wrapping and header insertion
     * run again for each collection.
     */
    fun getSearchedAsset(searchQuery: String): Observable<PagingData<ExploreAssetModel>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                SearchPagingSource(
                    getExploreUseCase, searchQuery, true
                )
            }
        ).observable.cachedIn(viewModelScope)
            .map { pagingData ->
                pagingData.map {
                    ExploreAssetModel.AssetResponse(it)
                }
            }
            .map {
                // Inserts a subcategory header wherever the subcategory changes
                it.insertSeparators<ExploreAssetModel.AssetResponse, ExploreAssetModel> { before, after ->
                    if (after == null) {
                        // No header goes after the last item, so the list never ends with a
                        // header.
                        return@insertSeparators null
                    }

                    val afterAsset = after.subAssetItem

                    // At the top of the list, the first item gets a header when it has a
                    // subcategory. Without one, control falls through to the comparison below,
                    // where a null subcategory equals a null one, so no header is added.
                    if (before == null) {
                        if (afterAsset.assetSubcategory != null) {
                            val afterAssetSubCategory = afterAsset.assetSubcategory.toString()
                            return@insertSeparators ExploreAssetModel.AssetSeparator(
                                afterAssetSubCategory, null, false, false, null
                            )
                        }
                    }

                    // between
                    val beforeAsset = before?.subAssetItem?.assetSubcategory
                    // The equals check is null-safe. For example, neighbouring subcategories A, A,
                    // B give one header before the first A and one before B.
                    if (beforeAsset.equals(afterAsset.assetSubcategory).not()) {
                        return@insertSeparators ExploreAssetModel.AssetSeparator(
                            afterAsset.assetSubcategory.toString(), null, false, false, null
                        )
                    } else {
                        // no separator
                        null
                    }
                }
            }
    }

    /**
     * These helpers do the same row wrapping and header step outside the observable chain, with
     * the headers delegated to WatchlistViewModel.withSearchSeparators.
     */
    companion object {
        /** The searched assets as list rows, as getSearchedAsset wraps them. */
        fun mapToAssetResponses(pagingData: PagingData<SubAssetItem>): PagingData<ExploreAssetModel.AssetResponse> =
            pagingData.map { ExploreAssetModel.AssetResponse(it) }

        /** A subcategory header wherever the subcategory changes, as getSearchedAsset inserts them. */
        fun withSeparators(pagingData: PagingData<ExploreAssetModel.AssetResponse>) =
            WatchlistViewModel.withSearchSeparators(pagingData)
    }
}

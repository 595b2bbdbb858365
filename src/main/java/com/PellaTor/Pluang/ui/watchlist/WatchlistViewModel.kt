/*
 * Backs the watchlist screens by turning use-case calls into observable state. Suspend functions
 * collect use-case flows into state holders until each flow completes. Rx requests and the price
 * socket report through observer objects into MutableLiveData fields. Three paging pipelines build
 * explore, pocket and search lists of 10-item pages with header separators. They share the mutable
 * favouriteAssetCodes set: each item is flagged favourite by looking up its watchlist asset code
 * there when its page is mapped.
 */
package com.pellator.Pluang.ui.watchlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.observable
import app.crypto.overview.ViewUtils
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.explore.ExploreAssetModel
import com.pellator.Pluang.ui.explore.exploreListing.paginate.ExplorePagingSource
import com.pellator.Pluang.ui.explore.exploreListing.paginate.ExplorePocketPagingSource
import com.pellator.Pluang.ui.explore.exploreListing.paginate.SearchPagingSource
import com.pellator.Pluang.ui.explore.helpers.ExplorePocketAssetModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.explore.ExploreTilesResponse
import com.pellator.domain.model.explore.PocketItem
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsTickerRequest
import com.pellator.domain.model.synoRio.feed.TickerPriceItem
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo
import com.pellator.domain.model.synoRio.watchlistHome.CustomOrderWatchlistRequest
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistResponse
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistGroupRequest
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.model.watchlist.WatchlistSuccessResponse
import com.pellator.domain.usecases.SocketUseCase
import com.pellator.domain.usecases.explore.GetExploreUseCase
import com.pellator.domain.usecases.synoRio.GetSynoRioDataUseCase
import com.pellator.domain.usecases.watchlist.GetWatchlistUseCase
import io.reactivex.Observable
import io.reactivex.observers.DisposableSingleObserver
import kotlinx.coroutines.flow.collectLatest

/**
 * getExploreUseCase is public because the companion's getPocketList reads it through the view
 * model instance it is given.
 */
class WatchlistViewModel constructor(
    getWatchlistUseCase: GetWatchlistUseCase,
    val getExploreUseCase: GetExploreUseCase,
    private val getSynoRioDataUseCase: GetSynoRioDataUseCase,
    private val socketUseCase: SocketUseCase
) : BaseViewModel<Any>() {
    /**
     * The constructor argument is non-null, but it is kept in a nullable property, so every call
     * below goes through a safe call.
     */
    private val getWatchlistUseCase: GetWatchlistUseCase? = getWatchlistUseCase

    companion object {

        /**
         * Builds the pocket list for the given view model: a Pager of 10-item pages from
         * ExplorePocketPagingSource, cached in that view model's scope so later subscribers reuse
         * loaded pages instead of restarting the source.
         */
        fun getPocketList(watchlistViewModel: WatchlistViewModel): Observable<PagingData<ExplorePocketAssetModel>> {

            val newResult: Observable<PagingData<PocketItem>> =
                Pager(
                    config = PagingConfig(pageSize = 10, enablePlaceholders = true),
                    pagingSourceFactory = { ExplorePocketPagingSource(watchlistViewModel.getExploreUseCase, null, null, null, null, "WATCHLIST") }
                ).observable
                    .cachedIn(watchlistViewModel.viewModelScope)

            // The mapping runs after cachedIn, so it is applied separately for each subscriber to
            // each PagingData emission.
            return newResult
                .map { pagingData ->
                    pagingData.map { pocketItem ->
                        val favourite = watchlistViewModel.favouriteAssetCodes.contains(pocketItem.tileInfo?.watchlistAssetCode)
                        // The flag is written onto the PocketItem object itself before it is
                        // wrapped.
                        pocketItem.favourite = favourite
                        ExplorePocketAssetModel.AssetResponse(pocketItem)
                    }
                }
                .map { withPocketSeparators(it) }
        }

        /**
         * Inserts a subcategory header before the first item if it has a subcategory, and before
         * any item whose subcategory differs from the item above; nothing follows the last item.
         * Example: subcategories A, A, B give header A, A, A, header B, B.
         */
        fun withSearchSeparators(pagingData: PagingData<ExploreAssetModel.AssetResponse>): PagingData<ExploreAssetModel> {
            return pagingData.insertSeparators { before: ExploreAssetModel.AssetResponse?, after: ExploreAssetModel.AssetResponse? ->
                if (after == null) {
                    // We're at the end of the list
                    null
                } else if (before == null && after.subAssetItem.assetSubcategory != null) {
                    // We're at the beginning of the list
                    ExploreAssetModel.AssetSeparator(after.subAssetItem.assetSubcategory.toString(), null, false, false, null)
                } else if (!before?.subAssetItem?.assetSubcategory.equals(after.subAssetItem.assetSubcategory)) {
                    // Separator between two assets of different category
                    ExploreAssetModel.AssetSeparator(after.subAssetItem.assetSubcategory.toString(), null, false, false, null)
                } else {
                    // No separator
                    null
                }
            }
        }

        /**
         * Like withSearchSeparators, but a header always opens the list, carrying the first item's
         * logo and its subcategory as title, or a null title when it has none; headers between
         * subcategories carry no logo.
         */
        fun withAssetSeparators(pagingData: PagingData<ExploreAssetModel.AssetResponse>): PagingData<ExploreAssetModel> {
            return pagingData.insertSeparators { before: ExploreAssetModel.AssetResponse?, after: ExploreAssetModel.AssetResponse? ->
                if (after == null) {
                    // We're at the end of the list
                    null
                } else if (before == null) {
                    // We're at the beginning of the list
                    if (after.subAssetItem.assetSubcategory != null) {
                        ExploreAssetModel.AssetSeparator(after.subAssetItem.assetSubcategory.toString(), after.subAssetItem.logo, false, false, null)
                    } else ExploreAssetModel.AssetSeparator(null, after.subAssetItem.logo, false, false, null)
                } else if (!before.subAssetItem.assetSubcategory.equals(after.subAssetItem.assetSubcategory)) {
                    // Separator between two assets of different category
                    ExploreAssetModel.AssetSeparator(after.subAssetItem.assetSubcategory.toString(), null, false, false, null)
                } else {
                    // No separator
                    null
                }
            }
        }

        /**
         * Inserts a header named by the pocket item's assetCategory before each item whose
         * category differs from the item above, including the first item when it has a category;
         * nothing follows the last item.
         */
        fun withPocketSeparators(pagingData: PagingData<ExplorePocketAssetModel.AssetResponse>): PagingData<ExplorePocketAssetModel> {
            return pagingData.insertSeparators { before: ExplorePocketAssetModel.AssetResponse?, after: ExplorePocketAssetModel.AssetResponse? ->
                if (before == null) {
                    ExplorePocketAssetModel.AssetSeparator(null, "null", "", false)
                }

                if (after == null) {
                    // We're at the end of the list
                    null
                } else if (!before?.pocketItem?.assetCategory.equals(after.pocketItem?.assetCategory)) {
                    // Separator between two assets of different category
                    ExplorePocketAssetModel.AssetSeparator(null, after.pocketItem?.assetCategory.toString(), "", false)
                } else {
                    // No separator
                    null
                }
            }
        }
    }

    // region Group
    val watchlistGroupState = ViewUtils.createUninitialisedState<CustomWatchlistAll>()

    /**
     * Suspends until the use-case flow completes, writing each emitted state to
     * watchlistGroupState; it must be called from a coroutine, as must the other suspend methods
     * below.
     */
    suspend fun getWatchlistGroup() {
        getWatchlistUseCase?.getCustomWatchlistList(null)?.collectLatest { watchlistGroupState.value = it }
    }

    val createWatchlistState = ViewUtils.createUninitialisedState<CustomWatchlistData>()

    /**
     * Each emission replaces createWatchlistState, so the state ends holding the flow's last
     * emission.
     */
    suspend fun createWatchlist(request: WatchlistGroupRequest) {
        getWatchlistUseCase?.createWatchlist(request)?.collectLatest { createWatchlistState.value = it }
    }

    val createWatchlistWithAssetState = ViewUtils.createUninitialisedState<CustomWatchlistData>()

    /**
     * The asset id is sent as a string, and the outcome lands in its own state, apart from plain
     * creation.
     */
    suspend fun createWatchlistWithAsset(assetId: Int, request: WatchlistGroupRequest) {
        getWatchlistUseCase?.createWatchlistWithAsset(assetId.toString(), request)?.collectLatest { createWatchlistWithAssetState.value = it }
    }

    val customWatchlistTilesState = ViewUtils.createUninitialisedState<PredefinedWatchlistResponse>()

    suspend fun getCustomWatchlistTiles(groupId: Int) {
        getWatchlistUseCase?.getCustomWatchlistTiles(groupId)?.collectLatest { customWatchlistTilesState.value = it }
    }

    val tickerPrices = MutableLiveData<UIState<Map<String?, TickerPriceItem>>>()

    /**
     * Requests prices only for entries of type "asset", using their assetInfo ids with nulls and
     * repeats dropped; a null or empty list still sends a request with an empty set. Example:
     * asset 5, asset 5, pocket 7 and an asset without an id give {5}.
     */
    fun fetchTickerPrices(assetInfoList: List<AssetInfo>?) {
        val uniqueAssetCodes = assetInfoList?.takeIf { it.isNotEmpty() }
            ?.mapNotNull {
                if (it.type == "asset") it.assetInfo?.id else null
            }
            ?.toHashSet() ?: hashSetOf()

        val observableMap = SynoRioFeedNewsTickerRequest(uniqueAssetCodes)

        getSynoRioDataUseCase.execute(
            getSynoRioDataUseCase.buildSingle(
                getSynoRioDataUseCase.synoRioRepository.getSynoRioAssetPrice(observableMap)
            ), object : DisposableSingleObserver<Map<String?, TickerPriceItem>>() {
                // Both callbacks set tickerPrices directly, which LiveData allows only on the main
                // thread, so the use case must deliver its result there.
                override fun onSuccess(tickerPrices: Map<String?, TickerPriceItem>) {
                    this@WatchlistViewModel.tickerPrices.value = UIState.Success(tickerPrices)
                }

                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, this@WatchlistViewModel.tickerPrices)
                }
            }
        )
    }

    val customWatchlistOrderState = ViewUtils.createUninitialisedState<SuccessResponse>()

    suspend fun customWatchlistOrder(requestBody: CustomOrderWatchlistRequest) {
        getWatchlistUseCase?.customWatchlistOrder(requestBody)?.collectLatest { customWatchlistOrderState.value = it }
    }

    val deleteWatchlistState = ViewUtils.createUninitialisedState<WatchlistSuccessResponse>()

    suspend fun deleteWatchlist(id: Int) {
        getWatchlistUseCase?.deleteWatchlist(id)?.collectLatest { deleteWatchlistState.value = it }
    }

    /**
     * A pocket asset picked or dropped in the add list: the picks stay on this screen until Done
     * sends them, so the answer comes at once with the asset's id.
     */
    fun addToFav(item: PocketItem, onFavUnfavResp: (Long, Map<String, Any>) -> Unit) =
        onFavUnfavResp((item.tileInfo?.assetId ?: 0).toLong(), emptyMap())

    /**
     * Echoes the id back at once with an empty map and no request, using 0 when the id is null, as
     * addToFav does.
     */
    fun unFav(assetId: Long?, onFavUnfavResp: (Long, Map<String, Any>) -> Unit) =
        onFavUnfavResp((assetId ?: 0).toLong(), emptyMap())

    /** Set by the screen when it was opened to create a watchlist; whether editing may be left now. */
    var createWatchlist = false
    var canExitEditGroup = true

    val isCreatingGroup = MutableLiveData<Boolean>()
    val isLoadingGroups = MutableLiveData<Boolean>()

    /**
     * Pages the assets of one category, passing the category, the query and the sort key
     * "market_cap_desc" to ExplorePagingSource. Pages are cached in viewModelScope, then mapped
     * and given headers per subscriber. Each call builds a new Pager, so loaded pages are shared
     * only among subscribers of the same returned Observable.
     */
    fun getAssetsByCategory(assetCategory: String, query: String?): Observable<PagingData<ExploreAssetModel>> {
        var newResult: Observable<PagingData<SubAssetItem>> =
            Pager(
                config = PagingConfig(pageSize = 10, enablePlaceholders = true),
                pagingSourceFactory = { ExplorePagingSource(getExploreUseCase, assetCategory, null, "market_cap_desc", null, null, query, null) }
            ).observable
                .cachedIn(viewModelScope)
        return newResult
            .map { pagingData ->
                pagingData.map { subAssetItem ->
                    val favourite = favouriteAssetCodes.contains(subAssetItem.info?.watchlistAssetCode)
                    subAssetItem.favourite = favourite
                    ExploreAssetModel.AssetResponse(subAssetItem)
                }
            }
            .map { withAssetSeparators(it) }
    }
    // endregion

    // region TILE ASSETs
    /** The asset categories (tabs) of the add-asset screen named by screen. */
    fun getAssetCategory(screen: String) {
        // Reports through AssetCategoryObserver, which holds this view model: data goes to
        // exploreTilesData and errors go to exploreTilesError.
        getExploreUseCase.executeSingle(
            getExploreUseCase.buildSingle(getExploreUseCase.exploreRepository.getAssetCategory(screen)),
            AssetCategoryObserver(this)
        )
    }

    /**
     * Each call creates a fresh Pager and cache, so pages are shared only by subscribers of one
     * returned Observable.
     */
    fun getPocketAssets() = getPocketList(this)

    /**
     * This field is filled with postValue, so it may be set from a background thread. Errors are
     * set with setValue and carry a tag naming the failed request.
     */
    val exploreTilesData = MutableLiveData<ExploreTilesResponse>()
    val exploreTilesError = MutableLiveData<Pair<String, ErrorModel>>()
    // endregion

    // region WATCHLIST----LIVE SOCKET
    val socketResponse = MutableLiveData<UIState<SocketResponse>>()

    var isSocketBusy = false
    var isWatchlistUpdated = false

    val socketData = MutableLiveData<SocketDataResponse>()
    val socketError = MutableLiveData<Throwable>()

    /** Connects the price socket; the connected state arrives on socketResponse. */
    fun connectSocket() {
        socketUseCase.executeSingle(socketUseCase.getSocketSingle(), ConnectSocketObserver(this))
    }

    /** Subscribes to the price events; each update arrives on socketData. */
    fun receiveSocketData(events: ArrayList<String>) {
        // Events reach socketData through postValue, so if several arrive before the main thread
        // runs, observers see only the latest. An error ends the subscription and goes to
        // socketError.
        socketUseCase.executeFlowable(socketUseCase.getSocketFlowable(events), ReceiveSocketDataSubscriber(this))
    }

    /**
     * Passes the event list straight to the use case without touching this view model's state.
     */
    fun sendSocketList(events: ArrayList<String>) {
        socketUseCase.sendSocketList(events)
    }

    // endregion

    // region SEARCH ASSETs
    fun getSearchedAsset2(searchQuery: String): Observable<PagingData<ExploreAssetModel>> {
        // Uses the same mapping as getAssetsByCategory but without cachedIn, so loaded pages are
        // not kept in viewModelScope for later subscribers. Headers follow withSearchSeparators.
        val newResult: Observable<PagingData<SubAssetItem>> =
            Pager(
                config = PagingConfig(pageSize = 10, enablePlaceholders = true),
                pagingSourceFactory = { SearchPagingSource(getExploreUseCase, searchQuery, null) }
            ).observable
        return newResult
            .map { pagingData ->
                pagingData.map { subAssetItem ->
                    val favourite = favouriteAssetCodes.contains(subAssetItem.info?.watchlistAssetCode)
                    subAssetItem.favourite = favourite
                    ExploreAssetModel.AssetResponse(subAssetItem)
                }
            }
            .map { withSearchSeparators(it) }
    }
    // endregion

    val favouriteAssetCodes = linkedSetOf<String>()
}

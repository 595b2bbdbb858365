/*
 * Drives the explore and search screens. Each fetch method builds a request from a use case's
 * repository and runs it with executeSingle. The result lands in that method's own
 * MutableLiveData, usually as loading first through CommonHelpers, then success or error. Paged
 * lists (assets, search results, pocket items) come from Paging 3 Pagers exposed as RxJava
 * Observables: raw items are wrapped into AssetResponse models, then header or banner separators
 * are slotted between them. Live prices arrive through a socket Flowable into socketData, with its
 * errors in errors. Several LiveData fields are handed to paging sources, observers and the
 * separator generator, which read or write them directly.
 */
package com.pellator.Pluang.ui.explore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.domain.model.explore.SearchHistoryRequest
import com.pellator.domain.model.explore.SubmitSearchSuggestionRequest
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.observable
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.explore.exploreListing.paginate.ExplorePagingSource
import com.pellator.Pluang.ui.explore.exploreListing.paginate.ExplorePocketPagingSource
import com.pellator.Pluang.ui.explore.helpers.ExplorePocketAssetModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.StringDataResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import com.pellator.domain.model.explore.BucketDetails
import com.pellator.domain.model.explore.ExploreBucketCategoryResponse
import com.pellator.domain.model.explore.ExploreDiscoverResponse
import com.pellator.domain.model.explore.ExploreTilesResponse
import com.pellator.domain.model.explore.PocketBanner
import com.pellator.domain.model.explore.PocketCategoryItem
import com.pellator.domain.model.explore.PocketItem
import com.pellator.domain.model.explore.SearchHistoryResponse
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.synoRio.feed.MasterExploreTopMoversResponse
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsItem
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsResponse
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import com.pellator.domain.usecases.SocketUseCase
import com.pellator.domain.usecases.explore.GetExploreUseCase
import com.pellator.domain.usecases.synoRio.GetSynoRioDataUseCase
import com.pellator.domain.usecases.wallet.usd.LeverageWalletUseCase
import com.pellator.domain.usecases.watchlist.GetWatchlistUseCase
import io.reactivex.Observable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subscribers.DisposableSubscriber

/**
 * getExploreUseCase is public and SearchedAssetSourceFactory reads it from here;
 * getWatchlistUseCase is only a constructor parameter and is not kept as a property.
 */
class ExploreViewModel constructor(
    val socketUseCase: SocketUseCase,
    val getExploreUseCase: GetExploreUseCase,
    val getSynoRioDataUseCase: GetSynoRioDataUseCase,
    val getLeverageWalletUseCase: LeverageWalletUseCase,
    getWatchlistUseCase: GetWatchlistUseCase
) : BaseViewModel<Any>() {
    /**
     * Written by AssetTabsObserver; getAssetTabs sets no loading state first, so observers see
     * only the final success or error.
     */
    val tilesState: MutableLiveData<UIState<ExploreTilesResponse>> = MutableLiveData()
    val socketState: MutableLiveData<UIState<SocketResponse>> = MutableLiveData()
    /**
     * Updated with postValue from subscribeSocketData, which works from any thread; it keeps the
     * last update after the stream completes.
     */
    val socketData: MutableLiveData<SocketDataResponse> = MutableLiveData()
    /**
     * Holds errors from the socket price stream only; one-shot requests put their errors into
     * their own UIState instead.
     */
    val errors: MutableLiveData<Throwable> = MutableLiveData()
    val searchHistoryState: MutableLiveData<UIState<SearchHistoryResponse>> = MutableLiveData()
    val searchQuery: MutableLiveData<String> = MutableLiveData()
    val discoverState: MutableLiveData<UIState<ExploreDiscoverResponse>> = MutableLiveData()
    val bucketCategoryState: MutableLiveData<UIState<ExploreBucketCategoryResponse>> = MutableLiveData()
    val topMoversState: MutableLiveData<UIState<MasterExploreTopMoversResponse>> = MutableLiveData()
    val newsState: MutableLiveData<UIState<MutableList<SynoRioFeedNewsItem>>> = MutableLiveData()
    /**
     * Handed to ExplorePagingSource in loadAssets; no method in this class writes it.
     */
    val bucketDetailsState: MutableLiveData<Triple<BucketDetails?, String?, Triple<Int, Boolean, String?>>> = MutableLiveData()
    val searchState: MutableLiveData<UIState<StringDataResponse>> = MutableLiveData()
    /**
     * Both banners and pocketItemsState are handed to ExplorePocketPagingSource;
     * PocketSeparatorGenerator reads the banner values when it builds headers and the closing
     * banner.
     */
    val pocketTopBanner: MutableLiveData<PocketBanner?> = MutableLiveData()
    val pocketBottomBanner: MutableLiveData<PocketBanner?> = MutableLiveData()
    val pocketItemsState: MutableLiveData<UIState<List<PocketCategoryItem>>> = MutableLiveData()
    val leverageOnboardingState: MutableLiveData<UIState<LeverageOnboardingPages>> = MutableLiveData()

    /**
     * Fetches the SocketResponse once into socketState, with no loading state beforehand.
     */
    fun fetchSocketResponse() {
        socketUseCase.executeSingle(socketUseCase.getSocketSingle(), object :
                DisposableSingleObserver<SocketResponse>() {
                override fun onSuccess(response: SocketResponse) {
                    socketState.value = UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    CommonHelpers.setError(e, socketState)
                }
            })
    }

    /**
     * Returns the asset list for the chosen category, sub category and search text in pages of 10,
     * run through mapAssetItems then assetSeparators, so rows arrive as AssetResponse items with
     * AssetSeparator headers.
     */
    fun loadAssets(assetCategory: String?, autoSelectedCategory: String?, exploreCategory: String?, searchQuery: String?, subCategory: String?): Observable<PagingData<ExploreAssetModel>> {
        // cachedIn, applied before the maps, keeps loaded pages alive for viewModelScope so a new
        // subscriber gets them without a reload.
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = true)) {
            // The Pager calls this block for every new generation, because an invalidated paging
            // source cannot be reused. autoSelectedCategory is passed as categoryToHit, and
            // exploreCategory as the source's autoSelectedCategory.
            ExplorePagingSource(
                exploreUseCase = getExploreUseCase,
                clickableCategory = assetCategory,
                subCategory = subCategory,
                categoryToHit = autoSelectedCategory,
                autoSelectedCategory = exploreCategory,
                searchQuery = searchQuery,
                logo = null,
                bucketDetailsState = bucketDetailsState
            )
        }.observable.cachedIn(viewModelScope)
            .map(mapAssetItems())
            .map(assetSeparators())
    }

    /** The explore tabs: one per asset category the explore screen lists. */
    fun getAssetTabs() {
        // Asks for the categories under the fixed key "EXPLORE"; AssetTabsObserver writes the
        // result or error into tilesState.
        getExploreUseCase.executeSingle(
            getExploreUseCase.buildSingle(getExploreUseCase.exploreRepository.getAssetCategory("EXPLORE")),
            AssetTabsObserver(this)
        )
    }

    /** Records a searched asset the user opened, for the recent searches. */
    fun submitSearchHistoryRequest(request: SearchHistoryRequest) {
        // The !! throws a NullPointerException if the repository returns null.
        // SearchHistorySubmitObserver ignores the reply and sets no state.
        getExploreUseCase.executeSingle(
            getExploreUseCase.buildSingle(getExploreUseCase.exploreRepository.setSearchHistoryRequest(request)!!),
            SearchHistorySubmitObserver()
        )
    }

    /** Assets matching the search text, in pages, with a header where the sub category changes. */
    fun getSearchedAsset(query: String): Observable<PagingData<ExploreAssetModel>> {
        // SearchedAssetSourceFactory builds a fresh SearchPagingSource for this query on each
        // generation; the query is fixed per call, so new search text needs a new call and a new
        // stream.
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = true), pagingSourceFactory = SearchedAssetSourceFactory(this, query))
            .observable.cachedIn(viewModelScope)
            .map(mapSearchedAssets())
            .map(searchedAssetSeparators())
    }

    /**
     * Passes the subscription ids straight to socketUseCase; nothing is stored here.
     */
    fun sendSocketList(subscriptionIds: ArrayList<String>) {
        socketUseCase.sendSocketList(subscriptionIds)
    }

    /**
     * Loads the leverage onboarding pages into leverageOnboardingState, with no loading state set
     * first.
     */
    fun getLeverageOnboardingData() {
        getLeverageWalletUseCase.executeSingle(
            getLeverageWalletUseCase.buildSingle(getLeverageWalletUseCase.walletRepository.getLeverageOnboardingPages()),
            object : DisposableSingleObserver<LeverageOnboardingPages>() {
                override fun onSuccess(response: LeverageOnboardingPages) {
                    leverageOnboardingState.value = UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    CommonHelpers.setError(e, leverageOnboardingState)
                }
            }
        )
    }

    /**
     * Skips the request only when bucketCategory is exactly "discover". The check is
     * case-sensitive, so "Discover" still sends a request, and so does null, since null does not
     * equal "discover".
     */
    fun getBucketCategory(bucketCategory: String?, timeFrame: String?, isLeverageEnabled: Boolean, isGlobalEquity: Boolean) {
        if (!bucketCategory.equals("discover", ignoreCase = false)) {
            // True only for "global_equity" with isGlobalEquity set; any other category gives
            // false even when isGlobalEquity is true.
            val leverageTick = bucketCategory == "global_equity" && isGlobalEquity
            // Loading is published before the request, so the screen can show progress until
            // success or error replaces it.
            CommonHelpers.setLoading(bucketCategoryState)
            val observable = getExploreUseCase.buildSingle(getExploreUseCase.exploreRepository.getExploreBucketCategory(bucketCategory, isLeverageEnabled, timeFrame, leverageTick))
            getExploreUseCase.executeSingle(observable, object :
                    DisposableSingleObserver<ExploreBucketCategoryResponse>() {
                    override fun onSuccess(response: ExploreBucketCategoryResponse) {
                        bucketCategoryState.value = UIState.Success(response)
                    }

                    override fun onError(e: Throwable) {
                        CommonHelpers.setError(e, bucketCategoryState)
                    }
                })
        }
    }

    /**
     * Runs the same loading, success and error cycle as getBucketCategory, into topMoversState;
     * both arguments are passed through unchecked.
     */
    fun getTopMovers(homeBucketCategory: String?, homeBucketTimeFrame: String?) {
        CommonHelpers.setLoading(topMoversState)
        val observable = getExploreUseCase.buildSingle(getExploreUseCase.exploreRepository.getExploreTopMovers(homeBucketCategory, homeBucketTimeFrame))
        getExploreUseCase.executeSingle(observable, object :
                DisposableSingleObserver<MasterExploreTopMoversResponse>() {
                override fun onSuccess(synoRioTopMoversResponse: MasterExploreTopMoversResponse) {
                    topMoversState.value = UIState.Success(synoRioTopMoversResponse)
                }

                override fun onError(e: Throwable) {
                    CommonHelpers.setError(e, topMoversState)
                }
            })
    }

    /**
     * Returns pocket assets for one pocket title in pages of 10. The paging source gets the banner
     * and item LiveData and the fixed search event "EXPLORE".
     */
    fun getPocketList2(pocketTitle: String?): Observable<PagingData<ExplorePocketAssetModel>> {
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = true)) {
            ExplorePocketPagingSource(
                exploreUseCase = getExploreUseCase,
                clickableCategory = pocketTitle,
                pocketTopBanner = pocketTopBanner,
                pocketBottomBanner = pocketBottomBanner,
                pocketItemsState = pocketItemsState,
                searchEvent = "EXPLORE"
            )
        }.observable.cachedIn(viewModelScope)
            .map(mapPocketItems())
            .map { pagingData ->
                val separatorGenerator = PocketSeparatorGenerator(this@ExploreViewModel)
                // A new PocketSeparatorGenerator is made for each PagingData emission; it reads
                // the banner LiveData values at the moment each separator is built, not when the
                // stream starts.
                pagingData.insertSeparators { previousItem: ExplorePocketAssetModel.AssetResponse?, currentItem: ExplorePocketAssetModel.AssetResponse? ->
                    separatorGenerator(previousItem, currentItem)
                }
            }
    }

    /** The discover sections: asset groups with their market sentiment, over the time frame. */
    fun getDiscover(timeFrame: String?) {
        // Sets loading first; then the response of the repository's getSearchSuggestions call for
        // the time frame lands in discoverState.
        CommonHelpers.setLoading(discoverState)
        val observable = getExploreUseCase.buildSingle(getExploreUseCase.exploreRepository.getSearchSuggestions(timeFrame))
        getExploreUseCase.executeSingle(observable, object :
                DisposableSingleObserver<ExploreDiscoverResponse>() {
                override fun onSuccess(response: ExploreDiscoverResponse) {
                    discoverState.value = UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    CommonHelpers.setError(e, discoverState)
                }
            })
    }

    /** The news shown under discover: the feed's news items. */
    fun getExploreNews() {
        CommonHelpers.setLoading(newsState)
        // Posts an empty event map. A null feeds list becomes an empty one, so success always
        // carries a list, possibly with no items.
        val observable = getSynoRioDataUseCase.buildSingle(getSynoRioDataUseCase.synoRioRepository.postSynoRioEvent(HashMap()))
        getSynoRioDataUseCase.executeSingle(observable, object :
                DisposableSingleObserver<SynoRioFeedNewsResponse>() {
                override fun onSuccess(response: SynoRioFeedNewsResponse) {
                    newsState.value = UIState.Success(response.feeds.orEmpty().toMutableList())
                }

                override fun onError(e: Throwable) {
                    CommonHelpers.setError(e, newsState)
                }
            })
    }

    /** Asks for an asset the search did not find to be listed. */
    fun submitSearchRequest(request: SubmitSearchSuggestionRequest) {
        // searchState goes to loading, then holds the returned StringDataResponse or the error.
        CommonHelpers.setLoading(searchState)
        val observable = getExploreUseCase.buildSingle(getExploreUseCase.exploreRepository.submitSearchSuggestion(request))
        getExploreUseCase.executeSingle(observable, object :
                DisposableSingleObserver<StringDataResponse>() {
                override fun onSuccess(response: StringDataResponse) {
                    searchState.value = UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    CommonHelpers.setError(e, searchState)
                }
            })
    }

    fun getSearchHistory() {
        // Loads the recent searches into searchHistoryState with the usual loading, success and
        // error sequence.
        CommonHelpers.setLoading(searchHistoryState)
        val observable = getExploreUseCase.buildSingle(getExploreUseCase.exploreRepository.getSearchHistory())
        getExploreUseCase.executeSingle(observable, object :
                DisposableSingleObserver<SearchHistoryResponse>() {
                override fun onSuccess(response: SearchHistoryResponse) {
                    searchHistoryState.value = UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    CommonHelpers.setError(e, searchHistoryState)
                }
            })
    }

    /**
     * Streams socket updates for the listed ids into socketData, and stream errors into errors.
     */
    fun subscribeSocketData(list: ArrayList<String>) {
        socketUseCase.executeFlowable(socketUseCase.getSocketFlowable(list), object :
                DisposableSubscriber<SocketDataResponse>() {
                override fun onStart() {
                    // Requests Long.MAX_VALUE, meaning unbounded demand, so the Flowable may emit
                    // every update as it comes.
                    request(Long.MAX_VALUE)
                }
                override fun onNext(data: SocketDataResponse) {
                    this@ExploreViewModel.socketData.postValue(data)
                }

                override fun onError(t: Throwable) {
                    errors.postValue(t)
                }

                // Completion leaves socketData at its last value; nothing is reset.
                override fun onComplete() {
                }
            })
    }

    /**
     * These functions use no view model state, so they can be called without an instance.
     */
    companion object {
        // Inserts a header whenever the sub category changes between consecutive search results.
        fun searchedAssetSeparators(): (PagingData<ExploreAssetModel.AssetResponse>) -> PagingData<ExploreAssetModel> {
            return {
                it.insertSeparators { previousItem: ExploreAssetModel.AssetResponse?, currentItem: ExploreAssetModel.AssetResponse? ->
                    if (currentItem == null) return@insertSeparators null
                    val currentSubAsset: SubAssetItem = currentItem.subAssetItem
                    // A header goes before the first row only when that row has a sub category.
                    // For example, rows "Stocks", "Stocks", "ETF" yield a "Stocks" header first,
                    // nothing between the two, then an "ETF" header.
                    if (previousItem == null && currentSubAsset.assetSubcategory != null) {
                        ExploreAssetModel.AssetSeparator(currentSubAsset.assetSubcategory.toString(), null, false, false, null)
                    } else if (previousItem != null) {
                        val previousSubAsset: SubAssetItem? = previousItem.subAssetItem
                        // The comparison is case-sensitive, and two null sub categories count as
                        // equal, so no header goes between them.
                        if (previousSubAsset?.assetSubcategory.equals(currentSubAsset.assetSubcategory, ignoreCase = false)) {
                            null
                        } else ExploreAssetModel.AssetSeparator(currentSubAsset.assetSubcategory.toString(), null, false,
                                false, null)
                    } else null
                }
            }
        }

        /**
         * Wraps each SubAssetItem in AssetResponse so the separator step works on one model type.
         */
        fun mapSearchedAssets(): (PagingData<SubAssetItem>) -> PagingData<ExploreAssetModel.AssetResponse> {
            return {
                it.map {
                    ExploreAssetModel.AssetResponse(it)
                }
            }
        }

        /**
         * Wraps pocket items the same way, producing the AssetResponse type that
         * PocketSeparatorGenerator takes.
         */
        fun mapPocketItems(): (PagingData<PocketItem>) -> PagingData<ExplorePocketAssetModel.AssetResponse> {
            return {
                it.map {
                    ExplorePocketAssetModel.AssetResponse(it)
                }
            }
        }

        // The first item gets a full header; later sub category changes get a plain one.
        fun assetSeparators(): (PagingData<ExploreAssetModel.AssetResponse>) -> PagingData<ExploreAssetModel> {
            return {
                it.insertSeparators { previousItem: ExploreAssetModel.AssetResponse?, currentItem: ExploreAssetModel.AssetResponse? ->
                    if (currentItem == null) return@insertSeparators null
                    val currentSubAsset = currentItem.subAssetItem
                    if (previousItem == null) {
                        if (currentSubAsset.assetSubcategory != null) ExploreAssetModel.AssetSeparator(currentSubAsset.assetSubcategory.toString(), currentSubAsset.logo, currentSubAsset.showFilter, currentSubAsset.showOnboarding, currentSubAsset.valueTitle)
                        else ExploreAssetModel.AssetSeparator(currentSubAsset.assetSubcategory.toString(), currentSubAsset.logo, currentSubAsset.showFilter, currentSubAsset.showOnboarding, currentSubAsset.valueTitle)
                    } else {
                        val previousSubAsset: SubAssetItem? = previousItem.subAssetItem
                        // Later headers appear only on a case-sensitive change of sub category,
                        // and carry just the title, with no logo and both flags false.
                        if (previousSubAsset?.assetSubcategory.equals(currentSubAsset.assetSubcategory, ignoreCase = false)) {
                            null
                        } else ExploreAssetModel.AssetSeparator(currentSubAsset.assetSubcategory.toString(), null, false,
                            false, null)
                    }
                }
            }
        }

        /**
         * Wraps items the same way as mapSearchedAssets; loadAssets uses it.
         */
        fun mapAssetItems(): (PagingData<SubAssetItem>) -> PagingData<ExploreAssetModel.AssetResponse> {
            return {
                it.map {
                    ExploreAssetModel.AssetResponse(it)
                }
            }
        }
    }
}

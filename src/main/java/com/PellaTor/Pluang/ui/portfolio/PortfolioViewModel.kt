/*
 * Backs the portfolio screen with LiveData states. Each request method marks its state loading,
 * runs a Single through a use case, and lets an observer publish UIState.Success or pass the error
 * to CommonHelpers.setError. The graph goes local first: if the first point of the stored history
 * is not on the day DateHelper gives for one day ago, that history is kept in cachedGraph and
 * topped up by a fetch from that date. Paged asset lists come from PortfolioPagingSource and get
 * their rows and separators in observeAssets, while publishHoldings flattens a holdings response
 * into rows.
 */
package com.pellator.Pluang.ui.portfolio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.pellator.Pluang.utils.CommonHelpers
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.observable
import androidx.room.EmptyResultSetException
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.crypto.CryptoFullScreenAnnouncementResponse
import com.pellator.domain.model.synoRio.synoRioTiles.AssetCategoryData
import com.pellator.domain.model.synoRio.synoRioTiles.SeeAll
import com.pellator.domain.model.portfolio.PortfolioAssetModel
import com.pellator.domain.model.portfolio.PortfolioGraphResponse
import com.pellator.domain.model.portfolio.PortfolioHoldingsResponse
import com.pellator.domain.model.portfolio.PortfolioHoldingsUiData
import com.pellator.domain.model.portfolio.PortfolioPNLResponse
import com.pellator.domain.model.portfolio.PortfolioSpreadData
import com.pellator.domain.model.portfolio.PortfolioSummaryResponse
import com.pellator.domain.usecases.LocalDatabaseUseCase
import com.pellator.domain.usecases.assets.crypto.GetCryptoHomeDataUseCase
import com.pellator.domain.usecases.portfolio.GetPortfolioSummaryUseCase
import com.pellator.domain.utils.DateHelper
import io.reactivex.Observable
import io.reactivex.observers.DisposableSingleObserver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PortfolioViewModel(
    private val getPortfolioSummaryUseCase: GetPortfolioSummaryUseCase,
    private val getLocalDatabaseUseCase: LocalDatabaseUseCase,
    private val getCryptoHomeDataUseCase: GetCryptoHomeDataUseCase
) : BaseViewModel<Any>() {

    val summaryState = MutableLiveData<UIState<PortfolioSummaryResponse>>()
    val holdingsState = MutableLiveData<UIState<PortfolioHoldingsUiData>>()
    val pocketHoldingsState = MutableLiveData<UIState<PortfolioHoldingsUiData>>()
    val graphState = MutableLiveData<UIState<PortfolioGraphResponse>>()
    val pnlState = MutableLiveData<UIState<Pair<PortfolioPNLResponse, String>>>()
    val announcementState = MutableLiveData<UIState<CryptoFullScreenAnnouncementResponse>>()
    val spreadData = MutableLiveData<List<PortfolioSpreadData>>()
    val headerTitle = MutableLiveData<String>()
    val itemCount = MutableLiveData<Int>()
    val bottomText = MutableLiveData<String>()
    val pocketHeaderTitle = MutableLiveData<String>()
    /**
     * Handed to every PortfolioPagingSource this class builds, as are spreadData, bottomText and
     * pocketHeaderTitle.
     */
    val seeAllData =MutableLiveData<List<SeeAll>>()
    var sortBy: String = "value_desc"
    var filterBy: String = "all"
    var category: String = "all"
    val isPortfolioEmpty = MutableLiveData<Boolean>()
    val isPocketEmpty = MutableLiveData<Boolean>()
    val isHoldingsLoading = MutableLiveData<Boolean>()
    val isPocketLoading = MutableLiveData<Boolean>()
    /**
     * Summary rows of the last publishHoldings call: the response's totalValueAndProfit, when
     * present, at index 0. It is published in the spreadList position.
     */
    private var summaryItems: ArrayList<Any>? = null
    /**
     * Flat rows of the last publishHoldings call. Both lists are reassigned, not cleared, on each
     * call, so lists already inside a published PortfolioHoldingsUiData stay unchanged.
     */
    private var listItems: ArrayList<Any>? = null
    /**
     * Holds the stored history while a dated graph fetch runs. That fetch appends its new points
     * here and publishes this object, so this must be set before fetchPortfolioGraph gets a date.
     */
    private val cachedGraph = MutableLiveData<PortfolioGraphResponse>()
    /** The four parts of the overview that the position coachmark waits for. */
    val positionFetched = MutableLiveData<Boolean>()
    val pnlDataFetched = MutableLiveData<Boolean>()
    val graphDataFetched = MutableLiveData<Boolean>()
    val allocationDataFetched = MutableLiveData<Boolean>()
    val isGraphLoaded = MutableLiveData<Boolean>()
    val isPnlLoaded = MutableLiveData<Boolean>()
    /** 1 opens an asset category's info, 2 switches a category's currency. */
    val navigateToPortfolio = MutableLiveData<Int>()
    var categoryName: String? = null
    var assetClass: String? = null

    /** Loads the overview: the summary and the position history (the stored one, brought up to date). */
    fun init() {
        fetchPortfolioSummary()
        // With false, the stored history is checked against the DateHelper day and topped up from
        // the network when stale. The summary request and the graph request can complete in either
        // order.
        getLocalPortfolioHistory(false)
    }

    fun setEmptyState(isEmpty: Boolean) {
        isPortfolioEmpty.value = isEmpty
    }

    /** The PnL chart for a time frame ("1W" ... "ALL"), published with that time frame. */
    fun getPortfolioPNLData(timeFrame: String) {
        CommonHelpers.setLoading(pnlState)
        // The time frame goes to the repository and also into the observer's currency slot, so the
        // published pair carries the time frame as its second value.
        getPortfolioSummaryUseCase.executeSingle(
            getPortfolioSummaryUseCase.applySchedulers(getPortfolioSummaryUseCase.walletRepository.getPortfolioPNLData(timeFrame)),
            PortfolioPnlObserver(this, timeFrame)
        )
    }

    /** The holdings of every category, sorted, in a currency. */
    fun getHoldingDataForAllAsset(sortBy: String, filterBy: String, currency: String) {
        CommonHelpers.setLoading(holdingsState)
        // Page 1 is requested. The observer publishes only when filterBy is "all" ignoring case,
        // so other filters put no result from this call on holdingsState.
        getPortfolioSummaryUseCase.executeSingle(
            getPortfolioSummaryUseCase.applySchedulers(getPortfolioSummaryUseCase.walletRepository.getHoldingsCategoryWise(sortBy, 1, filterBy, currency)),
            HoldingDataForAllAssetObserver(this, filterBy)
        )
    }

    /** The safety-label announcement of a crypto asset, to show before opening it. */
    fun getAdpStateAnnouncement(symbol: String) {
        CommonHelpers.setLoading(announcementState)
        getCryptoHomeDataUseCase.execute(
            getCryptoHomeDataUseCase.buildSingle(getCryptoHomeDataUseCase.cryptoRepository.getAdpStateAnnouncement(symbol)),
            AdpStateAnnouncementObserver(this)
        )
    }

    /** The pocket holdings of every category, in a currency. */
    fun getPocketDataForAllAsset(category: String, currency: String) {
        CommonHelpers.setLoading(pocketHoldingsState)
        // category serves as the repository filter and also as the observer's filterBy, so data is
        // published only when category is "all"; page 1 is requested.
        getPortfolioSummaryUseCase.executeSingle(
            getPortfolioSummaryUseCase.applySchedulers(getPortfolioSummaryUseCase.walletRepository.getPortfolioPocketResponse(category, currency, 1)),
            PocketDataForAllAssetObserver(this, category)
        )
    }

    fun fetchPortfolioSummary(){
        CommonHelpers.setLoading(summaryState)
        getPortfolioSummaryUseCase.executeSingle(
            getPortfolioSummaryUseCase.applySchedulers(getPortfolioSummaryUseCase.fetchWalletSummaryData()),
            object : DisposableSingleObserver<Any>() {
                override fun onSuccess(response: Any) {
                    // The as cast is unchecked: a response of any other type throws
                    // ClassCastException here and never reaches summaryState.
                    val portfolioSummaryResponse = response as PortfolioSummaryResponse
                    summaryState.value = UIState.Success(portfolioSummaryResponse)
                }

                override fun onError(e: Throwable) {
                    CommonHelpers.setError(e, summaryState)
                }
            }
        )
    }

    /**
     * Pages of one category's holdings, 10 per page. The factory lambda builds a fresh
     * PortfolioPagingSource each time Paging starts a new generation, passing false where the
     * pocket variant passes true.
     */
    fun getHoldingParticularAssetsList(filterBy: String, category: String, currency: String) : Observable<PagingData<PortfolioAssetModel>>{

        // A value of 0 makes observeAssets use the holding mapper and resolver; it is never
        // changed afterwards.
        var count=0
        val myPagingConfig = PagingConfig(
            pageSize = 10,
            enablePlaceholders = true
        )
       // cachedIn comes before observeAssets, so what is shared across subscribers is the raw
       // AssetCategoryData pages; the mapping and the separators run again in each subscription.
       return Pager(config = myPagingConfig){
                PortfolioPagingSource(
                    getPortfolioSummaryUseCase,
                    filterBy,
                    category,
                    currency,
                    spreadData,
                    bottomText,
                    pocketHeaderTitle,
                    false,
                    seeAllData
                )
            }.observable.cachedIn(viewModelScope).observeAssets(count,category,currency,this)
    }

    /**
     * Same pipeline as getHoldingParticularAssetsList, with true passed to PortfolioPagingSource
     * where that method passes false.
     */
    fun getPocketParticularAssetsList(filterBy: String, category: String, currency: String): Observable<PagingData<PortfolioAssetModel>>{

        // Any non-zero value selects the pocket mapper and resolver.
        var count=1

        val myPagingConfig = PagingConfig(
            pageSize = 10,
            enablePlaceholders = true
        )
        return Pager(config = myPagingConfig){
            PortfolioPagingSource(
                getPortfolioSummaryUseCase,
                filterBy,
                category,
                currency,
                spreadData,
                bottomText,
                pocketHeaderTitle,
                true,
                seeAllData
            )
        }.observable.cachedIn(viewModelScope).observeAssets(count,category,currency,this)
    }

    /**
     * A null date fetches the whole history; a date fetches only the points from that date, which
     * are then added to cachedGraph. This method never sets graphState to loading itself;
     * getLocalPortfolioHistory does that before calling it.
     */
    fun fetchPortfolioGraph(date:String?){
        getPortfolioSummaryUseCase.executeSingle(
            getPortfolioSummaryUseCase.applySchedulers(getPortfolioSummaryUseCase.fetchPortfolioGraph(date)),
            object : DisposableSingleObserver<Any>() {
                override fun onSuccess(response: Any) {
                    val portfolioGraphResponse = response as PortfolioGraphResponse
                    if (date==null){
                        // Only a non-empty history is trimmed and stored, but the response is
                        // published either way, even when empty.
                        if (!portfolioGraphResponse.portfolioHistory.isNullOrEmpty()){
                            removeTrailingZeroValue(portfolioGraphResponse)
                            insertPortfolioHistoryToLocalDB(portfolioGraphResponse)
                        }
                        graphState.value = UIState.Success(portfolioGraphResponse)
                    }else{
                        // Example: 30 stored points and 3 fetched ones ending in 0.0 leave 2 after
                        // trimming, so cachedGraph holds 32 points when published. Only the 2
                        // fetched points are stored, and if cachedGraph's history is null they are
                        // not added.
                        if (!portfolioGraphResponse.portfolioHistory.isNullOrEmpty()) {
                            removeTrailingZeroValue(portfolioGraphResponse)
                            insertPortfolioHistoryToLocalDB(portfolioGraphResponse)
                            portfolioGraphResponse.portfolioHistory?.forEach{
                                cachedGraph.value?.portfolioHistory?.add(it)
                            }
                            // The !! holds because getLocalPortfolioHistory sets cachedGraph just
                            // before it passes a date.
                            graphState.value = UIState.Success(cachedGraph.value!!)
                        }else{
                            // Nothing new arrived, so the stored history is republished. Passing
                            // true skips the freshness check; with false, stale history would
                            // request the same date again and repeat this branch without end.
                            getLocalPortfolioHistory(true)
                        }
                    }
                }
                override fun onError(e: Throwable) {
                    CommonHelpers.setError(e, graphState)
                }
            }
        )
    }

    /**
     * With historyFetch true, a non-empty stored history is published as it is; with false, the
     * day of its first point is first compared with DateHelper's day-ago date.
     */
    fun getLocalPortfolioHistory(historyFetch:Boolean){
        CommonHelpers.setLoading(graphState)
        getLocalDatabaseUseCase.executeSingle(
            getLocalDatabaseUseCase.getPortfolioHistoryData(),
            object : DisposableSingleObserver<Any>() {
                override fun onSuccess(response: Any) {
                    val portfolioHistoryResponse = response as PortfolioGraphResponse
                    // A null or empty stored history leads to a full fetch with a null date.
                    if (!portfolioHistoryResponse.portfolioHistory.isNullOrEmpty()){
                        if (historyFetch)
                            graphState.value = UIState.Success(portfolioHistoryResponse)
                        else{
                            val firstDate = portfolioHistoryResponse.portfolioHistory?.firstOrNull()?.date
                            // today is parsed from DateHelper.getDateDaysAgo(1); history whose
                            // first point falls on that day is published without a fetch.
                            val today = DateHelper.parseTimestamp(DateHelper.getDateDaysAgo(1))
                            val isSameDay = DateHelper.isSameDay(firstDate, today)
                            if (!isSameDay){
                                // The date is formatted as yyyy-MM-dd with Locale.US so the digits
                                // do not follow the device locale. A null first date still yields
                                // a non-null string, so fetchPortfolioGraph takes its dated
                                // branch.
                                val formattedFirstDate = if (firstDate != null) {
                                    val firstDateForApi = Date().apply { time = firstDate!!.time }
                                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                    simpleDateFormat.format(firstDateForApi)
                                } else {
                                    ""
                                }

                                // This must come before the fetch, whose dated branch appends to
                                // cachedGraph and publishes it.
                                cachedGraph.value = portfolioHistoryResponse
                                fetchPortfolioGraph(formattedFirstDate)
                            }else
                                graphState.value = UIState.Success(portfolioHistoryResponse)
                        }
                    }else
                        fetchPortfolioGraph(null)

                }

                override fun onError(e: Throwable) {
                    // Any read failure, EmptyResultSetException included, falls back to a full
                    // fetch; graphState keeps the loading value set above until that fetch
                    // answers.
                    fetchPortfolioGraph(null)
                    if(e is EmptyResultSetException){
                        e.localizedMessage
                    }else{
                        e.localizedMessage
                    }
                }

            }
        )
    }

    /**
     * Stores fetched history. Its result is not awaited, because fetchPortfolioGraph publishes
     * graphState right after starting this, and neither callback changes any state.
     */
    fun insertPortfolioHistoryToLocalDB(portfolioGraphResponse:PortfolioGraphResponse){
        getLocalDatabaseUseCase.executeSingle(
            getLocalDatabaseUseCase.insertPortfolioHistory(portfolioGraphResponse),
            object : DisposableSingleObserver<Any>() {
                override fun onSuccess(response: Any) {
                    val data = response as List<Long>
                    data.toString()
                }
                override fun onError(e: Throwable) {
                    e.toString()
                }

            }
        )
    }

    /**
     * Turns a holdings response into the flat rows the list shows. Example: category A with a
     * title and 5 items and category B with a title and 2 items give [titleA, 5 items, SeeAll for
     * A, titleB, 2 items], which is 11 rows.
     */
    fun publishHoldings(response: PortfolioHoldingsResponse, isPocket: Boolean) {
        val assetCategory = response.assetCategories
        val structure = response.structure

        listItems = arrayListOf()
        summaryItems = arrayListOf()

        // Only the total goes into summaryItems; when there is none, the list stays empty but is
        // not null.
        response.totalValueAndProfit?.let {
            summaryItems?.add(0, it)
        }


         if (!assetCategory.isNullOrEmpty()) {
             for (asset in assetCategory) {
                 asset.title?.let { listItems?.add(it) }
                 asset.assetCategoryData?.let { listItems?.addAll(it) }
                 // Elvis binds tighter than >=, so null data counts as 0. A category gets a SeeAll
                 // row at 5 or more items, and only when both its title and its assetCategory are
                 // non-null.
                 if (asset.assetCategoryData?.size ?: 0 >= 5) {
                     asset.title?.let { title ->
                         asset.assetCategory?.let { categoryName ->
                             listItems?.add(SeeAll(title, categoryName, null))
                         }
                     }
                 }
             }
         }

        // listItems was just assigned, so this block runs, publishes to the pocket or holdings
        // state according to isPocket, and returns. summaryItems goes in the spreadList position.
        listItems?.let {
            if (isPocket)
                pocketHoldingsState.value = UIState.Success(PortfolioHoldingsUiData(response.hasPortfolio,response.hasFirstOrder,response.hasPocketPortfolio,structure,it,summaryItems, response.hasHoldings,response.footer))
            else
                holdingsState.value = UIState.Success(PortfolioHoldingsUiData(response.hasPortfolio,response.hasFirstOrder,response.hasPocketPortfolio,structure,it,summaryItems, response.hasHoldings,response.footer))
            return
        }

        if (isPocket)
            pocketHoldingsState.value = UIState.Success(PortfolioHoldingsUiData(response.hasPortfolio,response.hasFirstOrder,response.hasPocketPortfolio,holdingTabList = null, holdingList = null, spreadList = summaryItems, hasHoldings =  response.hasHoldings, footer =  response.footer))
        else
            holdingsState.value = UIState.Success(PortfolioHoldingsUiData(response.hasPortfolio,response.hasFirstOrder,response.hasPocketPortfolio,holdingTabList = null, holdingList = null, spreadList = null, hasHoldings =  response.hasHoldings, footer =  response.footer))
    }

    private fun removeTrailingZeroValue(portfolioGraphResponse: PortfolioGraphResponse){
        // Only the last point is checked, and at most one point is removed: [5.0, 3.0, 0.0]
        // becomes [5.0, 3.0] and [2.0, 0.0, 0.0] becomes [2.0, 0.0]. A null or empty history is
        // left alone.
        if (portfolioGraphResponse.portfolioHistory?.lastOrNull()?.value == 0.0){
            portfolioGraphResponse.portfolioHistory?.removeLast()
        }
    }

    // Wraps each asset in a response model, then adds the header row and, for IDR global stocks, the bottom row.
    private fun Observable<PagingData<AssetCategoryData>>.observeAssets(count:Int,category: String, currency: String, model: PortfolioViewModel): Observable<PagingData<PortfolioAssetModel>> {
        // count picks the classes used for this whole call: 0 gives the holding classes and any
        // other value the pocket ones. Both mappers build the same AssetResponse.
        return this
            .map { value ->
                value.map { obj: AssetCategoryData ->
                    when (count) {
                        0 -> HoldingParticularAssetResponseMapper().invoke(obj)
                        else -> PocketParticularAssetResponseMapper().invoke(obj)
                    }
                }
            }
            .map { value ->
                value.insertSeparators { before: PortfolioAssetModel.AssetResponse?, after: PortfolioAssetModel.AssetResponse? ->
                    when{
                        // A new resolver is made for each separator. It reads bottomText and the
                        // header title from this model at the moment it is called, so the rows
                        // carry the values from that moment.
                        count==0 -> HoldingParticularAssetBottomHeaderResolver(category, currency, model).invoke(before, after)
                        else ->  PocketParticularAssetBottomHeaderResolver(category, currency, model).invoke(before, after)
                    }
                }
            }
    }



}

/*
 * Holds the LiveData state behind the price-alert screens and starts each request through the
 * injected use cases. Every public method hands a use case or repository call to an observer. That
 * observer is either an anonymous one defined here or one of the package's observer classes, and
 * it writes UIState.Success, or an error state through ViewUtils.setError, into the matching
 * field. Create and update share priceAlertItemState, and every other request has a field of its
 * own. Only loadPriceAlerts reshapes its response, turning grouped alerts into one list of title
 * rows and alert rows.
 */
package com.pellator.Pluang.ui.priceAlert

import com.pellator.domain.model.priceAlert.UpdatePriceAlertRequest
import androidx.lifecycle.MutableLiveData
import app.mapper.ViewUtils
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.CryptoPriceHistoryResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldPriceResponse
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistoryResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceHistoryResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexPriceResponse
import com.pellator.domain.model.explore.ExploreTilesResponse
import com.pellator.domain.model.priceAlert.CreatePriceAlertRequest
import com.pellator.domain.model.priceAlert.DeletePriceAlertResponse
import com.pellator.domain.model.priceAlert.PriceAlertLearnMoreResponse
import com.pellator.domain.model.priceAlert.PriceAlertListResponse
import com.pellator.domain.model.priceAlert.PriceAlertsItemResponse
import com.pellator.domain.model.priceAlert.PriceCategoryList
import com.pellator.domain.usecases.assets.crypto.GetCryptoHomeDataUseCase
import com.pellator.domain.usecases.assets.gold.GetGoldHomeDataUseCase
import com.pellator.domain.usecases.assets.mutualFunds.GetFundHomeDataUseCase
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockHomeDataUseCase
import com.pellator.domain.usecases.assets.stockIndex.GetStockIndexHomeDataUseCase
import com.pellator.domain.usecases.explore.GetExploreUseCase
import com.pellator.domain.usecases.priceAlert.PriceAlertUseCase
import io.reactivex.observers.DisposableSingleObserver

/**
 * globalStockHomeDataUseCase is the only nullable dependency. When it is null,
 * getGlobalStockCurrentPrice and getGlobalStockPriceHistory do nothing, and their two state fields
 * keep whatever value they already hold.
 */
class PriceAlertViewModel(
    val priceAlertUseCase: PriceAlertUseCase,
    val cryptoHomeDataUseCase: GetCryptoHomeDataUseCase,
    val fundHomeDataUseCase: GetFundHomeDataUseCase,
    val goldHomeDataUseCase: GetGoldHomeDataUseCase,
    val globalStockHomeDataUseCase: GetGlobalStockHomeDataUseCase?,
    val stockIndexHomeDataUseCase: GetStockIndexHomeDataUseCase,
    val exploreUseCase: GetExploreUseCase
) : BaseViewModel<Any>() {
    /**
     * Both createPriceAlert and UpdatePriceAlertObserver write here, so a value alone does not
     * show which of the two calls produced it; the latest finished call wins.
     */
    val priceAlertItemState = MutableLiveData<UIState<PriceAlertsItemResponse>>()
    val deletePriceAlertState = MutableLiveData<UIState<DeletePriceAlertResponse>>()
    /**
     * Holds the flattened list built in loadPriceAlerts, where viewType 0 marks a group title row
     * and viewType 1 marks an alert row.
     */
    val priceCategoryListState = MutableLiveData<UIState<List<PriceCategoryList>>>()
    val priceAlertLearnMoreState = MutableLiveData<UIState<PriceAlertLearnMoreResponse>>()

    val fundPriceHistoryState = MutableLiveData<UIState<FundPriceHistoryResponse>>()
    val goldPriceState = MutableLiveData<UIState<GoldPriceResponse>>()
    val globalStockCurrentPriceState = MutableLiveData<UIState<GlobalStockCurrentPriceResponse>>()
    val cryptoPriceHistoryState = MutableLiveData<UIState<CryptoPriceHistoryResponse>>()
    val stockIndexPriceState = MutableLiveData<UIState<StockIndexPriceResponse>>()
    /**
     * The pair's first element comes from GlobalStockPriceHistoryObserver and is always its fixed
     * period label, not the requested timeFrame.
     */
    val globalStockPriceHistoryState =
        MutableLiveData<UIState<Pair<String, GlobalStockPriceHistoryResponse>>>()
    /**
     * This field is filled with postValue, while every other field here is filled with the value
     * setter.
     */
    val exploreTilesState = MutableLiveData<UIState<ExploreTilesResponse>>()

    /**
     * The result comes back to an inline observer that casts it to PriceAlertsItemResponse and
     * stores it in priceAlertItemState, the same field an update fills.
     */
    fun createPriceAlert(createPriceAlertRequest: CreatePriceAlertRequest) {
        priceAlertUseCase.createPriceAlert(createPriceAlertRequest,
            object : DisposableSingleObserver<Any>() {

                override fun onSuccess(t: Any) {
                    val response = t as PriceAlertsItemResponse
                    priceAlertItemState.value = UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    ViewUtils.setError(e, priceAlertItemState)
                }
            }
        )
    }

    /*
    * Flattens the alerts into one list: a title row for each non-empty group,
    * followed by that group's alerts.
    * */
    fun loadPriceAlerts(category: String) {
        // The result is handled inline rather than by an observer class, because it is reshaped
        // before it is stored.
        priceAlertUseCase.getPriceAlertList(category, object : DisposableSingleObserver<Any>() {
            override fun onSuccess(t: Any) {
                val response =
                    t as PriceAlertListResponse
                // A new list is built on every call, so each response fully replaces the earlier
                // list instead of adding to it.
                val priceCategoryList = ArrayList<PriceCategoryList>()
                // If priceAlerts is null or empty, nothing is added, and an empty list is still
                // posted as Success rather than as an error.
                response?.priceAlerts?.let { it ->
                    it?.let {
                        if (it?.isNotEmpty() == true) {
                            it.forEach { priceAlert ->
                                priceAlert?.priceAlertsList?.let {
                                    if (it.isNotEmpty()) {
                                        // A title row sets only title and viewType 0. Example:
                                        // groups A with two alerts, B with none and C with one
                                        // give five rows: title A, a1, a2, title C, c1.
                                        priceCategoryList.add(
                                            PriceCategoryList(
                                                title = priceAlert.title,
                                                viewType = 0
                                            )
                                        )
                                        // Each alert's fields are copied one to one into a
                                        // PriceCategoryList with viewType 1, and they keep the
                                        // order of the response.
                                        it.forEach { priceAlertItem ->
                                            priceCategoryList.add(
                                                PriceCategoryList(
                                                    id = priceAlertItem.id,
                                                    status = priceAlertItem.status,
                                                    assetName = priceAlertItem.assetName,
                                                    assetSymbol = priceAlertItem.assetSymbol,
                                                    assetCategory = priceAlertItem.assetCategory,
                                                    assetSubcategory = priceAlertItem.assetSubcategory,
                                                    targetPrice = priceAlertItem.targetPrice,
                                                    currency = priceAlertItem.currency,
                                                    clientId = priceAlertItem.clientId,
                                                    partnerId = priceAlertItem.partnerId,
                                                    displaySymbol = priceAlertItem.displaySymbol,
                                                    priceAlertNotificationFrequency = priceAlertItem.priceAlertNotificationFrequency,
                                                    priceAlertType = priceAlertItem.priceAlertType,
                                                    label = priceAlertItem.label,
                                                    userId = priceAlertItem.userId,
                                                    accountId = priceAlertItem.accountId,
                                                    message = priceAlertItem.message,
                                                    meta = priceAlertItem.meta,
                                                    viewType = 1

                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
                // This runs whether or not any rows were added.
                priceCategoryListState.value = UIState.Success(priceCategoryList)
            }

            override fun onError(e: Throwable) {
                // If the cast on the success path throws, this handler is not reached; only errors
                // from the request itself arrive here.
                ViewUtils.setError(e, priceCategoryListState)
            }
        })
    }

    /**
     * Unlike the other loaders, this one builds its single straight from exploreRepository and
     * runs it with executeSingle, and AssetCategoryObserver posts the result into
     * exploreTilesState.
     */
    fun getAssetCategory(screen: String) {
        exploreUseCase.executeSingle(
            exploreUseCase.buildSingle(exploreUseCase.exploreRepository.getAssetCategory(screen)),
            AssetCategoryObserver(this)
        )
    }

    fun getPriceAlertLearnMore() {
        // The response lands in priceAlertLearnMoreState through PriceAlertLearnMoreObserver.
        priceAlertUseCase.getPriceAlertLearnMore(PriceAlertLearnMoreObserver(this))
    }

    fun updatePriceAlert(id: Long, request: UpdatePriceAlertRequest) {
        // The edited alert comes back as a PriceAlertsItemResponse in priceAlertItemState, where
        // it replaces any result from a create.
        priceAlertUseCase.updatePriceAlert(id, request, UpdatePriceAlertObserver(this))
    }

    /** The fund's NAV history over a time frame, for the current price an alert starts from. */
    fun getFundPriceHistory(fundCode: String, timeFrame: String) {
        // fundCode and timeFrame go unchanged to the repository, and FundPriceHistoryObserver
        // stores the response in fundPriceHistoryState.
        fundHomeDataUseCase.execute(fundHomeDataUseCase.buildSingle(fundHomeDataUseCase.repository.getNavGraphPricePerTimeFrame(fundCode, timeFrame)), FundPriceHistoryObserver(this))
    }

    fun getGoldPrice(days: Int) {
        // The repository single is wrapped by buildSingle and run by execute, the same pattern the
        // other asset loaders use; the result goes to goldPriceState.
        goldHomeDataUseCase.execute(goldHomeDataUseCase.buildSingle(goldHomeDataUseCase.goldRepository.getGoldPrice(days)), GoldPriceObserver(this))
    }

    fun getCryptoPriceHistory(symbol: String, timeFrame: String) {
        // symbol and timeFrame are passed through as given, and the result lands in
        // cryptoPriceHistoryState.
        cryptoHomeDataUseCase.execute(cryptoHomeDataUseCase.buildSingle(cryptoHomeDataUseCase.cryptoRepository.getCryptoPriceHistory(symbol, timeFrame)), CryptoPriceHistoryObserver(this))
    }

    fun getGlobalStockCurrentPrice(stockId: Int) {
        // stockId is widened to Long for the current-price call but is passed as Int to the
        // history call below.
        globalStockHomeDataUseCase?.let { it.execute(it.buildSingle(it.globalStockRepository.getGlobalStockPrice(stockId.toLong())), GlobalStockCurrentPriceObserver(this)) }
    }

    fun getGlobalStockPriceHistory(stockId: Int, timeFrame: String) {
        // Whatever timeFrame is asked for, the stored pair is labelled with the observer's fixed
        // period.
        globalStockHomeDataUseCase?.let { it.execute(it.buildSingle(it.globalStockRepository.getGlobalStockPriceHistory(stockId, timeFrame)), GlobalStockPriceHistoryObserver(this)) }
    }

    fun getIndexPriceHistory(indexCode: String, timePeriod: String) {
        // timePeriod goes to the repository unchanged, and the response is stored in
        // stockIndexPriceState, not in a history-named field.
        stockIndexHomeDataUseCase.execute(stockIndexHomeDataUseCase.buildSingle(stockIndexHomeDataUseCase.stockIndexRepository.getStockIndexPriceHistory(indexCode, timePeriod)), IndexPriceHistoryObserver(this))
    }

    fun deletePriceAlert(id: Long) {
        // Only DeletePriceAlertResponse is stored. priceCategoryListState is not refreshed here,
        // so the list changes only after loadPriceAlerts is called again.
        priceAlertUseCase.deletePriceAlert(id, DeletePriceAlertObserver(this))
    }

}

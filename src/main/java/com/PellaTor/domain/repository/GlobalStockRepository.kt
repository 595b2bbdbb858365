/*
 * Declares the US stock operations as RxJava 2 Singles: portfolio and prices, order pricing and
 * placement, amendment and cancellation of pending orders, per-stock overview data, transaction
 * history and a demo mode. Each call yields one value or one error. RxJava 2 does not let a Single
 * emit null, so the ? on most type arguments only widens what Kotlin callers must handle. The
 * stock id has no single type: it is a Long for price and order types, a nullable String for
 * balance and news, and an Int elsewhere, so callers convert it per method.
 */
package com.pellator.domain.repository

import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.StockAccountBalanceResponse
import com.pellator.domain.model.assets.stock.StockNewsResponse
import com.pellator.domain.model.assets.stock.StockProfileResponse
import com.pellator.domain.model.assets.stock.globalStock.AnalystCoverageResponse
import com.pellator.domain.model.assets.stock.globalStock.DemoGlobalStockPriceHistoryResponse
import com.pellator.domain.model.assets.stock.globalStock.DemoTradingResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAssetPerformance
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuyRequest
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuySellResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCorporateActionNeededActionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCorporateActionResponse
import com.pellator.domain.model.assets.stock.globalStock.PalnKycRequest
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockFinancialsChartResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockLeverageResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceCalculateResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceHistoryResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse
import com.pellator.domain.model.wallet.transactionHistory.RefreshPopupResponseData
import com.pellator.domain.model.assets.stock.GlobalStockCancelOrderRequest
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAmendRequest
import com.pellator.domain.model.assets.stock.globalStock.ConversionDetailsResponse
import io.reactivex.Single

/**
 * US stocks (global stocks); see GlobalStockApiInterface.
 */
interface GlobalStockRepository {
    fun getGlobalStockPortfolio(): Single<GlobalStockLeverageResponse?>

    fun getGlobalStockPrice(globalStockId: Long): Single<GlobalStockCurrentPriceResponse?>

    /**
     * Both arguments are nullable, and the id is a String here, so a caller holding the Long id
     * used by getGlobalStockPrice must convert it.
     */
    fun getGlobalStockAccountBalance(globalStockId: String?, leverage: Double?): Single<StockAccountBalanceResponse?>

    fun getGlobalStockOrderTypes(globalStockId: Long, transactionType: String?, active: Double?): Single<CryptoOrderTypesResponse?>

    /**
     * Takes the order as loose arguments rather than a GlobalStockBuyRequest. amount, accountId
     * and isLeverage are required, and every other price, fee and leverage value is nullable.
     * orderId is a Double, while the amend and cancel calls take a String transaction id.
     */
    fun calculateGlobalStockBuySell(symbol: String?, market: String?, amount: Double, side: String?, accountId: Long, currency: String?, orderType: String?, limitPrice: Double?, fee: Double?, price: Double?, leverageType: String?, leverage: Double?, orderId: Double?, isLeverage: Boolean): Single<GlobalStockPriceCalculateResponse?>

    /**
     * The four place-order calls share one request type and one response type, so the method
     * chosen, not the type, separates buy from sell and plain from leveraged.
     */
    fun buyGlobalStocks(request: GlobalStockBuyRequest): Single<GlobalStockBuySellResponse?>

    fun sellGlobalStocks(request: GlobalStockBuyRequest): Single<GlobalStockBuySellResponse?>

    fun buyLeverageGlobalStocks(request: GlobalStockBuyRequest): Single<GlobalStockBuySellResponse?>

    fun sellLeverageGlobalStocks(request: GlobalStockBuyRequest): Single<GlobalStockBuySellResponse?>

    /**
     * fromDate and toDate are nullable Strings, not date types, so the caller must format them
     * itself.
     */
    fun getGlobalStockIncomeStatementResponse(dataType: String?, globalStockId: Int, timePeriod: String?, fromDate: String?, toDate: String?): Single<GlobalStockFinancialsChartResponse?>

    fun getAnalystCoverage(globalStockId: Int): Single<AnalystCoverageResponse?>

    /**
     * ObnoDexResponse, OverviewEarnings and QuestionsResponse are written fully qualified because
     * they are not imported; they sit in the stock package, not in globalStock.
     */
    fun getGlobalStockObnoDex(globalStockId: Int): Single<com.pellator.domain.model.assets.stock.ObnoDexResponse?>

    fun getGlobalStockEarnings(globalStockId: Int): Single<com.pellator.domain.model.assets.stock.OverviewEarnings?>

    /**
     * Paged by offset and limit with a String id; getGlobalStockInsights returns the same
     * StockNewsResponse type but takes no paging.
     */
    fun getGlobalStockNews(globalStockId: String?, offset: Int, limit: Int): Single<StockNewsResponse?>

    fun getGlobalStockInsights(globalStockId: Int): Single<StockNewsResponse?>

    fun getGlobalStockOverviewPeopleOwn(globalStockId: Int): Single<List<AssetRecommendationResponse>?>

    /**
     * Reuses the crypto AssetKeyStatsResponse, and returns a list of it.
     */
    fun getKeyStatsData(globalStockId: Int): Single<List<AssetKeyStatsResponse>?>

    fun getGlobalStockProfile(globalStockId: Int): Single<StockProfileResponse?>

    fun getGlobalStockOverviewQuestions(globalStockId: Int): Single<com.pellator.domain.model.assets.stock.QuestionsResponse?>

    fun getGlobalStockUserOverviewPosition(globalStockId: Int): Single<GlobalStocksPositionResponse?>

    fun getPerformanceData(globalStockId: Int, timeFrame: String?): Single<GlobalStockAssetPerformance?>

    fun getGlobalStockDescription(globalStockId: Int): Single<GlobalStockDescriptionResponse?>

    /**
     * getDemoGlobalStockPriceHistory takes the same arguments but yields its own demo response
     * type, so the two results are not interchangeable.
     */
    fun getGlobalStockPriceHistory(globalStockId: Int, timeFrame: String?): Single<GlobalStockPriceHistoryResponse?>

    /**
     * Every filter is optional, and a single globalStockId and a list of ids can both be passed.
     * limit and page are required, so this paging is by page number, unlike the offset paging of
     * the news call.
     */
    fun getGlobalStocksTransactionHistory(startDate: String?, endDate: String?, statuses: List<String>?, types: List<String>?, limit: Int, page: Int, globalStockId: Int?, globalStockIds: List<String>?): Single<TransactionsResponseData?>

    fun getCorporateActionNeeded(globalStockId: Int): Single<GlobalStockCorporateActionNeededActionResponse?>

    fun getGlobalStockCorporateAction(globalStockId: Int): Single<GlobalStockCorporateActionResponse?>

    fun updatePalnKycStatus(request: PalnKycRequest): Single<GssUser?>

    fun getLeverageOnboardingPages(): Single<LeverageOnboardingPages?>

    /**
     * A val, not a function: Kotlin reads it as a property, Java calls getDemoTradingData(), and
     * it takes no argument.
     */
    val demoTradingData: Single<DemoTradingResponse?>

    fun getDemoGlobalStockPriceHistory(globalStockId: Int, timeFrame: String?): Single<DemoGlobalStockPriceHistoryResponse?>

    /**
     * The three amend calls take a String transaction id. amendGlobalStock has its own request
     * type, while the other two reuse the buy request and split into plain and leveraged like the
     * place-order calls.
     */
    fun amendGlobalStock(transactionId: String, request: GlobalStockAmendRequest): Single<GlobalStockBuySellResponse?>

    fun amendBuySellGlobalStocks(transactionId: String, request: GlobalStockBuyRequest): Single<GlobalStockBuySellResponse?>

    fun amendLeverageBuySellGlobalStocks(transactionId: String, request: GlobalStockBuyRequest): Single<GlobalStockBuySellResponse?>

    /**
     * Both cancel calls, unlike the rest, have a non-null type argument.
     */
    fun cancelGlobalPendingOrder(transactionId: String, request: GlobalStockCancelOrderRequest): Single<TransactionDetailsResponse>

    fun cancelLeverageGlobalPendingOrder(transactionId: String, request: GlobalStockCancelOrderRequest): Single<TransactionDetailsResponse>

    /**
     * The id is a Long here, while amend and cancel take it as a String.
     */
    fun refreshTransaction(transactionId: Long): Single<RefreshPopupResponseData?>

    fun fetchConversionDetails(fromCurrency: String?, toCurrency: String?, amount: Double, toggleFlag: Boolean?, rate: Double?, orderSubType: String?, fee: Double?, estimatedAmount: Double?): Single<ConversionDetailsResponse?>
}

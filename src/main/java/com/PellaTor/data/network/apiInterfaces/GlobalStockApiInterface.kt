/*
 * Declares the Retrofit endpoints for global stocks; each call returns an RxJava Single that sends
 * nothing until subscribed. Every payload except those of the two cancel calls is wrapped in
 * BaseResponseNw. Reads go out as GET with query parameters, while trades, cancels and the KYC
 * update go out as POST with a body. Amendments go out as PUT on a transaction path, and leveraged
 * trading repeats the plain routes under a leverage segment. Some Kotlin parameter names differ
 * from the keys they fill, so the @Query and @Path strings decide what the server receives.
 */
package com.pellator.data.network.apiInterfaces

import com.pellator.domain.model.BaseResponseNw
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * US stocks (global stocks): prices, the stock detail sections, trading (plain and leveraged),
 * transaction history and demo trading. Null query values are left out of the URL.
 */
interface GlobalStockApiInterface {

    /**
     * Takes no parameters, so every call requests the same URL; the payload is read as
     * GlobalStockLeverageResponse.
     */
    @GET("v4/asset/global-stock/portfolio")
    fun getGlobalStockPortfolio(): Single<BaseResponseNw<GlobalStockLeverageResponse>>

    /**
     * The id is a non-null Long, so it is always sent; for example, 42 becomes globalStockId=42.
     */
    @GET("v4/asset/global-stock/price/current")
    fun getGlobalStockPrice(@Query("globalStockId") globalStockId: Long): Single<BaseResponseNw<GlobalStockCurrentPriceResponse>>

    /**
     * Both values may be null and are then dropped. With a null leverage only globalStockId is
     * sent, and with both null the path goes out bare. Here the id is a String, while the price
     * lookup takes a Long.
     */
    @GET("v4/asset/global-stock/account/balance")
    fun getGlobalStockAccountBalance(
        @Query("globalStockId") globalStockId: String?,
        @Query("leverage") leverage: Double?
    ): Single<BaseResponseNw<StockAccountBalanceResponse>>

    /**
     * The id is always sent; transactionType and leverage are added only when non-null. The answer
     * reuses the crypto order-types model.
     */
    @GET("v4/asset/global-stock/order-types")
    fun getGlobalStockOrderTypes(
        @Query("globalStockId") globalStockId: Long,
        @Query("transactionType") transactionType: String?,
        @Query("leverage") leverage: Double?
    ): Single<BaseResponseNw<CryptoOrderTypesResponse>>

    /**
     * Each argument fills the key in its annotation, so callers must pass values by position.
     * symbol goes out as transactionType, market as orderType, amount as limitPrice, side as
     * quantity and accountId as globalStockId. currency goes out as timeInForce, orderType as
     * orderSubType, limitPrice as amount, fee as stopPrice and price as leverage. leverageType
     * goes out as tradingHours, leverage as stopLoss, orderId as takeProfit and isLeverage as
     * isAutoConvert. limitPrice, globalStockId and isAutoConvert are always present, for example
     * isAutoConvert=false.
     */
    @GET("v4/asset/global-stock/price/calculate")
    fun calculateGlobalStockBuySell(
        @Query("transactionType") symbol: String?,
        @Query("orderType") market: String?,
        @Query("limitPrice") amount: Double,
        @Query("quantity") side: String?,
        @Query("globalStockId") accountId: Long,
        @Query("timeInForce") currency: String?,
        @Query("orderSubType") orderType: String?,
        @Query("amount") limitPrice: Double?,
        @Query("stopPrice") fee: Double?,
        @Query("leverage") price: Double?,
        @Query("tradingHours") leverageType: String?,
        @Query("stopLoss") leverage: Double?,
        @Query("takeProfit") orderId: Double?,
        @Query("isAutoConvert") isLeverage: Boolean
    ): Single<BaseResponseNw<GlobalStockPriceCalculateResponse>>

    /**
     * Buy and sell take the same GlobalStockBuyRequest type, so the method called picks the route.
     */
    @POST("v4/asset/global-stock/transaction/buy")
    fun buyGlobalStocks(@Body request: GlobalStockBuyRequest): Single<BaseResponseNw<GlobalStockBuySellResponse>>

    @POST("v4/asset/global-stock/transaction/sell")
    fun sellGlobalStocks(@Body request: GlobalStockBuyRequest): Single<BaseResponseNw<GlobalStockBuySellResponse>>

    /**
     * The leveraged counterpart of buy has the same body and response types, routed under the
     * leverage segment.
     */
    @POST("v4/asset/global-stock/leverage/transaction/buy")
    fun buyLeverageGlobalStocks(@Body request: GlobalStockBuyRequest): Single<BaseResponseNw<GlobalStockBuySellResponse>>

    /**
     * The leveraged sell mirrors buyLeverageGlobalStocks on the sell path.
     */
    @POST("v4/asset/global-stock/leverage/transaction/sell")
    fun sellLeverageGlobalStocks(@Body request: GlobalStockBuyRequest): Single<BaseResponseNw<GlobalStockBuySellResponse>>

    /**
     * dataType picks the statement: "balanceSheet", "cashFlowStatement" or "incomeStatement".
     */
    @GET("v4/asset/global-stock/overview/financials")
    fun getGlobalStockIncomeStatement(
        @Query("dataType") dataType: String?,
        @Query("globalStockId") globalStockId: Int,
        @Query("timePeriod") timePeriod: String?,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?
    ): Single<BaseResponseNw<GlobalStockFinancialsChartResponse>>

    /**
     * The overview endpoints take the id as a non-null Int, while the price and order-type calls
     * take a Long.
     */
    @GET("v4/asset/global-stock/overview/analyst-coverage")
    fun getAnalystCoverage(@Query("globalStockId") globalStockId: Int): Single<BaseResponseNw<AnalystCoverageResponse>>

    /**
     * Reads the key ratios into ObnoDexResponse, which is referenced by its full package name.
     */
    @GET("v4/asset/global-stock/overview/key-ratios")
    fun getGlobalStockObnoDex(@Query("globalStockId") globalStockId: Int): Single<BaseResponseNw<com.pellator.domain.model.assets.stock.ObnoDexResponse>>

    /**
     * Reads earnings for one stock into OverviewEarnings.
     */
    @GET("v4/asset/global-stock/overview/earnings")
    fun getGlobalStockEarnings(@Query("globalStockId") globalStockId: Int): Single<BaseResponseNw<com.pellator.domain.model.assets.stock.OverviewEarnings>>

    /**
     * offset and limit are always sent; the id is a nullable String here and is left out of the
     * URL when null.
     */
    @GET("v4/asset/global-stock/news")
    fun getGlobalStockNews(
        @Query("globalStockId") globalStockId: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<BaseResponseNw<StockNewsResponse>>

    /**
     * Parsed with the same StockNewsResponse model as the news call.
     */
    @GET("v4/asset/global-stock/insights")
    fun getGlobalStockInsights(@Query("globalStockId") globalStockId: Int): Single<BaseResponseNw<StockNewsResponse>>

    /**
     * Answers with a list of recommendations inside the envelope, not with a single object.
     */
    @GET("v4/asset/global-stock/overview/recommendations")
    fun getGlobalStockOverviewPeopleOwn(@Query("globalStockId") globalStockId: Int): Single<BaseResponseNw<List<AssetRecommendationResponse>>>

    /**
     * The path segment is camel-case keyStats, unlike its hyphenated siblings, and the payload is
     * a list.
     */
    @GET("v4/asset/global-stock/overview/keyStats")
    fun getKeyStatsData(@Query("globalStockId") globalStockId: Int): Single<BaseResponseNw<List<AssetKeyStatsResponse>>>

    @GET("v4/asset/global-stock/questions")
    fun getGlobalStockOverviewQuestions(@Query("globalStockId") globalStockId: Int): Single<BaseResponseNw<com.pellator.domain.model.assets.stock.QuestionsResponse>>

    @GET("v4/asset/global-stock/overview/about")
    fun getGlobalStockProfile(@Query("globalStockId") globalStockId: Int): Single<BaseResponseNw<StockProfileResponse>>

    /**
     * Reads the user's holding in one stock as GlobalStocksPositionResponse.
     */
    @GET("v4/asset/global-stock/overview/position")
    fun getGlobalStockUserOverviewPosition(@Query("globalStockId") globalStockId: Int): Single<BaseResponseNw<GlobalStocksPositionResponse>>

    /**
     * timeFrame is sent only when non-null; the id is always sent.
     */
    @GET("v4/asset/global-stock/overview/performance")
    fun getPerformanceData(
        @Query("globalStockId") globalStockId: Int,
        @Query("timeFrame") timeFrame: String?
    ): Single<BaseResponseNw<GlobalStockAssetPerformance>>

    @GET("v4/asset/global-stock/description")
    fun getGlobalStockDescription(@Query("globalStockId") globalStockId: Int): Single<BaseResponseNw<GlobalStockDescriptionResponse>>

    /**
     * Takes the same keys as performance but parses the payload as price history.
     */
    @GET("v4/asset/global-stock/price/history")
    fun getGlobalStockPriceHistory(
        @Query("globalStockId") globalStockId: Int,
        @Query("timeFrame") timeFrame: String?
    ): Single<BaseResponseNw<GlobalStockPriceHistoryResponse>>

    /**
     * Each list query repeats its key per element.
     */
    @GET("v4/asset/global-stock/transaction")
    fun getGlobalStocksTransactionHistory(
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("statuses") statuses: List<String>?,
        @Query("types") types: List<String>?,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("globalStockId") globalStockId: Int?,
        @Query("globalStockIds") globalStockIds: List<String>?
    ): Single<BaseResponseNw<TransactionsResponseData>>

    /**
     * Asks for any corporate action needing a response for one stock, keyed by an Int id.
     */
    @GET("v4/asset/global-stock/corporate-action/needed-action")
    fun getCorporateActionNeeded(@Query("globalStockId") globalStockId: Int): Single<BaseResponseNw<GlobalStockCorporateActionNeededActionResponse>>

    /**
     * Reads the corporate actions for one stock into GlobalStockCorporateActionResponse.
     */
    @GET("v4/asset/global-stock/corporate-action")
    fun getGlobalStockCorporateAction(@Query("globalStockId") globalStockId: Int): Single<BaseResponseNw<GlobalStockCorporateActionResponse>>

    /** Records the user's answer to the PALN terms (and the KYC status they were shown with). */
    @POST("v3/asset/global-stock/gss-kyc")
    fun updatePalnKycStatus(@Body request: PalnKycRequest): Single<BaseResponseNw<GssUser>>

    /**
     * Takes no parameters; the pages come back inside the envelope.
     */
    @GET("v4/asset/global-stock/leverage-onboarding")
    fun getLeverageOnboardingPages(): Single<BaseResponseNw<LeverageOnboardingPages>>

    /**
     * Takes no parameters and reads the demo trading data.
     */
    @GET("v4/asset/global-stock/demo")
    fun getDemoTradingData(): Single<BaseResponseNw<DemoTradingResponse>>

    /**
     * The demo counterpart of price history uses the same query keys, with its own path and model.
     */
    @GET("v4/asset/global-stock/demo/price/history")
    fun getDemoGlobalStockPriceHistory(
        @Query("globalStockId") globalStockId: Int,
        @Query("timeFrame") timeFrame: String?
    ): Single<BaseResponseNw<DemoGlobalStockPriceHistoryResponse>>

    /** Changes a pending order (limit or stop price, exit strategy); the answer is the order as amended. */
    @PUT("v4/asset/global-stock/transaction/{transactionId}")
    fun amendGlobalStock(
        @Path("transactionId") transactionId: String,
        @Body request: GlobalStockAmendRequest
    ): Single<BaseResponseNw<GlobalStockBuySellResponse>>

    /**
     * Uses the same PUT path as amendGlobalStock, with GlobalStockBuyRequest as the body instead.
     * Retrofit URL-encodes the String id placed into the path.
     */
    @PUT("v4/asset/global-stock/transaction/{transactionId}")
    fun amendBuySellGlobalStocks(
        @Path("transactionId") transactionId: String,
        @Body request: GlobalStockBuyRequest
    ): Single<BaseResponseNw<GlobalStockBuySellResponse>>

    /**
     * The leveraged version of the amend PUT, routed under the leverage segment.
     */
    @PUT("v4/asset/global-stock/leverage/transaction/{transactionId}")
    fun amendLeverageBuySellGlobalStocks(
        @Path("transactionId") transactionId: String,
        @Body request: GlobalStockBuyRequest
    ): Single<BaseResponseNw<GlobalStockBuySellResponse>>

    /** Cancels a pending order; the answer is the order's details after the cancel, like the transaction details. */
    @POST("v4/asset/global-stock/transaction/{transactionId}/cancel")
    fun cancelGlobalPendingOrder(
        @Path("transactionId") transactionId: String,
        @Body request: GlobalStockCancelOrderRequest
    ): Single<TransactionDetailsResponse>

    /**
     * Like the plain cancel, the body is parsed straight into TransactionDetailsResponse without
     * the BaseResponseNw envelope.
     */
    @POST("v4/asset/global-stock/leverage/transaction/{transactionId}/cancel")
    fun cancelLeverageGlobalPendingOrder(
        @Path("transactionId") transactionId: String,
        @Body request: GlobalStockCancelOrderRequest
    ): Single<TransactionDetailsResponse>

    /**
     * A GET that places a Long id in the path, where amend and cancel take a String.
     */
    @GET("v4/asset/global-stock/transaction/{transactionId}/refresh")
    fun refreshTransaction(@Path("transactionId") transactionId: Long): Single<BaseResponseNw<RefreshPopupResponseData>>

    /**
     * The keys again differ from the names. fromCurrency goes out as orderType, toCurrency as
     * stockType, toggleFlag as isAutoConvert and rate as leverage, while amount, orderSubType, fee
     * and estimatedAmount keep their own names. Only amount is always sent, and null values are
     * dropped.
     */
    @GET("v4/asset/global-stock/conversion-details")
    fun fetchConversionDetails(
        @Query("orderType") fromCurrency: String?,
        @Query("stockType") toCurrency: String?,
        @Query("amount") amount: Double,
        @Query("isAutoConvert") toggleFlag: Boolean?,
        @Query("leverage") rate: Double?,
        @Query("orderSubType") orderSubType: String?,
        @Query("fee") fee: Double?,
        @Query("estimatedAmount") estimatedAmount: Double?
    ): Single<BaseResponseNw<ConversionDetailsResponse>>
}

/*
 * Declares the Retrofit endpoints for stock-index assets: prices, price history, buy and sell
 * quotes and orders, account balance, overview content and transaction history. Retrofit builds
 * the implementation, and each method returns an RxJava Single that carries the decoded
 * BaseResponseNw envelope. Paths have no leading slash, so they resolve under the base URL's own
 * path. The v3 price and trading endpoints name the asset with a stockIndex parameter, while most
 * v4 overview endpoints use symbol.
 */
package com.pellator.data.network.apiInterfaces;

import com.pellator.data.annotation.Cacheable;
import com.pellator.domain.model.BaseResponseNw;
import com.pellator.domain.model.assets.AssetHomeConstData;
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse;
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse;
import com.pellator.domain.model.assets.stock.QuestionsResponse;
import com.pellator.domain.model.assets.stock.StockNewsResponse;
import com.pellator.domain.model.assets.stock.StockProfileResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAssetPerformance;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse;
import com.pellator.domain.model.assets.stockIndex.CalculateStockIndexPriceResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexAccountBalanceResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellRequest;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexPriceResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexPrices;
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StockIndexApiInterface {

    /**
     * Only this method gives the custom Cacheable annotation a time of 60; the questions and about
     * endpoints use its default.
     */
    @GET("v4/asset/stock-index/insights")
    @Cacheable(time = 60)
    Single<BaseResponseNw<StockNewsResponse>> getStockIndexInsights(@Query("symbol") String symbol);

    @GET("v3/asset/stock-index/price/current")
    Single<BaseResponseNw<StockIndexPrices>> getCurrentStockIndexPrice(
            @Query("stockIndex") String stockIndex);

    /**
     * timeframe is sent exactly as passed, and nothing here checks its value.
     */
    @GET("v3/asset/stock-index/price/price-stats-history")
    Single<BaseResponseNw<StockIndexPriceResponse>> getStockIndexPriceHistory(
            @Query("stockIndex") String stockIndex,
            @Query("timeframe") String timeframe);



    /**
     * Quotes a trade before it is placed. amount goes through Java's decimal toString, so 25 is
     * sent as amount=25.0. A null String argument leaves that parameter out of the URL.
     */
    @GET("v3/asset/stock-index/price/calculate")
    Single<BaseResponseNw<CalculateStockIndexPriceResponse>> calculateStockIndexPrice(
            @Query("stockIndex") String stockIndex,
            @Query("transactionType") String transactionType,
            @Query("amount") double amount,
            @Query("currency") String currency);

    /**
     * Buy and sell share one request type and one response type, so only the path selects the
     * operation. The body is serialized by the converter the Retrofit instance was built with.
     */
    @POST("v3/asset/stock-index/transaction/buy")
    Single<BaseResponseNw<StockIndexBuySellResponse>> buyStockIndex(@Body StockIndexBuySellRequest request);

    @POST("v3/asset/stock-index/transaction/sell")
    Single<BaseResponseNw<StockIndexBuySellResponse>> sellStockIndex(@Body StockIndexBuySellRequest request);


    @GET("v3/asset/stock-index/account/balance")
    Single<BaseResponseNw<StockIndexAccountBalanceResponse>> getStockIndexAccountBalance(@Query("stockIndex") String stockIndex);

    /**
     * encoded = true inserts assetType without URL-encoding, so "stock-index" yields
     * v4/asset/stock-index/description and any slash in the value becomes a path separator.
     */
    @GET("v4/asset/{assetType}/description")
    Single<BaseResponseNw<AssetHomeConstData>> getAssetHomeConstData(
            @Path(encoded = true, value = "assetType") String assetType,
            @Query("symbol") String currentAssetSymbol);

    @Cacheable
    @GET("v4/asset/stock-index/questions")
    Single<BaseResponseNw<QuestionsResponse>> getStockIndexOverviewQuestions(@Query("symbol") String symbol);

    @GET("v4/asset/stock-index/overview/performance")
    Single<BaseResponseNw<GlobalStockAssetPerformance>> getPerformanceData(@Query("symbol") String symbol);

    @GET("v4/asset/stock-index/overview/position")
    Single<BaseResponseNw<GlobalStocksPositionResponse>> getStockIndexUserOverviewPosition(@Query("symbol") String symbol);

    @GET("v4/asset/stock-index/overview/recommendations")
    Single<BaseResponseNw<List<AssetRecommendationResponse>>> getStockIndexOverviewPeopleOwn(@Query("symbol") String symbol);

    @Cacheable
    @GET("v4/asset/stock-index/overview/about")
    Single<BaseResponseNw<StockProfileResponse>> getStockIndexProfile(@Query("symbol") String symbol);

    @GET("v4/asset/stock-index/overview/keyStats")
    Single<BaseResponseNw<List<AssetKeyStatsResponse>>> getKeyStatsData(@Query("symbol") String symbol);

    /**
     * Uses a v4 path but names the asset stockIndex. Each list element becomes its own repeated
     * parameter, so statuses ["A","B"] send status=A&status=B, and a null list omits it. page and
     * limit are primitive ints, so they are always sent.
     */
    @GET("v4/asset/stock-index/transaction")
    Single<BaseResponseNw<TransactionsResponseData>> getStockIndexTransactionHistory(
            @Query("stockIndex") String currentSymbol,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("status") List<String> selectedStatus,
            @Query("transactionTypes") List<String> selectedTransactionTypes);
}

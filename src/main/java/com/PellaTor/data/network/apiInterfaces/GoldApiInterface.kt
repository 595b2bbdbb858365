/*
 * Declares the Retrofit endpoints for gold under v3/asset/gold, plus one recurring-order endpoint
 * that lives outside that path. Each call returns an RxJava Single that emits one parsed response
 * or one error. Every call except payEldaVelInstallment wraps its payload in BaseResponseNw, which
 * GoldRepositoryImpl unwraps to its data. The loan calls that act on one loan put a numeric id
 * into the path.
 */
package com.pellator.data.network.apiInterfaces

import com.pellator.data.models.assets.gold.goldTransaction.WelbeVexRequestNw
import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.AssetUserPosition
import com.pellator.domain.model.assets.crypto.CryptoRecurringBuyResponse
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelInstallmentsRequest
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelResponse
import com.pellator.domain.model.assets.gold.eldaVel.CreateEldaVelRequest
import com.pellator.domain.model.assets.gold.eldaVel.DescriptionDialogResponse
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelCancelFeeResponse
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelDetailResponse
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelPayInstallmentResponse
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelResponse
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldCardResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldPerformance
import com.pellator.domain.model.assets.gold.goldHome.GoldPriceResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexResponse
import com.pellator.domain.model.userProfile.SuccessResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Gold prices, buy and sell, the gold home and gold loans (instalments).
 */
interface GoldApiInterface {

    /**
     * The current buy and sell price, and the price history of the last [days] days.
     */
    @GET("v3/asset/gold/price")
    fun getGoldPrice(@Query("days") days: Int): Single<BaseResponseNw<GoldPriceResponse>>

    /**
     * Takes no parameters, unlike getGoldPrice. The payload is typed as DescriptionDialogResponse
     * from the eldaVel model package.
     */
    @GET("v3/asset/gold/sell-prices")
    fun getGoldSellPrices(): Single<BaseResponseNw<DescriptionDialogResponse>>

    /**
     * Buy and sell post the same WelbeVexRequestNw body and get the same WelbeVexResponse. Only
     * the path segment buy or sell sets the direction.
     */
    @POST("v3/asset/gold/transaction/buy")
    fun buyGold(@Body request: WelbeVexRequestNw): Single<BaseResponseNw<WelbeVexResponse>>

    /**
     * Mirror of buyGold. Because the body type is shared, choosing this method rather than buyGold
     * is what makes the order a sale.
     */
    @POST("v3/asset/gold/transaction/sell")
    fun sellGold(@Body request: WelbeVexRequestNw): Single<BaseResponseNw<WelbeVexResponse>>

    /**
     * No parameters. The position comes back as the shared AssetUserPosition type, not a
     * gold-specific model.
     */
    @GET("v3/asset/gold/position")
    fun getGoldPosition(): Single<BaseResponseNw<AssetUserPosition>>

    @GET("v3/asset/gold/key-stats")
    fun getGoldKeyStats(): Single<BaseResponseNw<AssetKeyStatsResponse>>

    /**
     * Sits under v3/asset/recurring-order rather than the gold path, and returns the crypto
     * recurring-buy model. GoldRepositoryImpl passes "gold" for both query values.
     */
    @GET("v3/asset/recurring-order/recurring-buy-details")
    fun getGoldRecurringBuy(
        @Query("assetSymbol") assetSymbol: String,
        @Query("assetCategory") assetCategory: String
    ): Single<BaseResponseNw<CryptoRecurringBuyResponse>>

    /**
     * POST with no body. The answer carries only a SuccessResponse.
     */
    @POST("v3/asset/gold/active-consent")
    fun setGoldActiveConsent(): Single<BaseResponseNw<SuccessResponse>>

    /**
     * Posts to loans/calculate with its own request type, separate from the CreateEldaVelRequest
     * that createEldaVel posts to loans.
     */
    @POST("v3/asset/gold/loans/calculate")
    fun calculateEldaVelInstallments(@Body request: CalculateEldaVelInstallmentsRequest): Single<BaseResponseNw<CalculateEldaVelResponse>>

    @POST("v3/asset/gold/loans")
    fun createEldaVel(@Body request: CreateEldaVelRequest): Single<BaseResponseNw<EldaVelResponse>>

    /**
     * Retrofit replaces {loanId} with the Long, so id 42 requests v3/asset/gold/loans/42.
     */
    @GET("v3/asset/gold/loans/{loanId}")
    fun getEldaVelDetails(@Path("loanId") loanId: Long): Single<BaseResponseNw<EldaVelDetailResponse>>

    @GET("v3/asset/gold/loans/{loanId}/cancel-fee")
    fun getEldaVelCancelFee(@Path("loanId") loanId: Long): Single<BaseResponseNw<EldaVelCancelFeeResponse>>

    /**
     * Uses PUT rather than POST, and answers with the same EldaVelResponse type as createEldaVel.
     */
    @PUT("v3/asset/gold/loans/{loanId}/cancel")
    fun cancelEldaVel(@Path("loanId") loanId: Long): Single<BaseResponseNw<EldaVelResponse>>

    /**
     * Answers with its own envelope (data and statusCode), not a BaseResponseNw.
     */
    @POST("v3/asset/gold/loans/installments/{installmentPaymentId}/pay")
    fun payEldaVelInstallment(@Path("installmentPaymentId") installmentPaymentId: Long): Single<EldaVelPayInstallmentResponse>

    /**
     * The gold page's constant data (description, icon, watchlist code, consent popup).
     */
    @GET("v3/asset/gold/description")
    fun getGoldHomeConstData(): Single<BaseResponseNw<AssetHomeConstData>>

    /**
     * Each of the gold home section calls here and below takes no parameters and returns its own
     * section model.
     */
    @GET("v3/asset/gold/similar-assets")
    fun getGoldSimilarAssets(): Single<BaseResponseNw<GoldSimilarAssetsResponse>>

    @GET("v3/asset/gold/cards")
    fun getGoldCards(): Single<BaseResponseNw<GoldCardResponse>>

    @GET("v3/asset/gold/performance")
    fun getGoldPerformance(): Single<BaseResponseNw<GoldPerformance>>
}

/*
 * Declares the Retrofit endpoints behind pocket trading. They read a pocket's details, returns,
 * positions and recurring plan, and they place one-time buys, recurring buys, plan amendments and
 * sells. Each result arrives as an RxJava Single with its payload wrapped in BaseResponseNw. Most
 * actions come as an input-page call, a review call returning PocketReviewResponse, and a
 * submitting call, with review and submit sharing one request type. For example,
 * getPocketOneTimeBuyReview and getPocketOneTimeBuy both take PocketOneTimeReviewRequest. Helper
 * endpoints check trading halts, KYC, name availability, allocation percentages, the minimum buy
 * amount and the asset limit.
 */
package com.pellator.data.network.apiInterfaces

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.pocket.PocketAllocationResponse
import com.pellator.domain.model.pocket.PocketAssetSearchResponse
import com.pellator.domain.model.pocket.PocketDetailPositionResponse
import com.pellator.domain.model.pocket.PocketDetailRecurringResponse
import com.pellator.domain.model.pocket.PocketDetailResponse
import com.pellator.domain.model.pocket.PocketDetailReturnsResponse
import com.pellator.domain.model.pocket.PocketFullSellResponse
import com.pellator.domain.model.pocket.PocketHistoricalPriceChangeRequest
import com.pellator.domain.model.pocket.PocketHistoricalPriceChangeResponse
import com.pellator.domain.model.pocket.PocketInputRequest
import com.pellator.domain.model.pocket.PocketKycRequest
import com.pellator.domain.model.pocket.PocketKycResponse
import com.pellator.domain.model.pocket.PocketMaxAssetCountResponse
import com.pellator.domain.model.pocket.PocketMinBuyPriceRequest
import com.pellator.domain.model.pocket.PocketMinBuyPriceResponse
import com.pellator.domain.model.pocket.PocketNameExistResponse
import com.pellator.domain.model.pocket.PocketOneTimeBuyResponse
import com.pellator.domain.model.pocket.PocketOneTimeResponse
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.model.pocket.PocketPartialSellResponse
import com.pellator.domain.model.pocket.PocketRecurringAmendRequest
import com.pellator.domain.model.pocket.PocketRecurringAmendReviewRequest
import com.pellator.domain.model.pocket.PocketRecurringBuyResponse
import com.pellator.domain.model.pocket.PocketRecurringReviewRequest
import com.pellator.domain.model.pocket.PocketReviewResponse
import com.pellator.domain.model.pocket.PocketSellInputResponse
import com.pellator.domain.model.pocket.PocketSellRequest
import com.pellator.domain.model.pocket.PocketSellValidateResponse
import com.pellator.domain.model.pocket.PocketTradingStatusResponse
import com.pellator.domain.model.pocket.PocketTransactionDetailResponse
import com.pellator.domain.model.recurring.RecurringAssetResponse
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PocketApiInterface {
    /**
     * This call shares PocketInputRequest with the recurring input page, the allocation call and
     * the trading-halt call. One request object built from the user's selection can therefore feed
     * all four.
     */
    @POST("v3/asset/pocket/transaction/buy/one-time/input-page")
    fun getOneTimeBuyInput(@Body pocketOneTimeInputRequest: PocketInputRequest): Single<BaseResponseNw<PocketOneTimeResponse>>

    /**
     * pocketId is nullable, and Retrofit omits a null query value, so the URL then carries only
     * pocketType. The next three reads take the same pair of parameters.
     */
    @GET("v3/asset/pocket")
    fun getPocketDetail(
        @Query("pocketId") pocketId: Long?, @Query("pocketType") type: String
    ): Single<BaseResponseNw<PocketDetailResponse>>

    @GET("v3/asset/pocket/pocket-returns")
    fun getPocketDetailReturns(
        @Query("pocketId") pocketId: Long?, @Query("pocketType") type: String
    ): Single<BaseResponseNw<PocketDetailReturnsResponse>>

    @GET("v3/asset/pocket/recurring-details")
    fun getPocketRecurringDetail(
        @Query("pocketId") pocketId: Long?, @Query("pocketType") type: String
    ): Single<BaseResponseNw<PocketDetailRecurringResponse>>

    @GET("v3/asset/pocket/position")
    fun getPocketDetailPosition(
        @Query("pocketId") pocketId: Long?, @Query("pocketType") type: String
    ): Single<BaseResponseNw<PocketDetailPositionResponse>>

    /**
     * This sits under the recurring-order path rather than the pocket path. It returns
     * RecurringAssetResponse, the same type as the amend input page.
     */
    @POST("v3/recurring-order/buy/input-page")
    fun getRecurringBuyInputData(@Body pocketInputRequest: PocketInputRequest): Single<BaseResponseNw<RecurringAssetResponse>>

    @POST("v3/asset/pocket/asset-allocation-percent")
    fun pocketAllocationPercentage(@Body pocketInputRequest: PocketInputRequest): Single<BaseResponseNw<PocketAllocationResponse>>

    @POST("v3/asset/pocket/check-trading-halt")
    fun checkPocketTradingStatus(@Body pocketInputRequest: PocketInputRequest): Single<BaseResponseNw<PocketTradingStatusResponse>>

    /**
     * It takes the same request type as the review call below, so the body sent for review can be
     * sent unchanged to place the recurring order.
     */
    @POST("v3/recurring-order/buy")
    fun getPocketRecurringBuy(@Body pocketRecurringReviewRequest: PocketRecurringReviewRequest): Single<BaseResponseNw<PocketRecurringBuyResponse>>

    @POST("v3/recurring-order/buy/review")
    fun getPocketRecurringBuyReview(
        @Body pocketRecurringReviewRequest: PocketRecurringReviewRequest
    ): Single<BaseResponseNw<PocketReviewResponse>>

    @POST("v3/asset/pocket/transaction/buy/one-time")
    fun getPocketOneTimeBuy(@Body pocketReviewRequest: PocketOneTimeReviewRequest): Single<BaseResponseNw<PocketOneTimeBuyResponse>>

    @POST("v3/asset/pocket/transaction/buy/one-time/review")
    fun getPocketOneTimeBuyReview(@Body pocketReviewRequest: PocketOneTimeReviewRequest): Single<BaseResponseNw<PocketReviewResponse>>

    /**
     * Cancel, details and toggle all answer with RecurringOrderDetailResponse, so a caller can
     * refresh a plan view from any of them.
     */
    @PUT("v3/recurring-order/cancel")
    fun cancelRecurringOrder(@Body recurringOrderCancelRequest: RecurringOrderCancelRequest): Single<BaseResponseNw<RecurringOrderDetailResponse>>

    /**
     * orderId is a String here, unlike the Long pocket ids used by the pocket reads.
     */
    @GET("v3/recurring-order/details")
    fun getRecurringPlanDetail(
        @Query("orderId") orderId: String
    ): Single<BaseResponseNw<RecurringOrderDetailResponse>>

    @POST("v3/recurring-order/toggleOrderStatus")
    fun getRecurringStatusChange(
        @Body recurringOrderToggleRequest: RecurringOrderToggleRequest
    ): Single<BaseResponseNw<RecurringOrderDetailResponse>>

    /**
     * Amending uses two request types. PocketRecurringAmendRequest goes to the input page, and
     * PocketRecurringAmendReviewRequest goes to both the review call and this submitting call.
     */
    @POST("v3/recurring-order/edit")
    fun getPocketRecurringDataForAmend(
        @Body pocketRecurringAmendReviewRequest: PocketRecurringAmendReviewRequest
    ): Single<BaseResponseNw<PocketRecurringBuyResponse>>

    @POST("v3/recurring-order/edit/input-page")
    fun getPocketRecurringDataForAmendInput(
        @Body pocketRecurringAmendRequest: PocketRecurringAmendRequest
    ): Single<BaseResponseNw<RecurringAssetResponse>>

    @POST("v3/recurring-order/edit/review")
    fun getPocketRecurringReviewDataForAmend(
        @Body pocketRecurringAmendReviewRequest: PocketRecurringAmendReviewRequest
    ): Single<BaseResponseNw<PocketReviewResponse>>

    /**
     * Validation, review, the partial input page and both sell calls all take PocketSellRequest.
     * Only the sell and review calls add a selltype path segment.
     */
    @POST("v3/asset/pocket/transaction/sell-validate")
    fun pocketSellValidate(@Body pocketSellRequest: PocketSellRequest): Single<BaseResponseNw<PocketSellValidateResponse>>

    /**
     * pocketSellFull and pocketSellPartial post to the same URL template, and the selltype string
     * decides which server endpoint is hit. The method chosen only fixes which response class the
     * reply is parsed into, so selltype has to match the method used.
     */
    @POST("v3/asset/pocket/transaction/sell/{selltype}")
    fun pocketSellFull(
        @Body pocketSellRequest: PocketSellRequest, @Path("selltype") sellTpe: String
    ): Single<BaseResponseNw<PocketFullSellResponse>>

    @POST("v3/asset/pocket/transaction/sell/{selltype}")
    fun pocketSellPartial(
        @Body pocketSellRequest: PocketSellRequest, @Path("selltype") sellTpe: String
    ): Single<BaseResponseNw<PocketPartialSellResponse>>

    @POST("v3/asset/pocket/transaction/sell/{selltype}/review")
    fun pocketSellReview(
        @Body pocketSellRequest: PocketSellRequest, @Path("selltype") sellTpe: String
    ): Single<BaseResponseNw<PocketReviewResponse>>

    /**
     * The path hard-codes partial, so no selltype is passed here.
     */
    @POST("v3/asset/pocket/transaction/sell/partial/input-page")
    fun getPocketSellInput(@Body pocketSellRequest: PocketSellRequest): Single<BaseResponseNw<PocketSellInputResponse>>

    @POST("v3/user/kyc-check")
    fun checkUserKyc(@Body pocketKycRequest: PocketKycRequest): Single<BaseResponseNw<PocketKycResponse>>

    /**
     * The name is sent as a query parameter, and Retrofit URL-encodes it, so spaces or symbols in
     * a pocket name are encoded rather than breaking the URL.
     */
    @GET("v3/asset/pocket/check-pocket-availibility-by-name")
    fun getPocketPocketNameExist(@Query("name") name: String): Single<BaseResponseNw<PocketNameExistResponse>>

    @GET("v3/asset/pocket/maximum-allowed-assets")
    fun getPocketMaxAssetCount(): Single<BaseResponseNw<PocketMaxAssetCountResponse>>

    /**
     * orderId fills a path segment. Retrofit throws IllegalArgumentException for a null path
     * value, even though the type allows null.
     */
    @GET("v3/asset/pocket/transaction/{orderId}")
    fun getPocketTransactionDetail(
        @Path("orderId") orderId: String?
    ): Single<BaseResponseNw<PocketTransactionDetailResponse>>

    /**
     * Like most of the helper checks, this one posts a request body instead of using query
     * parameters, so its inputs travel as JSON in the body.
     */
    @POST("v3/asset/pocket/minimum-buy")
    fun getPocketMinBuyAmount(
        @Body pocketMinBuyPriceRequest: PocketMinBuyPriceRequest
    ): Single<BaseResponseNw<PocketMinBuyPriceResponse>>

    @POST("v3/asset/pocket/historical-returns")
    fun getPocketHistoricalPriceChange(
        @Body request: PocketHistoricalPriceChangeRequest
    ): Single<BaseResponseNw<PocketHistoricalPriceChangeResponse>>

    /**
     * Unlike the rest of this interface, this endpoint sits under the v4 explore path. A null
     * searchText or searchCategory is left out of the query, while page is always sent.
     */
    @GET("v4/mobile-app/explore/pockets/search/assets")
    fun getPocketAssetSearchData(
        @Query("searchText") searchQuery: String?,
        @Query("page") pageNo: Int,
        @Query("searchCategory") category: String?
    ): Single<BaseResponseNw<PocketAssetSearchResponse>>?
}

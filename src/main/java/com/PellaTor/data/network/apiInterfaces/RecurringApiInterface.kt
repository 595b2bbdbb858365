/*
 * Declares the Retrofit endpoints for recurring asset orders. They cover category chips and order
 * lists, one order's detail and transaction history, cancel and pause, asset browsing and search
 * history, and validate, create and edit requests. Every call returns an RxJava Single of a
 * BaseResponseNw envelope, so no request runs until something subscribes. Most paths carry an
 * assetCategory segment. The create and edit writes each have a matching validate GET with its own
 * query set.
 */
package com.pellator.data.network.apiInterfaces

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.StringDataResponse
import com.pellator.domain.model.explore.SearchHistoryRequest
import com.pellator.domain.model.explore.SearchHistoryResponse
import com.pellator.domain.model.recurring.RecurringAssetResponse
import com.pellator.domain.model.recurring.RecurringAssetsResponse
import com.pellator.domain.model.recurring.RecurringBuyEditRequest
import com.pellator.domain.model.recurring.RecurringBuyRequest
import com.pellator.domain.model.recurring.RecurringCalculateResponse
import com.pellator.domain.model.recurring.RecurringCompleteResponse
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import com.pellator.domain.model.recurring.RecurringOrderChipsResponse
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse
import com.pellator.domain.model.recurring.RecurringOrderHistoryResponse
import com.pellator.domain.model.recurring.RecurringOrderResponse
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RecurringApiInterface {
    /**
     * The boolean is sent as true or false on every call, since a non-null Boolean can never be
     * omitted from the query.
     */
    @GET("v3/asset/recurring-order/assetCategoryChips")
    fun getRecurringChipsData(
        @Query("isRecurringOrdersViewScreen") isRecurringOrdersViewScreen: Boolean
    ): Single<BaseResponseNw<RecurringOrderChipsResponse>>

    /**
     * Both page and assetCategory are non-null, so both query values are always present in the
     * request.
     */
    @GET("v3/asset/recurring-order/recurringOrders")
    fun getRecurringOrders(
        @Query("page") page: Int,
        @Query("assetCategory") assetCategory: String,
    ): Single<BaseResponseNw<RecurringOrderResponse>>

    /**
     * Retrofit rejects a null path value while building the request, so a category must be
     * supplied even though the type allows null. A null orderId is simply left out of the query.
     */
    @GET("v3/asset/{assetCategory}/recurring-orders/details")
    fun getRecurringOrderDetails(
        @Path("assetCategory") assetCategory: String?,
        @Query("orderId") orderId: String?,
    ): Single<BaseResponseNw<RecurringOrderDetailResponse>>

    /**
     * Cancel and the pause toggle below both answer with RecurringOrderDetailResponse, the same
     * type the detail GET returns.
     */
    @PUT("v3/asset/{assetCategory}/recurring-orders/cancel")
    fun cancelOrder(
        @Path("assetCategory") assetCategory: String?,
        @Body request: RecurringOrderCancelRequest?
    ): Single<BaseResponseNw<RecurringOrderDetailResponse>>

    @PUT("v3/asset/{assetCategory}/recurring-orders/togglePause")
    fun changeOrderStatus(
        @Path("assetCategory") assetCategory: String?,
        @Body request: RecurringOrderToggleRequest?
    ): Single<BaseResponseNw<RecurringOrderDetailResponse>>

    /**
     * Transaction history for one order, paged by page and size in the same way as the explore
     * listing below.
     */
    @GET("v3/asset/{assetCategory}/recurring-orders/transactions")
    fun getRecurringOrderHistory(
        @Path("assetCategory") assetCategory: String?,
        @Query("orderId") orderId: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Single<BaseResponseNw<RecurringOrderHistoryResponse>>

    /**
     * Unlike the other category endpoints, the category is the last path segment here and is
     * non-null.
     */
    @GET("v3/asset/recurring-order/explore/{assetCategory}")
    fun getRecurringHomeData(
        @Path("assetCategory") assetCategory: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): Single<BaseResponseNw<RecurringAssetsResponse>>

    /**
     * Looks the asset up by its numeric assetId. The edit variant below finds it by orderId
     * instead, and both yield RecurringAssetResponse.
     */
    @GET("v3/asset/{assetCategory}/recurring-orders/description")
    fun getRecurringAssetData(
        @Path("assetCategory") assetCategory: String?,
        @Query("assetId") assetId: Int
    ): Single<BaseResponseNw<RecurringAssetResponse>>

    @GET("v3/asset/{assetCategory}/recurring-orders/edit/description")
    fun getAssetDataForAmend(
        @Path("assetCategory") assetCategory: String?,
        @Query("orderId") orderId: String?
    ): Single<BaseResponseNw<RecurringAssetResponse>>

    /**
     * Every input goes out as a query string. A null amount, frequency, priceRange, startDate or
     * duration is dropped by Retrofit, while currentPrice, assetId and isFrequencyBuy are always
     * sent. A Double is written in its toString form, so 500 becomes 500.0.
     */
    @GET("v3/asset/{assetCategory}/recurring-orders/validate")
    fun getRecurringCalculateData(
        @Path("assetCategory") assetCategory: String?,
        @Query("amount") investmentAmount: Double?,
        @Query("currentPrice") currentPrice: Double,
        @Query("frequency") selectedFrequency: String?,
        @Query("assetId") assetId: Int,
        @Query("isFrequencyBuy") isFrequencyBuy: Boolean,
        @Query("priceRange") selectedMaxPrice: String?,
        @Query("startDate") startDate: String?,
        @Query("duration") selectedDuration: String?
    ): Single<BaseResponseNw<RecurringCalculateResponse>>

    /**
     * Edit-time counterpart of the validate call. The order is named by orderId, and only amount
     * and duration can be sent, with no price, frequency, range or start date.
     */
    @GET("v3/asset/{assetCategory}/recurring-orders/edit/validate")
    fun validateDataForAmend(
        @Path("assetCategory") assetCategory: String?,
        @Query("amount") investmentAmount: Double?,
        @Query("orderId") orderId: String?,
        @Query("assetId") assetId: Int,
        @Query("isFrequencyBuy") isFrequencyBuy: Boolean,
        @Query("duration") duration: String?
    ): Single<BaseResponseNw<RecurringCalculateResponse>>

    /**
     * Shares its path with the POST below: this GET reads the history, while the POST sends a
     * SearchHistoryRequest body to the same URL.
     */
    @GET("v3/asset/recurring-order/search/history")
    fun getRecurringSearchHistory(): Single<BaseResponseNw<SearchHistoryResponse>>

    @POST("v3/asset/recurring-order/search/history")
    fun setSearchHistoryRequest(@Body searchHistoryRequest: SearchHistoryRequest?): Single<BaseResponseNw<StringDataResponse>>

    /**
     * The body is a non-null RecurringBuyRequest, serialized by whatever converter the Retrofit
     * instance is configured with.
     */
    @POST("v3/asset/{assetCategory}/recurring-orders/create")
    fun createRecurringOrder(
        @Path("assetCategory") assetCategory: String?,
        @Body recurringBuyRequest: RecurringBuyRequest
    ): Single<BaseResponseNw<RecurringCompleteResponse>>

    /**
     * Shares its name with the GET above but is a separate overload, told apart by its parameter
     * types. It sends a PUT carrying a RecurringBuyEditRequest and returns the same completion
     * type as create.
     */
    @PUT("v3/asset/{assetCategory}/recurring-orders/edit")
    fun getAssetDataForAmend(
        @Path("assetCategory") assetCategory: String?,
        @Body recurringBuyRequest: RecurringBuyEditRequest
    ): Single<BaseResponseNw<RecurringCompleteResponse>>
}

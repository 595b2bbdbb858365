/*
 * Declares the Retrofit endpoints under v4/signals for reading and updating the signals status,
 * listing filters, analyst top picks and technical signals, searching, and validating an order
 * before it is placed. Each call returns a Single wrapping BaseResponseNw. The status read, the
 * status update and both validations share SignalValidateResponse.
 */
package com.pellator.data.network.apiInterfaces

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.SignalsAnalystTopPicksResponse
import com.pellator.domain.model.signals.SignalsAssetItem
import com.pellator.domain.model.signals.SignalsStatusRequest
import com.pellator.domain.model.signals.TechnicalSignalsResponse
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.signals.TechnicalSignalsValidateRequest
import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Analyst and technical trading signals. Null query values are left out of the URL; each list
 * query repeats its key per element.
 */
interface SignalsApiInterface {

    /**
     * productId is an Int here but a nullable String in getTechnicalSignalsSearch, so one id must
     * be converted to suit each call.
     */
    @GET("v4/signals/status")
    fun getSignalsStatus(
        @Query("product") product: String?,
        @Query("productId") productId: Int
    ): Single<BaseResponseNw<SignalValidateResponse>>

    /**
     * Same path as getSignalsStatus, but sent as PUT with a body. It answers with the same type as
     * the read.
     */
    @PUT("v4/signals/status")
    fun updateSignalsStatus(@Body request: SignalsStatusRequest): Single<BaseResponseNw<SignalValidateResponse>>

    @GET("v4/signals/filters")
    fun getSignalsFilter(): Single<BaseResponseNw<SignalsFilterList>>

    /**
     * page, limit and lastLoadTime are non-null, so all three are sent on every page request.
     */
    @GET("v4/signals/analyst/top-picks")
    fun getSignalsAnalystTopPicks(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("order") order: String?,
        @Query("sortBy") sortBy: String?,
        @Query("lastLoadTime") lastLoadTime: Long
    ): Single<BaseResponseNw<SignalsAnalystTopPicksResponse>>

    /**
     * An empty symbols list adds no symbols key at all, just as a null list does.
     */
    @GET("v4/signals/technical")
    fun getTechnicalSignals(
        @Query("strategy") strategy: String?,
        @Query("symbols") symbols: List<String?>?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<BaseResponseNw<TechnicalSignalsResponse>>

    @GET("v4/signals/technical/search")
    fun getTechnicalSignalsSearch(
        @Query("product") product: String?,
        @Query("productId") productId: String?
    ): Single<BaseResponseNw<TechnicalSignalsSearchResponse>>

    /**
     * The analyst validation posts a SignalsAssetItem, the list item type itself. The technical
     * validation has its own request type.
     */
    @POST("v4/signals/analyst/validate-order")
    fun validatePlaceOrder(@Body request: SignalsAssetItem): Single<BaseResponseNw<SignalValidateResponse>>

    @POST("v4/signals/technical/validate-order")
    fun validateTechnicalsPlaceOrder(@Body request: TechnicalSignalsValidateRequest): Single<BaseResponseNw<SignalValidateResponse>>
}

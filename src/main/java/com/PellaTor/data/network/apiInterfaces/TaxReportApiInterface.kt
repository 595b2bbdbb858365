/*
 * Declares the Retrofit endpoints for tax and transaction reports, each returning an RxJava Single
 * of a BaseResponseNw envelope. Filters and a summary are read with GET, and tax or transaction
 * report requests are sent with POST bodies.
 */
package com.pellator.data.network.apiInterfaces

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.BooleanDataResponse
import com.pellator.domain.model.report.TaxReportRequest
import com.pellator.domain.model.report.TaxReportResponse
import com.pellator.domain.model.report.TaxReportSummaryResponse
import com.pellator.domain.model.report.TransactionReportRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TaxReportApiInterface {
    @GET("v4/report/tax/filters")
    fun getTaxReportFilters(): Single<BaseResponseNw<TaxReportResponse>>

    /**
     * A null financialYear or category is dropped from the query rather than sent as an empty
     * value.
     */
    @GET("v4/report/tax")
    fun getTaxReportSummary(
        @Query("financialYear") financialYear: String?,
        @Query("category") category: String?,
    ): Single<BaseResponseNw<TaxReportSummaryResponse>>

    @POST("v4/report/tax")
    fun sendTaxReport(
        @Body taxReportRequest: TaxReportRequest
    ): Single<BaseResponseNw<BooleanDataResponse>>

    @POST("v4/report/transaction")
    fun sendTransactionReport(
        @Body taxReportRequest: TransactionReportRequest
    ): Single<BaseResponseNw<BooleanDataResponse>>
}

/*
 * Declares tax-report operations as RxJava Singles with non-null values: a summary per financial
 * year and asset type, the available filters, and sending transaction and tax reports.
 */
package com.pellator.domain.repository

import com.pellator.domain.model.report.TaxReportRequest
import com.pellator.domain.model.report.TransactionReportRequest
import io.reactivex.internal.operators.single.SingleMap
import com.pellator.domain.model.BooleanDataResponse
import io.reactivex.Single
import com.pellator.domain.model.report.TaxReportResponse
import com.pellator.domain.model.report.TaxReportSummaryResponse

interface TaxReportRepository {
    /**
     * Both arguments may be null.
     */
    fun getTaxReportSummary(
        financialYear: String?,
        assetType: String?,
    ): Single<TaxReportSummaryResponse>

    fun getTaxReportFilters(): Single<TaxReportResponse>

    /**
     * Both send calls emit a BooleanDataResponse.
     */
    fun sendTransactionReport(request: TransactionReportRequest): Single<BooleanDataResponse>
    fun sendTaxReport(request: TaxReportRequest): Single<BooleanDataResponse>
}

/*
 * Exposes the tax report API calls as a repository: each method forwards its arguments to the
 * injected TaxReportApiInterface and maps the returned BaseResponseNw envelope to its data
 * payload, so callers get only the payload inside the same Single.
 */
package com.pellator.data.repository

import com.pellator.data.network.apiInterfaces.TaxReportApiInterface
import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.BooleanDataResponse
import com.pellator.domain.model.report.TaxReportRequest
import com.pellator.domain.model.report.TaxReportResponse
import com.pellator.domain.model.report.TaxReportSummaryResponse
import com.pellator.domain.model.report.TransactionReportRequest
import com.pellator.domain.repository.TaxReportRepository
import io.reactivex.Single

class TaxReportRepositoryImpl(private val taxReportApiInterface: TaxReportApiInterface) :
    TaxReportRepository {
    override fun getTaxReportFilters(): Single<TaxReportResponse> {
        return taxReportApiInterface.getTaxReportFilters().map(BaseResponseNw<TaxReportResponse>::data)
    }

    override fun getTaxReportSummary(
        taxYear: String?,
        taxType: String?
    ): Single<TaxReportSummaryResponse> {
        // Both taxYear and taxType may be null, and they are passed to the API call unchanged.
        return taxReportApiInterface.getTaxReportSummary(taxYear, taxType).map(BaseResponseNw<TaxReportSummaryResponse>::data)
    }

    override fun sendTaxReport(taxReportRequest: TaxReportRequest): Single<BooleanDataResponse> {
        // If data is null, RxJava 2's map signals a NullPointerException error instead of emitting
        // null; this holds for every method here.
        return taxReportApiInterface.sendTaxReport(taxReportRequest).map(BaseResponseNw<BooleanDataResponse>::data)
    }

    override fun sendTransactionReport(transactionReportRequest: TransactionReportRequest): Single<BooleanDataResponse> {
        return taxReportApiInterface.sendTransactionReport(transactionReportRequest).map(BaseResponseNw<BooleanDataResponse>::data)
    }

}

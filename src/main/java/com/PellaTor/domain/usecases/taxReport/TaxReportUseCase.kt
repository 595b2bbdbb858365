/*
 * Tax-report use case that wraps four TaxReportRepository calls in buildSingle and returns them to
 * the caller: filters, a summary, and sending a tax or transaction report.
 */
package com.pellator.domain.usecases.taxReport

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.report.TaxReportRequest
import com.pellator.domain.model.report.TransactionReportRequest
import com.pellator.domain.repository.TaxReportRepository

class TaxReportUseCase(
    postExecutionThread: PostExecutionThread,
    private val taxReportRepository: TaxReportRepository
) : MultipleSingleUseCase(postExecutionThread) {

    fun getTaxReportFilters() = buildSingle(taxReportRepository.getTaxReportFilters())

    /**
     * The financialYear and assetType values may be null and are forwarded unchanged, so the
     * repository decides what null means.
     */
    fun getTaxReportSummary(financialYear: String?, assetType: String?) =
        buildSingle(taxReportRepository.getTaxReportSummary(financialYear, assetType))

    fun sendTaxReport(request: TaxReportRequest) = buildSingle(taxReportRepository.sendTaxReport(request))

    fun sendTransactionReport(request: TransactionReportRequest) =
        buildSingle(taxReportRepository.sendTransactionReport(request))
}

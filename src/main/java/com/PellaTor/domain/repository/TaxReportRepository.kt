package com.pellator.domain.repository

import com.pellator.domain.model.report.TaxReportRequest
import com.pellator.domain.model.report.TransactionReportRequest
import io.reactivex.internal.operators.single.SingleMap

/**
 * Both summary filters are nullable, and every call here emits Any?, so results need a null check.
 */
interface TaxReportRepository {
    fun getTaxReportSummary(
        financialYear: String?,
        assetType: String?,
    ): SingleMap<*, Any?>

    fun getTaxReportFilters(): SingleMap<*, Any?>

    fun sendTransactionReport(request: TransactionReportRequest): SingleMap<*, Any?>
    fun sendTaxReport(request: TaxReportRequest): SingleMap<*, Any?>
}

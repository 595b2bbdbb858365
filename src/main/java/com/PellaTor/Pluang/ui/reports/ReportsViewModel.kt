/*
 * Holds the reports screens' state for four requests, each with its own LiveData of UIState: tax
 * report filters, tax report summary, sending a tax report and sending a transaction report. Each
 * method sets its LiveData to Loading, then hands the use case's Single to executeSingle with a
 * matching observer that replaces Loading with Success or an error.
 */
package com.pellator.Pluang.ui.reports

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.BooleanDataResponse
import com.pellator.domain.model.report.TaxReportRequest
import com.pellator.domain.model.report.TaxReportResponse
import com.pellator.domain.model.report.TaxReportSummaryResponse
import com.pellator.domain.model.report.TransactionReportRequest
import com.pellator.domain.usecases.taxReport.TaxReportUseCase

class ReportsViewModel(private val taxReportUseCase: TaxReportUseCase) :
    BaseViewModel<Any?>() {
    val taxReportLiveData = MutableLiveData<UIState<TaxReportResponse>?>()
    val taxReportSummaryLiveData = MutableLiveData<UIState<TaxReportSummaryResponse>?>()
    val sendTaxReportLiveData = MutableLiveData<UIState<BooleanDataResponse>?>()
    val sendTransactionReportLiveData = MutableLiveData<UIState<BooleanDataResponse>?>()

    fun getTaxReportFilters() {
        // Loading is set before the request starts so that a result delivered right away is not
        // overwritten by it.
        taxReportLiveData.value = UIState.Loading()
        taxReportUseCase.executeSingle(taxReportUseCase.getTaxReportFilters(), GetTaxReportFiltersObserver(this))
    }

    /**
     * taxYear and assetClass may be null and are passed to the use case unchanged.
     */
    fun getTaxReportSummary(taxYear: String?, assetClass: String?) {
        taxReportSummaryLiveData.value = UIState.Loading()
        taxReportUseCase.executeSingle(
            taxReportUseCase.getTaxReportSummary(taxYear, assetClass), GetTaxReportSummaryObserver(this)
        )
    }

    fun sendTaxReport(request: TaxReportRequest) {
        sendTaxReportLiveData.value = UIState.Loading()
        taxReportUseCase.executeSingle(taxReportUseCase.sendTaxReport(request), SendTaxReportObserver(this))
    }

    fun sendTransactionReport(request: TransactionReportRequest) {
        sendTransactionReportLiveData.value = UIState.Loading()
        taxReportUseCase.executeSingle(
            taxReportUseCase.sendTransactionReport(request), SendTransactionReportObserver(this)
        )
    }
}

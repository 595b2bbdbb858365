package com.pellator.Pluang.ui.reports

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.BooleanDataResponse
import com.pellator.domain.model.report.TaxReportResponse
import com.pellator.domain.model.report.TaxReportSummaryResponse
import com.pellator.domain.usecases.taxReport.TaxReportUseCase

/**
 * One LiveData per report request, each filled by a matching observer in this package. Each starts
 * with no value until its request finishes.
 */
class ReportsViewModel(private val taxReportUseCase: TaxReportUseCase) :
    BaseViewModel<Any?>() {
    val taxReportLiveData = MutableLiveData<UIState<TaxReportResponse>?>()
    val taxReportSummaryLiveData = MutableLiveData<UIState<TaxReportSummaryResponse>?>()
    val sendTaxReportLiveData = MutableLiveData<UIState<BooleanDataResponse>?>()
    val sendTransactionReportLiveData = MutableLiveData<UIState<BooleanDataResponse>?>()

}

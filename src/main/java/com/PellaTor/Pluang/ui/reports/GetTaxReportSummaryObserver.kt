/*
 * Finishes the summary request that getTaxReportSummary starts, replacing its Loading state. On
 * success it casts the reply to TaxReportSummaryResponse and sets it as UIState.Success; errors go
 * to CommonHelpers.setError on taxReportSummaryLiveData.
 */
package com.pellator.Pluang.ui.reports

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.report.TaxReportSummaryResponse
import io.reactivex.observers.DisposableSingleObserver

class GetTaxReportSummaryObserver(private val viewModel: ReportsViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(response: Any) {
        viewModel.let {
            it.taxReportSummaryLiveData.value = UIState.Success(response as TaxReportSummaryResponse)
        }
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.taxReportSummaryLiveData)
    }
}

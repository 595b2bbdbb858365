/*
 * Receives the result of the tax report filter request for ReportsViewModel. On success the reply
 * is cast to TaxReportResponse and set as UIState.Success on taxReportLiveData; errors go to
 * CommonHelpers.setError for that same LiveData.
 */
package com.pellator.Pluang.ui.reports

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.report.TaxReportResponse
import io.reactivex.observers.DisposableSingleObserver

class GetTaxReportFiltersObserver(private val viewModel: ReportsViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(response: Any) {
        viewModel.let {
            it.taxReportLiveData.value = UIState.Success(response as TaxReportResponse)
        }
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.taxReportLiveData)
    }
}

/*
 * Completes the send request started by ReportsViewModel.sendTaxReport. A successful reply is cast
 * to BooleanDataResponse and set as UIState.Success on sendTaxReportLiveData; a failure goes to
 * CommonHelpers.setError for that LiveData.
 */
package com.pellator.Pluang.ui.reports

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.BooleanDataResponse
import io.reactivex.observers.DisposableSingleObserver

class SendTaxReportObserver(private val viewModel: ReportsViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(response: Any) {
        viewModel.let {
            it.sendTaxReportLiveData.value = UIState.Success(response as BooleanDataResponse)
        }
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.sendTaxReportLiveData)
    }
}

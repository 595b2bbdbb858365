package com.pellator.Pluang.ui.assets.crypto.weldaFen

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenSummaryResponse
import io.reactivex.observers.DisposableSingleObserver

class DefiSummaryObserver(private val viewModel: WeldaFenViewModel) :
    DisposableSingleObserver<WeldaFenSummaryResponse>() {
    override fun onSuccess(weldaFenSummaryResponse: WeldaFenSummaryResponse) {
        viewModel.summary.value = weldaFenSummaryResponse
    }

    /**
     * Summary failures share dataError with other loads. Only the key "weldaFenSummaryError"
     * marks this source for observers.
     */
    override fun onError(e: Throwable) {
        viewModel.dataError.value = Pair(
            "weldaFenSummaryError",
            ErrorHelper.fromThrowable(e)
        )
    }
}

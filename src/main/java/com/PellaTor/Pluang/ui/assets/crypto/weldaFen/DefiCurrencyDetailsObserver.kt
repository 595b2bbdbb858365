package com.pellator.Pluang.ui.assets.crypto.weldaFen

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.crypto.weldaFen.DefiCurrencyDetailsResponse
import io.reactivex.observers.DisposableSingleObserver

class DefiCurrencyDetailsObserver(private val viewModel: WeldaFenViewModel) :
    DisposableSingleObserver<DefiCurrencyDetailsResponse>() {
    override fun onSuccess(defiCurrencyDetailsResponse: DefiCurrencyDetailsResponse) {
        viewModel.currencyDetails.value = defiCurrencyDetailsResponse
    }

    /**
     * This shares currencyDetailsError with the calculate call. The key
     * "weldaFenCurrencyDetailsError" is what separates the two for observers.
     */
    override fun onError(e: Throwable) {
        viewModel.currencyDetailsError.value = Pair(
            "weldaFenCurrencyDetailsError",
            ErrorHelper.fromThrowable(e)
        )
    }
}

/*
 * Handles the yield-rates load started by getYieldRates. Both callbacks set LiveData.value, which
 * must run on the main thread. Because dataError holds one pair, a later failure from another load
 * replaces this one.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenYieldLevelResponse
import io.reactivex.observers.DisposableSingleObserver

class YieldRatesObserver(private val viewModel: WeldaFenViewModel) :
    DisposableSingleObserver<WeldaFenYieldLevelResponse>() {
    override fun onSuccess(response: WeldaFenYieldLevelResponse) {
        viewModel.yieldLevels.value = response
    }

    /**
     * This observer fills yieldLevels. Failures go to the shared dataError under the key
     * "weldaFenYieldRatesError".
     */
    override fun onError(e: Throwable) {
        viewModel.dataError.value = Pair(
            "weldaFenYieldRatesError",
            ErrorHelper.fromThrowable(e)
        )
    }
}

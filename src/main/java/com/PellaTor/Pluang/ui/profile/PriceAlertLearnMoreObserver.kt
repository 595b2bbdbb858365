/*
 * Receives the outcome of the price-alert language update: the result is cast to
 * PriceAlertLearnMoreResponse and then dropped, and errors are ignored.
 */
package com.pellator.Pluang.ui.profile

import com.pellator.domain.model.priceAlert.PriceAlertLearnMoreResponse

import io.reactivex.observers.DisposableSingleObserver

class PriceAlertLearnMoreObserver constructor() : DisposableSingleObserver<Any>() {

    override fun onSuccess(responseData: Any) {
        val response = responseData as PriceAlertLearnMoreResponse
    }

    override fun onError(e: Throwable) {
    }

}

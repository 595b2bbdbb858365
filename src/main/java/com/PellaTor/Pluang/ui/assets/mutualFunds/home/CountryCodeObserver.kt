/*
 * Passes the result of the country code Single to the view model's countryCodeLiveData: Success
 * with the list, or the failure handed to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import io.reactivex.observers.DisposableSingleObserver

class CountryCodeObserver (private val viewModel: FundsHomeViewModel) :
    DisposableSingleObserver<List<CountryCodeData>>() {

    override fun onSuccess(countryCodeData: List<CountryCodeData>) {
        // Replaces the Loading state that getCountryCode sets before subscribing.
        viewModel.countryCodeLiveData.value = UIState.Success(countryCodeData)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.countryCodeLiveData)
    }
}

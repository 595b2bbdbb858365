/*
 * Publishes the country codes from WalletViewModel.getCountryCode into countryCodeState; success
 * uses postValue, which LiveData accepts from any thread, while the error path goes through
 * CommonHelpers.setError instead.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import io.reactivex.observers.DisposableSingleObserver

class GetCountryCodeObserver(private val viewModel : WalletViewModel):DisposableSingleObserver<List<CountryCodeData>>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.countryCodeState)
    }

    override fun onSuccess(t: List<CountryCodeData>) {
        viewModel.countryCodeState.postValue(UIState.Success(t))
    }
}

/*
 * Receives the country code list for ChangeEmailViewModel. Success is set on countryCodesState as
 * UIState.Success, and errors go through postError into the same LiveData. Success uses setValue,
 * which LiveData only allows on the main thread.
 */
package com.pellator.Pluang.ui.profile.userprofile

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import io.reactivex.observers.DisposableSingleObserver

class ChangeEmailCountriesListObserver(val viewModel: ChangeEmailViewModel) :
    DisposableSingleObserver<List<CountryCodeData>>() {
    override fun onError(e: Throwable) {
        postError(e, viewModel.countryCodesState)
    }

    override fun onSuccess(countryCodeDataList: List<CountryCodeData>) {
        viewModel.countryCodesState.value = UIState.Success(countryCodeDataList)
    }

}

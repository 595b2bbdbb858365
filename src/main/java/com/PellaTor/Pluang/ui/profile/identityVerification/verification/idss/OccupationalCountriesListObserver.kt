/*
 * Delivers the country list requested by OccupationalModuleViewModel.getCountriesList into
 * countryCodeDataList, or an "ERROR"-tagged converted error into errorData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import io.reactivex.observers.DisposableSingleObserver

class OccupationalCountriesListObserver(private val viewModel: OccupationalModuleViewModel): DisposableSingleObserver<Any>() {
    override fun onSuccess(o: Any) {
        val data = o as List<*>
        // Because of type erasure this cast checks only that the value is a List; a wrong element
        // type surfaces only when an element is used as CountryCodeData.
        viewModel.countryCodeDataList.value = data as List<CountryCodeData>
    }

    override fun onError(e: Throwable) {
        viewModel.errorData.value = "ERROR" to ErrorHelper.fromThrowable(e)
    }

}

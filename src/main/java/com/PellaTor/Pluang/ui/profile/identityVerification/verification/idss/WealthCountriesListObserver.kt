/*
 * Delivers the country list from WealthAndTrustedContactViewModel.getCountriesList into
 * countryCodeDataList.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import io.reactivex.observers.DisposableSingleObserver

class WealthCountriesListObserver(private val viewModel: WealthAndTrustedContactViewModel): DisposableSingleObserver<Any>() {
    override fun onSuccess(o: Any) {
        val data = o as List<*>
        // The cast checks only the List type; elements are not verified here.
        viewModel.countryCodeDataList.value = data as List<CountryCodeData>
    }

    override fun onError(e: Throwable) {
        // This is the only wealth observer that uses the generic "ERROR" tag rather than a
        // request-specific one.
        viewModel.errorData.value = "ERROR" to ErrorHelper.fromThrowable(e)
    }

}

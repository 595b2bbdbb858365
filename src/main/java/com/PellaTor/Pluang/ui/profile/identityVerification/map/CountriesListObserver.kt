/*
 * Receives the country list and publishes it to `countryCodeList` on `MapsViewModel`; failures go
 * to the shared error LiveData through `ErrorHelper`.
 */
package com.pellator.Pluang.ui.profile.identityVerification.map

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import io.reactivex.observers.DisposableSingleObserver

class CountriesListObserver(
    private val viewModel: MapsViewModel,
) : DisposableSingleObserver<Any>() {
    override fun onError(e: Throwable) {
        viewModel.error.value = ErrorHelper.fromThrowable(e)
    }

    override fun onSuccess(item: Any) {
        viewModel.apply {
            // Because of type erasure, only the `List` type is checked here; the element type is
            // not verified.
            countryCodeList.value = item as List<CountryCodeData>
        }
    }

}

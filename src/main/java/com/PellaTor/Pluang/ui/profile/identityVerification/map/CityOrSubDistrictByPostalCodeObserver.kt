/*
 * Receives the single result of a postal-code lookup and publishes it to
 * `cityOrSubDistrictByPostalCodeData` on `MapsViewModel`. A failure is turned into an `ErrorModel`
 * by `ErrorHelper` and sent to the shared error LiveData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.map

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.idss.CitySubDistrictDataList
import io.reactivex.observers.DisposableSingleObserver

class CityOrSubDistrictByPostalCodeObserver(
    private val viewModel: MapsViewModel,
) : DisposableSingleObserver<Any>() {
    override fun onError(e: Throwable) {
        viewModel.error.value = ErrorHelper.fromThrowable(e)
    }

    override fun onSuccess(item: Any) {
        viewModel.apply {
            // The success value must be a `CitySubDistrictDataList`, or the cast throws. Setting a
            // LiveData value requires the main thread, so the Single must deliver there.
            cityOrSubDistrictByPostalCodeData.value = item as CitySubDistrictDataList
        }
    }
}

/*
 * Receives the single result of a search-text lookup and publishes it to `cityOrSubDistrictData`
 * on `MapsViewModel`; failures go to the shared error LiveData through `ErrorHelper`.
 */
package com.pellator.Pluang.ui.profile.identityVerification.map

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.idss.CitySubDistrictDataList
import io.reactivex.observers.DisposableSingleObserver

class CityOrSubDistrictDataObserver(
    private val viewModel: MapsViewModel,
) : DisposableSingleObserver<Any>() {
    override fun onError(e: Throwable) {
        viewModel.error.value = ErrorHelper.fromThrowable(e)
    }

    override fun onSuccess(item: Any) {
        viewModel.apply {
            // Any success type other than `CitySubDistrictDataList` fails this cast. Like every
            // LiveData value assignment, this must run on the main thread.
            cityOrSubDistrictData.value = item as CitySubDistrictDataList
        }
    }
}

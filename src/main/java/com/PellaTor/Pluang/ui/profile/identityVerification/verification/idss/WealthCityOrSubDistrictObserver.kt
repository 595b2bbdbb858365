/*
 * Delivers the city or sub-district lookup from
 * WealthAndTrustedContactViewModel.getCityOrSubDistrictData into citySubDistrictDataList, or a
 * converted error into errorData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.idss.CitySubDistrictDataList
import io.reactivex.observers.DisposableSingleObserver

class WealthCityOrSubDistrictObserver(private val viewModel: WealthAndTrustedContactViewModel): DisposableSingleObserver<Any>()  {
    override fun onSuccess(o: Any) {
        val data = o as CitySubDistrictDataList
        viewModel.citySubDistrictDataList.value = data
    }

    override fun onError(e: Throwable) {
        // This tag is specific to the request, unlike the "ERROR" used by
        // OccupationalCityOrSubDistrictObserver, so the wealth form can tell that the city lookup
        // failed.
        viewModel.errorData.value = "getCityDistrictError" to ErrorHelper.fromThrowable(e)
    }
}

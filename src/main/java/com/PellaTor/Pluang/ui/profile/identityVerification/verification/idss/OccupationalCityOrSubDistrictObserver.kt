/*
 * Delivers the outcome of OccupationalModuleViewModel.getCityOrSubDistrictData into that view
 * model's LiveData: the lookup result on success, a converted error otherwise.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.idss.CitySubDistrictDataList
import io.reactivex.observers.DisposableSingleObserver

class OccupationalCityOrSubDistrictObserver(private val viewModel: OccupationalModuleViewModel): DisposableSingleObserver<Any>()  {
    override fun onSuccess(o: Any) {
        val data = o as CitySubDistrictDataList
        viewModel.citySubDistrictDataList.value = data
    }

    override fun onError(e: Throwable) {
        // Shares the generic "ERROR" tag with the countries, position and KYC lookups, so the tag
        // alone does not tell which request failed.
        viewModel.errorData.value = "ERROR" to ErrorHelper.fromThrowable(e)
    }
}

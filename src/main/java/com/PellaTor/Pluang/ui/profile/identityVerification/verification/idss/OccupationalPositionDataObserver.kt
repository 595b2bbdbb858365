/*
 * Delivers the position and nature-of-business data requested by
 * OccupationalModuleViewModel.getPositionData into positionAndNatureOfBusiness, or an
 * "ERROR"-tagged converted error into the shared errorData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.idss.PositionAndNatureOfBusiness
import io.reactivex.observers.DisposableSingleObserver

class OccupationalPositionDataObserver(private val viewModel: OccupationalModuleViewModel): DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        // Any other emitted type makes this cast throw ClassCastException.
        val data = t as PositionAndNatureOfBusiness
        viewModel.positionAndNatureOfBusiness.value = data
    }

    override fun onError(e: Throwable) {
        viewModel.errorData.value = "ERROR" to ErrorHelper.fromThrowable(e)
    }

}

/*
 * Delivers the occupation data fetched by OccupationalModuleViewModel.getData into occupationData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.idss.OccupationData
import io.reactivex.observers.DisposableSingleObserver

class OccupationalDataObserver(private val viewModel: OccupationalModuleViewModel): DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        val data = t as OccupationData
        viewModel.occupationData.value = data
    }

    override fun onError(e: Throwable) {
        // Failures go to occupationDataError rather than the shared errorData, so this fetch can
        // be told apart from the other lookups even though its tag is also "ERROR".
        viewModel.occupationDataError.value = "ERROR" to ErrorHelper.fromThrowable(e)
    }

}

/*
 * Receives one mission-details result for MissionsViewModel: a success is posted to
 * missionsDetails, and a failure becomes an errors pair tagged "getMissionDetailsError" so
 * observers can tell which call failed.
 */
package com.pellator.Pluang.ui.missions

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.missions.MissionsDetailsResponse
import io.reactivex.observers.DisposableSingleObserver

class MissionsDetailsObserver(private val viewModel: MissionsViewModel) :
    DisposableSingleObserver<MissionsDetailsResponse>() {

    override fun onSuccess(t: MissionsDetailsResponse) {
        viewModel.missionsDetails.postValue(t)
    }

    override fun onError(e: Throwable) {
        viewModel.errors.value = "getMissionDetailsError" to ErrorHelper.fromThrowable(e)
    }
}

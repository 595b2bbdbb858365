/*
 * Delivers the UserKyc2 record requested by OccupationalModuleViewModel.getUserKyc2 into userKyc2,
 * or an "ERROR"-tagged converted error into errorData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.UserKyc2
import io.reactivex.observers.DisposableSingleObserver

class OccupationalUserKyc2Observer(private val viewModel: OccupationalModuleViewModel): DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        val data = t as UserKyc2
        // Setting value directly requires this callback to run on the main thread, because
        // LiveData.setValue throws otherwise.
        viewModel.userKyc2.value = data
    }

    override fun onError(e: Throwable) {
        viewModel.errorData.value = "ERROR" to ErrorHelper.fromThrowable(e)
    }

}

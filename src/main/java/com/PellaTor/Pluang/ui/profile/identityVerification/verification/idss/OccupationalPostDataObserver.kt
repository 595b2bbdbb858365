/*
 * Delivers the response to OccupationalModuleViewModel.postData into postOccupationalModuleResult.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.idss.PostOccupationalModuleResponse
import io.reactivex.observers.DisposableSingleObserver

class OccupationalPostDataObserver(private val viewModel: OccupationalModuleViewModel): DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        val data = t as PostOccupationalModuleResponse
        viewModel.postOccupationalModuleResult.value = data
    }

    override fun onError(e: Throwable) {
        // The distinct tag lets an errorData observer tell a failed submission apart from the
        // failed lookups, which all use "ERROR"; for example, a rejected post yields
        // ("postOccupationalDataError", model).
        viewModel.errorData.value = "postOccupationalDataError" to ErrorHelper.fromThrowable(e)
    }

}

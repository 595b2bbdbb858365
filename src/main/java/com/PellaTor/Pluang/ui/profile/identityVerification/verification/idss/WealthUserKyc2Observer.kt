/*
 * Delivers the UserKyc2 record from WealthAndTrustedContactViewModel.getUserKyc2 into userKyc2, or
 * a "getkyc2Error"-tagged converted error into errorData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.UserKyc2
import io.reactivex.observers.DisposableSingleObserver

class WealthUserKyc2Observer(private val viewModel: WealthAndTrustedContactViewModel): DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        // A DisposableSingleObserver gets at most one of onSuccess or onError, so this LiveData is
        // set at most once per request.
        val data = t as UserKyc2
        viewModel.userKyc2.value = data
    }

    override fun onError(e: Throwable) {
        viewModel.errorData.value = "getkyc2Error" to ErrorHelper.fromThrowable(e)
    }

}

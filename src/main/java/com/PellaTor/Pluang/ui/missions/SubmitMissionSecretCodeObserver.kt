/*
 * Receives the result of a secret-code submission for MissionsViewModel: the returned
 * ClaimRewardRequest is posted to missionsSecretCode, and a failure becomes an errors pair tagged
 * "getMissionSecretCodeError".
 */
package com.pellator.Pluang.ui.missions

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import io.reactivex.observers.DisposableSingleObserver

class SubmitMissionSecretCodeObserver(private val viewModel: MissionsViewModel) :
    DisposableSingleObserver<ClaimRewardRequest>() {

    override fun onSuccess(t: ClaimRewardRequest) {
        viewModel.missionsSecretCode.postValue(t)
    }

    override fun onError(e: Throwable) {
        viewModel.errors.value = "getMissionSecretCodeError" to ErrorHelper.fromThrowable(e)
    }
}

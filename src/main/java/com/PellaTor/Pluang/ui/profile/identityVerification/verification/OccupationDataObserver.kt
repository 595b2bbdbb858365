/*
 * Routes an occupation-data result into MutualFundVerificationViewModel. The data goes to
 * occupationDataLiveData, and any failure, converted by ErrorHelper, goes to the shared
 * errorLiveData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.idss.OccupationData

import io.reactivex.observers.DisposableSingleObserver

class OccupationDataObserver(private val viewModel: MutualFundVerificationViewModel) : DisposableSingleObserver<OccupationData>() {

    override fun onSuccess(data: OccupationData) {
        viewModel.occupationDataLiveData.value = data
    }

    override fun onError(e: Throwable) {
        viewModel.errorLiveData.value = ErrorHelper.fromThrowable(e)
    }

}

/*
 * Forwards occupation data to the view model's navigator through onOccupationLoaded. A failure is
 * sent there as null rather than as an error, and nothing is delivered while reference is null.
 */
package com.pellator.Pluang.ui.profile.identityVerification.kyc1

import com.pellator.domain.model.userProfile.idss.OccupationData
import io.reactivex.observers.DisposableSingleObserver

class KycLevelOneOccupationDataObserver(viewModel: KycLevelOneViewModel) : DisposableSingleObserver<OccupationData?>() {
        private val viewModel: KycLevelOneViewModel = viewModel
        override fun onError(e: Throwable) {
                viewModel.reference?.let { ref->
                       ref.onOccupationLoaded(null)
                }
        }

        override fun onSuccess(t: OccupationData) {
                viewModel.reference?.let { ref->
                       ref.onOccupationLoaded(t)
                }
        }

}

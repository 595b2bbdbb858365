/*
 * Passes the wealth and trusted-contact data to the navigator's onWealthAndTrustedContactLoaded
 * and sends null there on failure instead of an error. When reference holds no navigator, the
 * result is dropped.
 */
package com.pellator.Pluang.ui.profile.identityVerification.kyc1

import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData
import io.reactivex.observers.DisposableSingleObserver

class KycLevelOneWealthObserver(viewModel: KycLevelOneViewModel) : DisposableSingleObserver<WealthAndTrustedContactData?>() {
        private val viewModel: KycLevelOneViewModel = viewModel

        override fun onError(e: Throwable) {
                viewModel.reference?.let { ref->
                       ref.onWealthAndTrustedContactLoaded(null)
                }
        }

        override fun onSuccess(t: WealthAndTrustedContactData) {
                viewModel.reference?.let { ref->
                       ref.onWealthAndTrustedContactLoaded(t)
                }
        }
}

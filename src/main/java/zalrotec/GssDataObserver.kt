/*
 * An observer for the status fragment that picks its behaviour by `index`. With index 0 it stores
 * occupation data and asks the view model for wealth and trusted-contact data, continuing the
 * loading chain. With any other index it handles an error emission by hiding the loader during the
 * initial load.
 */
package zalrotec

import androidx.lifecycle.Observer
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.gss.ZalroTecStatusFragment
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.userProfile.idss.OccupationData

class GssDataObserver(
    val fragment: ZalroTecStatusFragment,
    val index: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                // A null value is accepted, but a value of any other type throws
                // ClassCastException here.
                val data = value as OccupationData?
                ZalroTecStatusFragment.Companion
                // The update is skipped if the fragment is detached or the chain has already
                // cleared `fundVerificationLoaded`.
                if (fragment.isAdded && fragment.viewModel.fundVerificationLoaded) {
                    fragment.occupationData = data
                    fragment.viewModel.getWealthAndTrustedContactData()
                }
            }
            else -> {
                val model = value as ErrorModel?
                ZalroTecStatusFragment.Companion
                // The loader is hidden only on the initial load, and only when the host activity
                // is a BaseAppCompatActivity.
                if (fragment.isAdded && fragment.isInitialLoad) {
                    (fragment.activity as? BaseAppCompatActivity)?.hideLoader()
                }
            }
        }
    }
}

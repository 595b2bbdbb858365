/*
 * Runs the status fragment's loading chain, with `index` selecting the step. Step 0 takes the fund
 * verification response, stores it in `responseRef` and requests the verification time. Step 1
 * formats the estimated date and then either requests occupation data or, on the initial load,
 * uses values cached in UserData and shows the status. Step 2 stores wealth and trusted-contact
 * data and then shows the status. Observers that share one `responseRef` depend on step 0 running
 * first, and each step runs only while `fundVerificationLoaded` is true.
 */
package zalrotec

import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.profile.identityVerification.UserData
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.gss.ZalroTecStatusFragment
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userProfile.VerificationTimeResponse
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData
import com.pellator.domain.utils.DateHelper
import kotlin.jvm.internal.Ref

class ZalroTecObserver(
    val fragment: ZalroTecStatusFragment,
    val responseRef: Ref.ObjectRef<FundVerificationResponse?>,
    val index: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
            when (index) {
                0 -> {
                    val response = value as FundVerificationResponse?
                    ZalroTecStatusFragment.Companion
                    if (fragment.isAdded && fragment.viewModel.fundVerificationLoaded) {
                        fragment.user = response?.user
                        // The response goes into the shared Ref so that steps 1 and 2, running in
                        // sibling observers, can read it later.
                        responseRef.element = response
                        fragment.viewModel.getVerificationTime()
                        (fragment.activity as? KycLevelOneActivity)?.filterUserBanks(response?.userBankAccountResponse?.userBanks as MutableList<UserBank>)
                    }
                }
                1 -> {
                    val response = value as VerificationTimeResponse?
                    ZalroTecStatusFragment.Companion
                    if (fragment.isAdded && fragment.viewModel.fundVerificationLoaded) {
                        // This step requires a non-null response, since a null value throws at the
                        // `!!`. The date is formatted in the language of the fragment's current
                        // locale.
                        fragment.submissionDate = DateHelper.formatDate(
                            response!!.gssEstimationDate,
                            fragment.resources.configuration.locale.language
                        )
                        if (!fragment.isInitialLoad) {
                            // When the response or its occupation is missing, an empty string is
                            // passed on instead.
                            val occupation = responseRef.element?.userKyc2?.occupation ?: ""
                            fragment.viewModel.getOccupationData(occupation)
                        } else {
                            // Clearing the flag ends the chain, so later emissions to any observer
                            // gated on it are ignored.
                            fragment.viewModel.fundVerificationLoaded = false
                            fragment.wealthTrustedContactData =
                                UserData.wealthAndTrustedContactData
                            fragment.occupationData = UserData.occupationData
                            // On the initial load, the status is shown only if the fragment
                            // already holds a response of its own.
                            fragment.fundVerificationResponse?.let {
                                fragment.showVerificationStatus(it)
                            }
                        }
                    }
                }
                else -> {
                    val data = value as WealthAndTrustedContactData?
                    ZalroTecStatusFragment.Companion
                    if (fragment.isAdded && fragment.viewModel.fundVerificationLoaded) {
                        fragment.wealthTrustedContactData = data
                        // The flag is cleared before the status is shown, so a repeated emission
                        // cannot show it a second time.
                        fragment.viewModel.fundVerificationLoaded = false
                        responseRef.element?.let {
                            fragment.showVerificationStatus(it)
                        }
                    }
                }
            }
        }
}

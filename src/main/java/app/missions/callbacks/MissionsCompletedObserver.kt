/*
 * Routes LiveData values into a MissionsCompletedFragment, with the constructor's type fixing how
 * each value is read. A successful claim closes the fragment's activity dialog and opens its
 * claim-reward dialog. An error pair may show a toast; a claim-reward error instead closes the
 * activity dialog and shows either a verification dialog or a toast. Each value is cast without a
 * check, so an instance must observe only the stream that matches its type, or the cast throws.
 */
package app.missions.callbacks

import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.missions.listing.MissionsCompletedFragment
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.synoRio.nux.ClaimRewardResponse

// type 0 handles a claimed reward, any other value handles an error pair
class MissionsCompletedObserver(val fragment: MissionsCompletedFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(response: Any?) {
        when (type) {
            0 -> {
                // A value of any other class throws ClassCastException here.
                val response = response as ClaimRewardResponse
                fragment.apply {
                    dismissActivityDialog()
                    val title = response.title
                    val description = response.description
                    // The dialog opens only when both title and description are non-null;
                    // otherwise the activity dialog just closes and nothing else appears.
                    if (title != null && description != null) {
                        // The last argument is false here and true in the verification-required
                        // case below.
                        showClaimRewardDialog(
                            response.isMarketOpen,
                            title,
                            description,
                            response.icon,
                            false
                        )
                    }
                }
            }

            else -> {
                // The first element is a key that is compared with known error names; the second
                // holds the status code, message and error code.
                val pair = response as Pair<String, ErrorModel>
                fragment.apply {
                    val statusCode = pair.second.statusCode
                    val message = pair.second.message
                    // Any non-zero status code shows the message as a toast, except for
                    // claim-reward errors, which are handled below.
                    if (statusCode != 0 && pair.first != "getMissionClaimRewardError") {
                        activity?.let { context ->
                            showCustomToast(100, context, message)
                        }
                    }
                    // Claim-reward errors are excluded from the toast above, so this branch gives
                    // their only feedback.
                    if (pair.first == "getMissionClaimRewardError") {
                        dismissActivityDialog()
                        binding!!
                        // Error code "1010" replaces the toast with a dialog that uses the
                        // verification texts and no icon.
                        if (pair.second.errorCode == "1010") {
                            showClaimRewardDialog(
                                false,
                                getString(com.PellaTor.R.string.verification_required_text),
                                getString(com.PellaTor.R.string.gss_verification_text),
                                null,
                                true
                            )
                        } else {
                            // A null message shows nothing.
                            message?.let { text ->
                                activity?.let { context -> showCustomToast(100, context, text) }
                            }
                        }
                    }
                }
            }
        }
    }
}

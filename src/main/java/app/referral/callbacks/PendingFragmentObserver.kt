/*
 * Reacts to LiveData values for the referral pending list, with the integer type deciding how the
 * untyped value is read. Type 0 takes a triple of reward details and a number and either opens the
 * reward cards screen or says the reward is not pending; type 1 only ends loading; any other type
 * reads a pair of error key and ErrorModel. Every branch casts the host activity to
 * ReferralListActivity.
 */
package app.referral.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.referral.ReferralCardsActivity
import com.pellator.Pluang.ui.referral.listing.ReferralListActivity
import com.pellator.Pluang.ui.referral.listing.ReferralPendingFragment
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.referral.ReferralRewardResponse

class PendingFragmentObserver(val fragment: ReferralPendingFragment, val type: Int) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            // A null value does nothing beyond hiding loading; a non-null value that is not a
            // Triple throws ClassCastException.
            0 -> {
                (fragment.activity as ReferralListActivity).hideLoading()
                (it as Triple<*, *, *>?)?.let { triple ->
                    val pendingRewardDetails = triple.first as ReferralRewardResponse?
                    pendingRewardDetails?.let { referralRewardData ->
                        if (!referralRewardData.status.isNullOrEmpty() && referralRewardData.status.equals(
                                "PENDING",
                                true
                            )
                        )
                            // Only a status equal to PENDING, ignoring case, opens the cards
                            // screen, passing the triple's second element cast to Long; any other
                            // or empty status shows the claimed message.
                            fragment.startActivity(
                                ReferralCardsActivity.createIntent(
                                    fragment.requireActivity(),
                                    referralRewardData,
                                    triple.second as Long
                                )
                            )
                        else
                            Toast.makeText(
                                fragment.context,
                                fragment.getString(R.string.either_reward_is_Claimed),
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
            }
            1 -> {
                (fragment.activity as ReferralListActivity).hideLoading()
            }
            else -> {
                val pair = it as Pair<*, *>
                val error = pair.second as ErrorModel
                // A status code of 0 suppresses the toast; the two listed keys end loading, and
                // other keys leave it running.
                if (error.statusCode != 0)
                    Toast.makeText(fragment.context, error.message, Toast.LENGTH_SHORT).show()
                val errorKey = pair.first as String?
                if (errorKey == "getReferralReminderError") {
                    (fragment.activity as ReferralListActivity).hideLoading()
                } else if (errorKey == "getRewardDataError") {
                    (fragment.activity as ReferralListActivity).hideLoading()
                }
            }
        }
    }
}

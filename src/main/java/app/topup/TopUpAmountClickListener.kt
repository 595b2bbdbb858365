/*
 * Handles clicks on the top-up amount screen, reading and writing state held on the activity. Kind
 * 0 stores the entered amount and shows a toast when the amount is above the activity's limit.
 * Otherwise it routes the amount by channel to the confirmation screen or to a BCA review request,
 * then logs an input event. Any other kind goes back.
 */
package app.topup

import android.os.Bundle
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.wallet.topUp.TopUpConfirmationActivity
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpReviewRequest

// kind 0 handles the continue button, any other kind handles the back button
class TopUpAmountClickListener(private val activity: TopUpAmountActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.topUpAmount = activity.getAmount()
                if (activity.topUpAmount > activity.lastUpdatedTime) {
                    showCustomToast(100, activity, String.format(activity.getString(R.string.maximal_topup), activity.pendingStatus))
                } else {
                    // An unlinked GoPay wallet starts nothing here, though the event below is
                    // still logged.
                    if (activity.channel == "GoPay") {
                        if (activity.isGopayLinked) {
                            // A missing balance counts as 0, so any positive amount shows the
                            // insufficient-balance toast.
                            if (activity.getAmount().toDouble() > (activity.goPayBalance?.toDouble() ?: 0.0)) {
                                showCustomToast(100, activity, activity.getString(R.string.topup_insufficient_text))
                            } else {
                                activity.startActivity(TopUpConfirmationActivity.Companion.createIntent(activity, activity.getAmount().toString(), "GoPay"))
                            }
                        }
                    } else if (activity.channel == "LinkAja") {
                        activity.startActivity(TopUpConfirmationActivity.Companion.createIntent(activity, activity.getAmount().toString(), "LinkAja"))
                    } else if (activity.channel == "DANA") {
                        activity.startActivity(TopUpConfirmationActivity.Companion.createIntent(activity, activity.getAmount().toString(), "DANA"))
                    } else if (activity.channel == "ShopeePay") {
                        // Only ShopeePay waits for a result, under request code 501, which comes
                        // back to the activity.
                        activity.startActivityForResult(TopUpConfirmationActivity.Companion.createIntent(activity, activity.getAmount().toString(), "ShopeePay"), 501)
                    } else if (activity.channel == "BCA") {
                        // BCA opens no screen here; the review data is requested through the view
                        // model instead.
                        activity.topUpAmountViewModel.getBcaTopUpReviewData(BcaTopUpReviewRequest(activity.getAmount()))
                    }
                    var inputType: String = "click_value"
                    // With pendingAmount 50000, entering 50000 logs click_value and entering 75000
                    // logs type_in.
                    if (activity.getAmount() != activity.pendingAmount) {
                        inputType = "type_in"
                    }
                    // The same two values go out both as a map and as a Bundle. This runs for
                    // every channel within the limit, even one that matches no branch above.
                    val eventProperties: HashMap<String, Any> = hashMapOf<String, Any>("input_amount" to activity.getAmount(), "input_type" to inputType)
                    val bundle = Bundle()
                    bundle.putLong("input_amount", activity.getAmount())
                    bundle.putString("input_type", inputType)
                    activity.eventHelper.trackEventWithParamsAndBundle("topup_amount_input", eventProperties, bundle)
                }
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}

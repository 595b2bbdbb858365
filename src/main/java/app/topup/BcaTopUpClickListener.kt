/*
 * Handles a click on the BCA virtual-account top-up review. Mode 0 asks the activity's view model
 * for the BCA confirmation, and any other mode opens the response's terms-and-conditions link in
 * WebViewActivity.
 */
package app.topup

import android.view.View

import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpReviewResponse
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpRequest

class BcaTopUpClickListener(private val activity: TopUpAmountActivity, private val response: BcaTopUpReviewResponse, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Mode 0 confirms the BCA top-up, any other mode opens its terms and conditions
            0 -> with(activity) {
                // Only the amount from the review response is put into the confirmation request.
                topUpAmountViewModel.getBcaConfirmation(CreateBcaTopUpRequest(response.amount))
            }
            else -> activity.startActivity(WebViewActivity.createIntent(activity, response.tnc, ""))
        }
    }
}

/*
 * Reacts to state on the mutual-fund buy-amount screen, and `mode` picks the source. In mode 0,
 * the review request drives the loading indicator. A non-null review response opens the
 * confirmation activity, with a bundle of the activity's fund fields, the response and the entered
 * amount. Any other mode treats each value as an edit to the amount text and recalculates the
 * units label.
 */
package app.click

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountActivity
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountConfirmationActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewResponse

class FundsBuyAmountObserver(val activity: FundsBuyAmountActivity, val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> with(activity) {
                // A null value or any other state falls through to the empty else branch.
                when (val state = value as UIState<*>?) {
                    is UIState.Success -> {
                        hideLoading()
                        // A Success with a null payload hides the loader but starts no navigation.
                        state.value?.let {
                            // Throws ClassCastException if the payload is not a
                            // FundBuyReviewResponse.
                            it as FundBuyReviewResponse
                            hideLoading()
                            val intent = Intent(this, FundsBuyAmountConfirmationActivity::class.java)
                            val bundle = Bundle()
                            // These keys are spelled exactly as written. The confirmation screen
                            // has to read the same strings, or the values arrive missing.
                            bundle.putString("fundCode", fundCode)
                            bundle.putSerializable("data", it)
                            bundle.putString("funSheet", fundSheet)
                            bundle.putString("fundName", fundName)
                            bundle.putString("procpectus", prospectusUrl)
                            bundle.putString("mode", currency)
                            bundle.putString("fundLogo", fundLogo)
                            bundle.putDouble("nav", nav)
                            // The amount is read from the input when the response arrives, not
                            // when the request was sent.
                            bundle.putLong("amount", getInputAmount())
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                    is UIState.Error -> {
                        hideLoading()
                        ErrorHelper.fromThrowable(state.error)
                    }
                    is UIState.Loading -> {
                        showLoading()
                    }
                    else -> {}
                }
            }
            else -> {
                with(activity) {
                    // The cast fails for any value that is not an Editable or null, so this mode
                    // must observe a text source.
                    value as Editable?
                    updateUnitsText()
                }
            }
        }
    }
}

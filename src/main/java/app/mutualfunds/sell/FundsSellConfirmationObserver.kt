/*
 * Watches one of two state streams on the sell confirmation screen, chosen by the action code
 * given at construction. Code 0 follows submission of the sell order, and any other code follows
 * loading of the sell review. Both handle UIState Loading, Success and Error and ignore any other
 * value. A successful review is stored on the activity as fundSellReviewResponse and then bound. A
 * successful submission opens the order-complete screen, reading that stored review for the final
 * price.
 */
package app.mutualfunds.sell

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import app.mapper.ViewUtils
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundBuySellOrderCompleteActivity
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellConfirmationActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewResponse

internal class FundsSellConfirmationObserver(private val activity: FundsSellConfirmationActivity, private val onChangeAction: Int) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        when (onChangeAction) {
            0 -> when (state) {
                is UIState.Success<*> -> {
                    // A null success value starts no screen and leaves the swipe disabled.
                    state.value?.apply {
                        activity.enableSwipe()
                        val intent = Intent(activity, FundBuySellOrderCompleteActivity::class.java)
                        intent.putExtra("fund_code", activity.fundCode)
                        intent.putExtra("nav", activity.nav.toString())
                        intent.putExtra("fund_amount", activity.fundSellReviewResponse?.finalPrice.toString())
                        intent.putExtra("from_activity", true)
                        intent.putExtra("mode", "SELL")
                        intent.putExtra("fund_name", activity.fundName)
                        // This is true only when the currency contains "usd" in any letter case. A
                        // null currency gives false.
                        intent.putExtra("is_usd_mode", activity.currency?.contains("usd", true) == true)
                        intent.putExtra("asset_icon", activity.fundLogo)
                        activity.startActivity(intent)
                    }
                }

                is UIState.Error<*> -> {
                    val errorPayload = ErrorHelper.fromThrowable(state.error)
                    activity.enableSwipe()
                    // A status code of 0 shows no toast, but the swipe is re-enabled in every
                    // error case.
                    if (errorPayload.statusCode != 0) Toast.makeText(activity, errorPayload.message, Toast.LENGTH_SHORT).show()
                }

                is UIState.Loading<*> -> {
                    activity.showLoading()
                    // The swipe stays disabled until a Success with a value or an Error arrives,
                    // so the order cannot be swiped again while it is being submitted.
                    activity.binding.swipeButton.setSwipeEnabled(false)
                }
            }

            else -> when (state) {
                is UIState.Success<*> -> {
                    activity.showMainLayout()
                    state.value?.apply {
                        activity.showMainLayout()
                        // The cast throws if the success value is of any other type.
                        activity.fundSellReviewResponse = this as FundSellReviewResponse
                        activity.bindReviewData()
                    }
                }

                is UIState.Error<*> ->{
                    val errorPayload = ErrorHelper.fromThrowable(state.error)
                    with(activity.binding) {
                        // On error both the shimmer and the main layout end up hidden, so neither
                        // placeholder nor content is shown.
                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                            fundsConfirmationShimmerLayout,
                            fundsConfirmationShimmerLayout,
                            "fundsConfirmationShimmerLayout",
                            fundsConfirmationShimmerLayout
                        )
                        mainLayout.hideView()
                    }
                    if (errorPayload.statusCode != 0)
                        Toast.makeText(activity, errorPayload.message, Toast.LENGTH_SHORT).show()
                }

                is UIState.Loading<*> -> {
                    // Loading swaps the main layout for the shimmer. Success swaps them back
                    // through showMainLayout.
                    activity.binding.fundsConfirmationShimmerLayout.startShimmer()
                    activity.binding.mainLayout.hideView()
                    activity.binding.fundsConfirmationShimmerLayout.showView()
                }

            }
        }
    }
}

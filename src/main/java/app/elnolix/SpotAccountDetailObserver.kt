/*
 * Turns UIState emissions into view changes on a SpotAccountDetailActivity, with the kind field
 * deciding whether each value holds user data or spot account detail data. Each emission is cast,
 * then split into Success, Error or Loading, and each case shows or hides views on
 * activity.binding. The Success cases also write shared state back onto the activity:
 * isKycRestricted, spotAccountDetail, holdings and holdingsAdapter. Both kinds show or hide
 * clTradingButtons, so the most recent emission from either kind decides its visibility.
 */
package app.elnolix

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.crypto.SpotAccountDetailActivity
import com.pellator.Pluang.ui.wallet.crypto.SpotAccountHoldingsAdpater
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.BannerState
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.wallet.crypto.SpotAccountDetailResponse

/**
 * Any kind equal to KIND_USER takes the user branch, and every other value takes the account
 * detail branch.
 */
class SpotAccountDetailObserver(
    val activity: SpotAccountDetailActivity,
    val kind: Int
) : Observer<Any> {

    /**
     * A value that is not a UIState throws ClassCastException in either branch, because the cast
     * is unchecked.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            KIND_USER -> {
                val uiState = value as UIState<*>
                when (uiState) {
                    is UIState.Success<*> -> {
                        (uiState.value as User?)?.let { user ->
                            activity.isKycRestricted =
                                user.kycDocument?.showBasicAdditionalInfoPage ?: false
                            activity.binding.clTradingButtons.showView()
                        }
                    }
                    is UIState.Error<*> -> {
                        activity.binding.clTradingButtons.hideView()
                        val error = ErrorHelper.fromThrowable(uiState.error)
                        // The trading buttons are already hidden by this point. The toast only
                        // appears when the parsed status code is non-zero, so an error with status
                        // 0 fails silently.
                        if (error.statusCode != 0) {
                            showCustomToast(100, activity, error.errorMessage)
                        }
                    }
                    is UIState.Loading<*> -> {
                        activity.binding.clTradingButtons.hideView()
                    }
                }
            }
            else -> {
                val uiState = value as UIState<*>
                when (uiState) {
                    is UIState.Success<*> -> {
                        (uiState.value as SpotAccountDetailResponse?)?.let { response ->
                            activity.binding.apply {
                                // The shimmer animation is stopped and the placeholder hidden
                                // before clMain is shown, so the loaded content replaces the
                                // placeholder.
                                spotAccountDetailShimmer.stopShimmer()
                                clMain.showView()
                                spotAccountDetailShimmer.hideView()

                                // This response is stored before populateBalanceBreakdown is
                                // called further down.
                                activity.spotAccountDetail = response

                                // The hide-balance info icon is shown only when smallBalancePopup
                                // is present. The holdings fallback below can hide it again.
                                response.smallBalancePopup?.let {
                                    ivHideBalanceInfo.showView()
                                } ?: ivHideBalanceInfo.hideView()

                                // The banner is reused for the in-review case: neutral style,
                                // fixed text, right icon hidden and info icon set.
                                if (response.showInReviewPage) {
                                    clFrozenFundsBanner.showView()
                                    clFrozenFundsBanner.setBackground(BannerState.NEUTRAL)
                                    clFrozenFundsBanner.findViewById<AppCompatTextView>(R.id.tv_desc).text =
                                        activity.getString(R.string.transactions_in_review_banner_data)
                                    clFrozenFundsBanner.findViewById<AppCompatImageView>(R.id.iv_banner_right).hideView()
                                    clFrozenFundsBanner.findViewById<AppCompatImageView>(R.id.iv_banner).setImageDrawable(
                                        ContextCompat.getDrawable(
                                            activity,
                                            R.drawable.ic_info_black
                                        )
                                    )
                                } else {
                                    clFrozenFundsBanner.hideView()
                                }

                                response.balance?.let { balance ->
                                    clBalance.showView()
                                    // A null currentValue is shown as an empty label instead of
                                    // the text "null".
                                    tvLabel3.text = balance.currentValue ?: ""
                                    // A breakdown that is null or empty hides the row, and
                                    // populateBalanceBreakdown is skipped.
                                    if (balance.breakdown.isNullOrEmpty()) {
                                        llBalanceBreakdown.hideView()
                                    } else {
                                        llBalanceBreakdown.showView()
                                        activity.populateBalanceBreakdown()
                                    }
                                } ?: clBalance.hideView()

                                // The container is shown if any of the three flags is true. For
                                // example, isEmptyBalance true with deposit and withdraw both
                                // false shows the container with both buttons hidden.
                                if (response.isDepositEnabled ||
                                    response.isWithdrawEnabled ||
                                    response.isEmptyBalance
                                ) {
                                    clTradingButtons.showView()
                                    if (response.isDepositEnabled)
                                        btnReceive.showView()
                                    else
                                        btnReceive.hideView()

                                    if (response.isWithdrawEnabled)
                                        btnSend.showView()
                                    else
                                        btnSend.hideView()
                                } else
                                    clTradingButtons.hideView()

                                // setup holdings adapter, or hide the list controls when there are no holdings
                                response.holdings?.takeIf { it.isNotEmpty() }?.let { holdings ->
                                    activity.holdings = holdings.toMutableList()
                                    // The adapter is given the original list, while
                                    // activity.holdings gets a separate mutable copy from
                                    // toMutableList. When holdings are null or empty, rvAccounts
                                    // keeps whatever adapter it had and only the search and
                                    // balance controls are hidden.
                                    activity.holdingsAdapter =
                                        SpotAccountHoldingsAdpater(activity, holdings)
                                    rvAccounts.adapter = activity.holdingsAdapter
                                } ?: setVisibilityOnViews(
                                    View.GONE,
                                    lineOne,
                                    lineTwo,
                                    rbHideBalance,
                                    ivHideBalanceInfo,
                                    etSearch,
                                    ivCross,
                                    ivSearch
                                )
                            }
                        }
                    }
                    is UIState.Error<*> -> {
                        activity.binding.apply {
                            // On error the shimmer is stopped but left visible while clMain is
                            // hidden, so a static placeholder stays on screen.
                            spotAccountDetailShimmer.stopShimmer()
                            clMain.hideView()
                            spotAccountDetailShimmer.showView()
                        }

                        val error = ErrorHelper.fromThrowable(uiState.error)
                        // Same rule as the user branch: a status code of 0 produces no toast.
                        if (error.statusCode != 0) {
                            showCustomToast(100, activity, error.errorMessage)
                        }
                    }
                    is UIState.Loading<*> -> {
                        activity.binding.apply {
                            // While loading, the animated shimmer replaces clMain. A later Success
                            // or Error stops it.
                            spotAccountDetailShimmer.startShimmer()
                            clMain.hideView()
                            spotAccountDetailShimmer.showView()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is the value that selects the user branch in onChanged. Any other integer gets
         * account detail handling.
         */
        const val KIND_USER = 0
    }
}

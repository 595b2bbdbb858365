/*
 * One observer class serves two screens, and the mode picks which one. In mode 0 it handles the
 * result of creating a gold loan on the confirmation screen: it sends revenue and buy-success
 * analytics, then opens the completion screen. In any other mode it drives the loan list screen,
 * handling the shimmer, the empty-state views and loading by tab. The incoming value is cast to
 * UIState, and the activity is cast to the screen that the mode expects, so a mismatched pairing
 * throws ClassCastException. The observer keeps no state of its own, and every view and helper
 * comes from the activity's members through with.
 */
package app.eldavel

import analytics.ReferralCodeProvider

import com.pellator.Pluang.utils.CommonHelpers
import app.crypto.overview.ViewUtils
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.Observer

import com.PellaTor.R
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelCompleteActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelConfirmationActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelListActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData


/**
 * The mode also fixes the expected activity: EldaVelConfirmationActivity for mode 0,
 * EldaVelListActivity otherwise. Any other activity makes the cast throw.
 */
class EldaVelObserver(private val activity: BaseActivity<*>, private val mode: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // Mode 0 observes the gold loan creation, any other mode the gold loan list
        when (mode) {
            0 -> {
                // A null value, or a value that is not a UIState, throws here before any branch
                // runs.
                val state = t as UIState<*>
                with(activity as EldaVelConfirmationActivity) {
                    // States are matched by exact class rather than by is, so an instance of a
                    // subclass of Success or Error falls through without doing anything.
                    if (state.javaClass == UIState.Success::class.java) {
                        // A Success with a null value does nothing: nothing is tracked and there
                        // is no navigation.
                        state.value?.let {
                            val response = it as EldaVelResponse
                            val properties = hashMapOf<String, Any?>().apply {
                                put("quantity", response.eldaVelAmount)
                                put("total", response.totalGoldPrice)
                            }
                            // The revenue figure is totalGoldPrice widened from Long to Double, so
                            // 150000 is sent as 150000.0, while quantity carries eldaVelAmount
                            // unchanged.
                            eventTracker.trackRevenueEventIdr("gold_loan_create_success", response.totalGoldPrice.toDouble(), properties)
                            // propertiesCap and the Bundle check are filled with the same keys and
                            // values, one as a map and one as a Bundle, and both go to
                            // trackBuySuccessIdr.
                            val propertiesCap = hashMapOf<String, Any?>()
                            val check = Bundle()
                            propertiesCap["product"] = "Gold"
                            propertiesCap["amount"] = response.totalGoldPrice
                            check.putString("product", "Gold")
                            check.putLong("amount", response.totalGoldPrice)
                            val referralCode = ReferralCodeProvider.getReferralCode()
                            // Referral
                            if (!TextUtils.isEmpty(referralCode)) {
                                propertiesCap["referral"] = true
                                propertiesCap["referral_code"] = referralCode
                                check.putBoolean("referral", true)
                                check.putString("referral_code", referralCode)
                            } else {
                                propertiesCap["referral"] = false
                                check.putBoolean("referral", false)
                            }
                            eventTracker.trackBuySuccessIdr(response.totalGoldPrice.toDouble(), propertiesCap, check)
                            // Here activity is the observer's own field, and this observer does
                            // not finish the confirmation screen after starting the completion
                            // screen.
                            val intent = Intent(activity, EldaVelCompleteActivity::class.java)
                            val bundle = Bundle().apply {
                                // This requires EldaVelResponse to be Serializable.
                                putSerializable("data", response)
                            }
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        }
                    } else if (state.javaClass == UIState.Error::class.java) {
                        // An Error state that carries a null error is ignored.
                        state.error?.let {
                            val error = ErrorHelper.fromThrowable(it)
                            // The swipe control is closed and swiping is enabled again, so the
                            // user can repeat the confirm gesture after a failure.
                            binding.swipeLayout.close(false)
                            binding.swipeLayout.setSwipeEnabled(true)
                            // A toast appears only when the status code is non-zero, so errors
                            // with status code 0 give the user no message.
                            if (error.statusCode != 0) {
                                Toast.makeText(application, error.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            else -> {
                val state = t as UIState<*>
                with(activity as EldaVelListActivity) {
                    val shimmerFrameLayout = binding.transactionShimmerLayout
                    // Unlike mode 0, these checks use is, so subclasses of each state also match.
                    if (state is UIState.Loading) {
                        ViewUtils.checkAndStopShimmer(shimmerFrameLayout, shimmerFrameLayout, "", shimmerFrameLayout)
                    } else if (state is UIState.Success<*>) {
                        CommonHelpers.stopShimmerAndHide(shimmerFrameLayout, shimmerFrameLayout, "", shimmerFrameLayout)
                        (state.value as TransactionsResponseData?)?.let {
                            // A null transactions list is treated the same as an empty one,
                            // showing the empty layout and the continue label.
                            val emptyScreen = it.transactions.isNullOrEmpty()
                            if (emptyScreen) {
                                binding.btnContinue.text = getString(R.string.continue_button)
                                binding.clTabs.hideView()
                                binding.rvLoans.hideView()
                                binding.tvEmptyLayout.showView()
                                binding.ivEmptyLayout.showView()
                            } else {
                                binding.btnContinue.text = getString(R.string.create_new_gold_loan_text)
                                binding.clTabs.showView()
                                binding.rvLoans.showView()
                                binding.tvEmptyLayout.hideView()
                                binding.ivEmptyLayout.hideView()
                                // Every non-empty Success clears the loans before the selected tab
                                // loads again.
                                clearLoans()
                                // A selectedTab of 0 loads activeStatuses, and any other value
                                // loads cancelStatuses.
                                if (selectedTab == 0) {
                                    loadLoansByTab(activeStatuses)
                                } else {
                                    loadLoansByTab(cancelStatuses)
                                }
                            }
                        }
                    } else if (state is UIState.Error) {
                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(shimmerFrameLayout, shimmerFrameLayout, "", shimmerFrameLayout)
                        // The error is passed on as it is, even if it is null.
                        handleError(state.error)
                    }
                }
            }
        }
    }
}

/*
 * Handles LiveData updates for the mutual fund sell amount screen, and the constructor's kind
 * picks which stream an instance serves. Kind 0 takes the account balance and shows the estimated
 * balance and the approximate NAV. Kind 2 stores the payment methods, selects the first one after
 * sorting and starts the review call with its bank id. Kind 1 takes the review result and opens
 * the confirmation screen, or on error tracks a failure event and shows a dialog or a toast. Any
 * other kind refreshes the units text, and all state is read from and written to the activity.
 */
package app.mutualfunds.sell

import android.text.Editable
import android.widget.Toast
import androidx.lifecycle.Observer
import app.crypto.overview.SortComparator
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellAmountActivity
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellConfirmationActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.mutualFunds.FundPaymentMethodsResponse
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewResponse
import com.pellator.domain.model.assets.mutualFunds.FundsAccountBalanceResponse
import java.math.BigDecimal
import java.util.Collections

/**
 * Each branch casts state without a check, so kind must match the stream this observer is attached
 * to, or the cast throws ClassCastException.
 */
class FundsSellObserver(private val activity: FundsSellAmountActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        when (kind) {
    0 -> {
                val it = state as UIState<*>
                if (it is UIState.Success) {
                    activity.hideLoading()
                    it.value?.let {
                        val fundsAccountBalanceResponse = it as FundsAccountBalanceResponse
                        activity.binding.apply {
                            activity.fundsAccountBalance = fundsAccountBalanceResponse
                            availableLabel.text = activity.getString(R.string.available)
                            // The shown balance is estimatedBalance times currentNav, rounded
                            // half-even to two decimals, so 10.5 times 1000.0 gives 10500.00
                            // before grouping; a missing balance shows 0.00, and IDR or USD mode
                            // picks the format string.
                            balanceText.text =
                                    String.format(
                                            activity.getString(if (activity.isIdrMode()) R.string.balance_display_format else R.string.usd_balance_format),
                                            NumberFormatHelper.formatGroupedText(BigDecimal.valueOf(activity.fundsAccountBalance?.estimatedBalance?.times(activity.currentNav) ?: 0.0).setScale(2, BigDecimal.ROUND_HALF_EVEN).toString())
                                    )
                            // Shows currentNav itself after the approximate sign, in the same
                            // two-decimal grouped format as the balance.
                            approximateText.text = String.format("%s%s", "≈ ", String.format(activity.getString(if (activity.isIdrMode()) R.string.balance_display_format else R.string.usd_balance_format),
                                    NumberFormatHelper.formatGroupedText(BigDecimal.valueOf(activity.currentNav).setScale(2, BigDecimal.ROUND_HALF_EVEN).toString())))
                        }
                    }
                } else if (it is UIState.Error) {
                    activity.hideLoading()
                    ErrorHelper.fromThrowable(it.error)
                } else if (it is UIState.Loading) {
                    activity.showLoading()
                }
            }
    1 -> {
                val it = state as UIState<*>
                if (it is UIState.Success) {
                    activity.hideLoading()
                    it.value?.let {
                        val fundSellReviewResponse = it as FundSellReviewResponse
                        activity.hideLoading()
                        // The kind 2 branch stores paymentMethods before it calls reviewApiCall;
                        // if paymentMethods is still null here, no screen opens and the review
                        // result is dropped.
                        activity.paymentMethods?.let { paymentMethodsResponse ->
                            activity.startActivity(
                                    FundsSellConfirmationActivity.newIntent(
                                            activity, fundSellReviewResponse,
                                            activity.fundSymbol, paymentMethodsResponse, activity.sellType,
                                            activity.fundName, activity.mode, activity.assetIcon, activity.currentNav
                                    )
                            )
                        }
                    }
                } else if (it is UIState.Error) {
                    activity.hideLoading()
                    val categorizedError = ErrorHelper.fromThrowable(it.error)
                    activity.hideLoading()
                    // The failure event depends on the fund prefix (DRH, DNI or any other,
                    // ignoring case) and on whether sellType starts with PARTIAL; a symbol
                    // starting with drh and a PARTIAL sell tracks mf_drh_sell_continue_failed, and
                    // other funds go through trackFundEvent.
                    if (activity.fundSymbol.startsWith("DRH", true)) {
                        if (activity.sellType.startsWith("PARTIAL",true)) {
                            activity.eventHelper.trackEvent("mf_drh_sell_continue_failed")
                        } else {
                            activity.eventHelper.trackEvent("mf_drh_sell_all_failed")
                        }
                    } else if (activity.fundSymbol.startsWith("DNI", true)) {
                        if (activity.sellType.startsWith("PARTIAL",true)) {
                            activity.eventHelper.trackEvent("mf_dni_sell_continue_failed")
                        } else {
                            activity.eventHelper.trackEvent("mf_dni_sell_all_failed")
                        }
                    } else {
                        if (activity.sellType.startsWith("PARTIAL",true)) {
                            activity.trackFundEvent("mf_sell_continue_failed")
                        } else {
                            activity.trackFundEvent("mf_sell_all_failed")
                        }
                    }
                    // Each listed error code shows its own dialog, resets the sell state and
                    // returns early, which skips the toast below; 6305 and 6309 use the sell-all
                    // dialog, and 6306 and 6308 use the error dialog.
                    categorizedError.errorCode?.let {
                        when (it) {
                            "6305" -> {
                                activity.showSellAllDialog(categorizedError.getMessage(), activity.getString(R.string.remaining_balance_low_limit))
                                activity.resetSellState()
                                return@onChanged
                            }
                            "6306" -> {
                                activity.showErrorDialog(categorizedError.getMessage(), activity.getString(R.string.cannot_sell_all_text_tv))
                                activity.resetSellState()
                                return@onChanged
                            }
                            "6308" -> {
                                activity.showErrorDialog(categorizedError.getMessage(), activity.getString(R.string.minimum_sell_limit))
                                activity.resetSellState()
                                return@onChanged
                            }
                            "6309" -> {
                                activity.showSellAllDialog(categorizedError.getMessage(), activity.getString(R.string.partial_sell_limit))
                                activity.resetSellState()
                                return@onChanged
                            }
                        }
                    }
                    // An unlisted code or a missing code falls through to here, and the toast
                    // shows only when statusCode is non-zero.
                    if (categorizedError.statusCode != 0) {
                        Toast.makeText(activity, categorizedError.getMessage(), Toast.LENGTH_SHORT).show()
                    }
                } else if (it is UIState.Loading) {
                    activity.showLoading()
                }
            }
    2 -> {
                val it = state as UIState<*>
                if (it is UIState.Success) {
                    it.value?.let {
                        val fundPaymentMethodsResponse = it as FundPaymentMethodsResponse
                        activity.hideLoading()
                        activity.apply {
                            paymentMethods = fundPaymentMethodsResponse
                            // Collections.sort reorders this list in place, so the paymentMethods
                            // response stored just above sees the same order and the same
                            // selection flags.
                            fundPaymentMethodsResponse.paymentMethods?.let { listPayments ->
                                if (listPayments.isNotEmpty()) {
                                    // Selection is set on the first method after sorting, so the
                                    // selected method is the one at index 0.
                                    if (listPayments.isNotEmpty()) Collections.sort(listPayments, SortComparator(11))
                                    // Clearing every flag first leaves exactly one selected
                                    // method, the one at index 0, even if the response arrived
                                    // with flags already set.
                                    for (i in 0 until listPayments.size) listPayments[i].isSelected = false
                                    listPayments[0].isSelected = true
                                }

                                // Loading is shown again for the review request, which uses the
                                // selected method's userBankId; an empty list requests no review,
                                // and the loading indicator stays hidden.
                                if (listPayments.isNotEmpty()) {
                                    showLoading()
                                    reviewApiCall(listPayments[0].userBankId)
                                }
                            }
                        }
                    }
                } else if (it is UIState.Error) {
                    activity.hideLoading()
                    val categorizedError = ErrorHelper.fromThrowable(it.error)
                    // Unlike the review branch, an error here always shows a toast, whatever the
                    // status code.
                    Toast.makeText(activity, categorizedError.getMessage(), Toast.LENGTH_SHORT).show()
                } else if (it is UIState.Loading) {
                }
            }
            else -> {
                val it = state as Editable
                // Any other kind reacts to edits of the amount text by recomputing the units
                // display from the activity's current state.
                activity.updateUnitsText()
            }
        }
    }
}

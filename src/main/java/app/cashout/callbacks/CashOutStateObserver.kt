/*
 * Reacts to UIState updates for CashOutConfirmationActivity, with the constructor mode picking one
 * of two flows. In the review flow, Loading shows the shimmer and Error hides the content and may
 * show a toast. Success binds the heading, invoice rows and terms, then calls initSwipe. In the
 * request flow, Error hides loading, shows a bottom sheet chosen by error code and payment channel
 * or else a toast, and always pushes a cashout_failed analytics event. Success records a bank or
 * gopay success event and opens CashOutOrderCompletedActivity with the response. It works directly
 * on the activity's binding, analytics helper and review request.
 */
package app.cashout.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.orderDetail.bindInvoiceDetailsWithClicks
import com.pellator.Pluang.ui.wallet.cashOut.CashOutConfirmationActivity
import com.pellator.Pluang.ui.wallet.cashOut.CashOutOrderCompletedActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.cashout.CashOutReviewResponse
import com.pellator.domain.model.wallet.cashout.RequestCashoutResponse

class CashOutStateObserver(
    private val activity: CashOutConfirmationActivity,
    // 0 observes the cash-out review, any other value the cash-out request
    private val mode: Int,
) : Observer<UIState<*>?> {
    override fun onChanged(state: UIState<*>?) {
        when (mode) {
            0 -> {
                if (state is UIState.Error) {
                    // ErrorHelper turns the throwable into a model whose statusCode and
                    // errorMessage decide whether a toast appears below.
                    val errorModel = ErrorHelper.fromThrowable(state.error)
                    with(activity.binding) {
                        hideView(mainLayout)
                        hideView(shimmerLayout)
                        hideView(tvTnc)
                    }
                    // A statusCode of 0 leaves the error silent, with the main content, shimmer
                    // and terms all hidden.
                    if (errorModel.statusCode != 0) {
                        showCustomToast(100, activity, errorModel.errorMessage)
                    }
                } else if (state is UIState.Loading) {
                    with(activity.binding) {
                        hideView(mainLayout)
                        showView(shimmerLayout)
                        hideView(tvTnc)
                    }
                } else if (state is UIState.Success<*>) {
                    // The cast throws ClassCastException if the value is some other non-null type.
                    // A null response changes nothing, so the shimmer from Loading stays visible.
                    val response = state.value as CashOutReviewResponse?
                    if (response != null) {
                        with(activity.binding) {
                            showView(mainLayout)
                            hideView(shimmerLayout)
                            shimmerLayout.stopShimmer()
                        }
                        with(activity.binding) {
                            tvCurrency.text = response.heading1?.currency
                            tvHeading.text = response.heading1?.text
                            if (isNotEmpty(response.invoiceDetails)) {
                                // If invoiceDetails is null at this point, the elvis return exits
                                // onChanged entirely and skips the terms text and initSwipe.
                                val invoiceDetails = response.invoiceDetails ?: return
                                llInvoiceDetail.bindInvoiceDetailsWithClicks(invoiceDetails, activity)
                            }
                            tvTnc.text = response.tnc
                            // When hideTnc is true, tvTnc is not touched and keeps the hidden
                            // state set by Loading, though its text is still assigned.
                            if (!response.hideTnc) {
                                showView(tvTnc)
                            }
                        }
                        // initSwipe runs only for a non-null response, after its content is bound.
                        activity.initSwipe()
                    }
                }
            }

            else -> {
                if (state is UIState.Error) {
                    val errorModel = ErrorHelper.fromThrowable(state.error)
                    // A null review request gives an empty channel, which is still sent as
                    // cashout_method in the analytics below.
                    val paymentChannel = activity.cashOutReviewRequest?.paymentChannel ?: ""
                    // hideLoading runs first, so the progress indicator is gone before any dialog
                    // or toast appears.
                    activity.hideLoading()
                    // Dialogs and toasts are skipped while the activity is finishing, because a
                    // dialog cannot attach to a closing window. The analytics event below is sent
                    // either way.
                    if (!activity.isFinishing) {
                        when {
                            // Branches are tried in order with case-insensitive matching. Code
                            // 5004 gets its own dialog, 3001 or 10013 get a channel-specific
                            // dialog, and any other code gets only a toast, and only when
                            // statusCode is non-zero.
                            errorModel.errorCode.equals(
                                "5004",
                                ignoreCase = true,
                            ) && !errorModel.errorCode.equals(
                                "3001",
                                ignoreCase = true,
                            ) && !errorModel.errorCode.equals(
                                "10013",
                                ignoreCase = true,
                            ) -> {
                                val title = activity.getString(R.string.code_5004_dialog_title)
                                val content = activity.getString(R.string.code_5004)
                                // This dialog gets an empty button label and no click listener of
                                // its own.
                                BaseSingleButtonBottomSheetDialog(activity, title, content, "")
                                    .apply {
                                        show()
                                    }
                            }

                            errorModel.errorCode.equals(
                                "3001",
                                ignoreCase = true,
                            ) ||
                                    errorModel.errorCode.equals(
                                        "10013",
                                        ignoreCase = true,
                                    ) -> {
                                // Example: for code 10013 or 3001, channel bank matches ignoring
                                // case and gets the 10013 dialog, whose OK uses listener mode 0.
                                // Any other channel gets the 3001 dialog, with mode 1.
                                if (paymentChannel.equals("BANK", ignoreCase = true)) {
                                    val title = activity.getString(R.string.code_10013_dialog_title)
                                    val content = activity.getString(R.string.code_10013)
                                    val okLabel = activity.getString(R.string.ok_text)
                                    BaseSingleButtonBottomSheetDialog(activity, title, content, okLabel)
                                        .apply {
                                            // Because of the ?. call, a dialog layout without
                                            // ok_btn is still shown, just without the navigation
                                            // listener.
                                            findViewById<View>(R.id.ok_btn)?.setOnClickListener(
                                                CashOutConfirmationDialogClickListener(this, activity, 0),
                                            )
                                            show()
                                        }
                                } else {
                                    val title = activity.getString(R.string.code_3001_dialog_title)
                                    val content = activity.getString(R.string.code_3001)
                                    val okLabel = activity.getString(R.string.ok_text)
                                    BaseSingleButtonBottomSheetDialog(
                                        activity,
                                        title,
                                        content,
                                        okLabel,
                                    )
                                        .apply {
                                            findViewById<View>(R.id.ok_btn)?.setOnClickListener(
                                                CashOutConfirmationDialogClickListener(this, activity, 1),
                                            )
                                            show()
                                        }
                                }
                            }

                            errorModel.statusCode != 0 -> showCustomToast(
                                100,
                                activity,
                                errorModel.errorMessage,
                            )
                        }
                    }

                    // The same two keys go into both the map and the Bundle, so pushEvent receives
                    // wallet_type and cashout_method in each form.
                    val attribution = hashMapOf<String, String>().apply {
                        put(
                            "wallet_type",
                            activity.getString(R.string.idr_text),
                        )
                    }
                    attribution["cashout_method"] =
                        paymentChannel
                    val bundle = Bundle()
                    bundle.putString(
                        "wallet_type",
                        activity.getString(R.string.idr_text),
                    )
                    bundle.putString("cashout_method", paymentChannel)
                    activity.analyticsHelper.pushEvent(
                        "cashout_failed",
                        attribution,
                        bundle,
                    )
                } else if (state is UIState.Loading) {
                    // No UI change while loading.
                } else if (state is UIState.Success<*>) {
                    // As in the review flow, a null response does nothing and a value of another
                    // type fails the cast.
                    val response = state.value as RequestCashoutResponse?
                    response?.let {
                        // Comparing with true treats a null result like false, so that case
                        // records the gopay event.
                        if (activity.isBankAccountMode() == true) {
                            activity.analyticsHelper.recordEvent(
                                "bank_cash_out_success",
                                response.amount,
                                null,
                            )
                        } else {
                            activity.analyticsHelper.recordEvent(
                                "gopay_cash_out_success",
                                response.amount,
                                null,
                            )
                        }
                        val intent = Intent(activity, CashOutOrderCompletedActivity::class.java)
                        val extras = Bundle()
                        // The whole response travels as a Serializable extra under the key data,
                        // and the confirmation activity is not finished here.
                        extras.putSerializable("data", response)
                        intent.putExtras(extras)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
}

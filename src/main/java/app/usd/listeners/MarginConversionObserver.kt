/*
 * Observes values for the USD conversion screen in one of two modes. In mode 0 each value is
 * treated as a UIState for the margin-transfer calculation; in any other mode it is treated as the
 * amount field's Editable. For the calculation, Loading shows progress and Error hides it, then
 * reports the failure as a bottom sheet or a toast. Success opens the confirmation activity with
 * the response, the amount, the transaction type and the conversion event stored on the activity.
 * For text changes, the continue button is enabled once the amount reaches the activity's minimum.
 */
package app.usd.listeners

import android.text.Editable
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.wallet.listeners.BottomSheetClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.usd.UsdMarginConfirmationActivity
import com.pellator.Pluang.ui.wallet.usd.UsdMarginConversionActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.stock.globalStock.MarginConversionCalculateResponse
import com.pellator.domain.model.wallet.usd.LeverageCurrencyType

class MarginConversionObserver(
    val activity: UsdMarginConversionActivity,
    val mode: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val t = value
        when (mode) {
            // The cast throws ClassCastException if mode 0 receives anything other than a UIState.
            0 -> (t as UIState<*>).also {
                with(UsdMarginConversionActivity.Companion) {
                    when (it) {
                        is UIState.Loading -> activity.showLoading()
                        is UIState.Error -> {
                            activity.hideLoading()
                            val errorHelper = ErrorHelper.fromThrowable(it.error)
                            // An error with status code 0 only hides the loading indicator; no
                            // dialog or toast appears.
                            if (errorHelper.statusCode != 0) {
                                // Error code "10039" is compared ignoring case and gets a bottom
                                // sheet showing the server's error message. Any other error with a
                                // status code becomes a short toast that uses the helper's message
                                // and the application context.
                                if (errorHelper.errorCode.equals("10039", ignoreCase = true)) {
                                    BaseSingleButtonBottomSheetDialog(
                                        activity,
                                        activity.getString(R.string.insufficient_withdrawable_balance),
                                        errorHelper.errorMessage,
                                        activity.getString(R.string.understood_text)
                                    ).also { dialog ->
                                        dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener(
                                            BottomSheetClickListener(dialog, 2)
                                        )
                                        // The OK button's listener is attached before the dialog
                                        // is shown.
                                        dialog.show()
                                    }
                                } else {
                                    Toast.makeText(
                                        activity.application,
                                        errorHelper.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                        is UIState.Success -> {
                            // Loading is hidden first, so a null response still clears the
                            // indicator but opens no screen.
                            activity.hideLoading()
                            (it.value as MarginConversionCalculateResponse?)?.also {
                                with(UsdMarginConfirmationActivity.Companion) {
                                    // The amount is read from the activity at this moment rather
                                    // than taken from the response. The currency is fixed to USD
                                    // and null is passed in the sixth position.
                                    activity.startActivity(
                                        createIntent(
                                            activity,
                                            it,
                                            activity.readAmount(),
                                            activity.transactionType,
                                            LeverageCurrencyType.USD.currentName,
                                            null,
                                            activity.conversionEventType
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> (t as Editable).also {
                // The Editable itself is not used; the amount is read again through the activity.
                with(UsdMarginConversionActivity.Companion) {
                    when {
                        // Reaching the minimum exactly counts as enough. Example: with a minimum
                        // of 10, an amount of 10 enables and activates the button and sets its
                        // text to review order.
                        activity.readAmount() >= activity.minimumAmount -> {
                            activity.binding.btnContinue.also { button ->
                                button.isEnabled = true
                                button.isActivated = true
                                button.text = activity.getString(R.string.review_order)
                            }
                        }
                        else -> {
                            // Below the minimum the activity's showMinimumConversion is called.
                            // This branch sets no button properties itself.
                            if (activity.readAmount() < activity.minimumAmount) {
                                activity.showMinimumConversion()
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Handles taps on the crypto withdrawal amount screen. Each listener instance serves one button,
 * chosen by the action number passed to the constructor. Action 0 checks the visible amount field
 * and either passes an amount to validateAmount or shows a toast. Action 1 closes the screen. Any
 * other action swaps input between the rupiah field and the crypto field, keeping the activity's
 * isRupiahInput flag in step with which field is visible.
 */
package app.callbacks

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWithdrawalAmountActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import java.util.Locale

class WithdrawalAmountClickListener(
    private val activity: CryptoWithdrawalAmountActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Continue with the entered amount
            0 -> {
                // In rupiah mode the rupiah field must be non-empty and its parsed amount nonzero.
                // The value that gets validated is the stored cryptoAmount, not the rupiah figure.
                if (activity.isRupiahInput) {
                    if (!activity.binding.etAmountValue.text.isNullOrEmpty() && activity.getRupiahInputAmount() != 0L) {
                        activity.validateAmount(activity.cryptoAmount)
                    } else {
                        showCustomToast(100, activity, activity.getString(R.string.please_add_amount_to_continue_text))
                    }
                } else {
                    // In crypto mode the typed crypto amount is both checked and validated. An
                    // amount of 0.0, such as from the seeded text 0, falls through to the same
                    // toast as an empty field.
                    if (!activity.binding.etAmountSellValue.text.isNullOrEmpty() && activity.getCryptoAmountInput() != 0.0) {
                        activity.validateAmount(activity.getCryptoAmountInput())
                    } else {
                        showCustomToast(100, activity, activity.getString(R.string.please_add_amount_to_continue_text))
                    }
                }
            }

            // Close the screen
            1 -> {
                activity.onBackPressed()
            }

            // Swap between rupiah and crypto input
            else -> {
                with(activity.binding) {
                    // Visibility, the flag, focus and the restored text all switch together, so
                    // only one field is shown and it matches isRupiahInput. The Max label is shown
                    // only in crypto input mode, and updateAmountLabels runs last so labels follow
                    // the new mode.
                    if (activity.isRupiahInput) {
                        setVisibilityOnViews(
                            View.VISIBLE,
                            tvCryptoSymbol,
                            etAmountSellValue,
                        )
                        setVisibilityOnViews(
                            View.GONE,
                            tvRupiah,
                            etAmountValue,
                        )
                        activity.isRupiahInput = false
                        tvCurrencyLabel.text = "Rp"
                        etAmountSellValue.requestFocus()
                        etAmountSellValue.setText(
                            activity.cryptoAmountText,
                        )
                        showView(tvMax)
                        activity.updateAmountLabels()
                    } else {
                        setVisibilityOnViews(
                            View.GONE,
                            tvCryptoSymbol,
                            etAmountSellValue,
                        )
                        setVisibilityOnViews(
                            View.VISIBLE,
                            tvRupiah,
                            etAmountValue,
                        )
                        activity.isRupiahInput = true
                        etAmountValue.requestFocus()
                        etAmountValue.setText(activity.rupiahAmountText)
                        tvCurrencyLabel.text = activity.cryptoSymbol?.uppercase(Locale.getDefault())
                        hideView(tvMax)
                        activity.updateAmountLabels()
                    }
                }
                // Logged once per swap in either direction, always with an amount of 0.0.
                activity.trackInteraction("crypto_wallet_send_interaction", "swap", 0.0, null)
            }
        }
    }
}

/*
 * Reacts to a toggle on the crypto buy/sell form. Index 0 drives the noteInput/weightInput pair,
 * and any other index drives the feeInput/searchInput pair. Unchecking clears both fields of the
 * pair. Checking shows an onboarding dialog at most once per stored preference flag, then moves
 * focus into the pair.
 */
package app.crypto.buysell

import android.widget.CompoundButton
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment

class CryptoBuySellCheckedListener(
    private val binding: FragmentCryptoBuySellProBinding,
    private val fragment: CryptoBuySellProFragment,
    private val index: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        with(binding) {
            when (index) {
                0 -> {
                    // Both fields are emptied so no value is left in the pair once the toggle is
                    // off.
                    if (!isChecked) {
                        noteInput.editText.setText("")
                        weightInput.editText.setText("")
                    } else {
                        // The flag is set right after the dialog is requested, so later checks
                        // skip the dialog. If buySellData or its order-types response is null, a
                        // null page is passed on.
                        if (!fragment.sharedPreferenceHelper.samplePreference.isFlagSet("is_crypto_stop_loss_onboarding_shown")) {
                            fragment.showOrderTypesOnboardingDialog(
                                fragment.buySellData?.cryptoOrderTypesResponse?.stopLossOnboardingPage,
                                false
                            )
                            fragment.sharedPreferenceHelper.samplePreference.setFlag(
                                "is_crypto_stop_loss_onboarding_shown")
                        }
                        // Focus goes to noteInput unless weightInput already has it, so ticking
                        // the box does not pull focus from the field being edited.
                        if (!weightInput.editText.isFocused) noteInput.editText.requestFocus()
                    }
                }
                else -> {
                    if (!isChecked) {
                        feeInput.editText.setText("")
                        searchInput.editText.setText("")
                    } else {
                        // Same once-only pattern as index 0, keyed by its own flag and using the
                        // take-profit page.
                        if (!fragment.sharedPreferenceHelper.samplePreference.isFlagSet("is_crypto_take_profit_onboarding_shown")) {
                            fragment.showOrderTypesOnboardingDialog(
                                fragment.buySellData?.cryptoOrderTypesResponse?.takeProfitOnboardingPage,
                                false
                            )
                            fragment.sharedPreferenceHelper.samplePreference.setFlag(
                                "is_crypto_take_profit_onboarding_shown")
                        }
                        if (!feeInput.editText.isFocused) searchInput.editText.requestFocus()

                    }
                }
            }
        }
    }
}

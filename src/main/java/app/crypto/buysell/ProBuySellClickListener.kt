/*
 * Handles the taps on the pro crypto buy/sell screen with one listener class whose integer kind
 * picks the action. Stepper kinds read a value from the fragment, add or subtract a step size from
 * its order-type data, clamp the result at zero and write it back as locale-formatted text. Other
 * kinds hide the custom keyboard, toggle panels, report the order book state or submit the order.
 * All of them read and change state held on the fragment, such as its input mode, visibility flags
 * and precisions.
 */
package app.crypto.buysell

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper

/**
 * Each instance is tied to one fragment and its binding. The view that was clicked is never read,
 * so only kind decides what a tap does.
 */
class ProBuySellClickListener(
    private val fragment: CryptoBuySellProFragment,
    private val binding: FragmentCryptoBuySellProBinding,
    // Selects which button this listener handles
    private val kind: Int
) : View.OnClickListener {
    /**
     * Takes the binding first and the fragment second, then delegates to the primary constructor
     * in its order. This lets callers pass the two either way.
     */
    constructor(binding: FragmentCryptoBuySellProBinding, fragment: CryptoBuySellProFragment, kind: Int) : this(fragment, binding, kind)

    /**
     * The stepper branches use !! on the step size. If buySellData, its cryptoOrderTypesResponse
     * or the needed step is null, the tap throws a NullPointerException instead of changing the
     * input.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // In quantity mode this adds quantityStepSize to getAmountInput and rounds to
                // fragment.precision. Otherwise it adds amountInIdrStepSize to getQuantity. Both
                // results go into goldAmountInput.
                if (fragment.isInputInQuantity) {
                    val current = fragment.getAmountInput()
                    val step = fragment.buySellData?.cryptoOrderTypesResponse?.quantityStepSize!!
                    val newValue = current + step
                    // Results at or below zero become 0.0. For example, a current value of 0.5
                    // with a step of 0.1 gives 0.6.
                    val finalValue = if (newValue > 0) newValue else 0.0
                    val formatted = NumberFormatHelper.formatWithRounding(finalValue, fragment.precision, 1)
                    binding.goldAmountInput.editText.setText(NumberFormatHelper.formatAmountForLocale(formatted))
                } else {
                    val current = fragment.getQuantity()
                    val step = fragment.buySellData?.cryptoOrderTypesResponse?.amountInIdrStepSize!!
                    val newValue = current + step
                    // This branch formats the raw Double with toString and applies no precision
                    // rounding, unlike the quantity branch. A non-positive sum becomes the literal
                    // "0".
                    val finalValue = if (newValue > 0) newValue.toString() else "0"
                    binding.goldAmountInput.editText.setText(NumberFormatHelper.formatAmountForLocale(finalValue))
                }
            }

            // Kinds 1 and 2 step quantityInput by priceStepSize, reading parseRupiahInput. Kinds 3
            // and 4 do the same for priceInput, reading getInputPrice.
            1 -> {
                val current = fragment.parseRupiahInput()
                val step = fragment.buySellData?.cryptoOrderTypesResponse?.priceStepSize!!
                // The difference is clamped at zero. For example, a current value of 100 with a
                // step of 250 gives -150, which is written as 0 at pricePrecision.
                val newValue = current - step
                val finalValue = if (newValue > 0) newValue else 0.0
                binding.quantityInput.editText.setText(
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            finalValue,
                            fragment.pricePrecision
                        )
                    )
                )
            }

            2 -> {
                val current = fragment.parseRupiahInput()
                val step = fragment.buySellData?.cryptoOrderTypesResponse?.priceStepSize!!
                val newValue = current + step
                val finalValue = if (newValue > 0) newValue else 0.0
                binding.quantityInput.editText.setText(
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            finalValue,
                            fragment.pricePrecision
                        )
                    )
                )
            }

            3 -> {
                val current = fragment.getInputPrice()
                val step = fragment.buySellData?.cryptoOrderTypesResponse?.priceStepSize!!
                val newValue = current - step
                val finalValue = if (newValue > 0) newValue else 0.0
                binding.priceInput.editText.setText(
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            finalValue,
                            fragment.pricePrecision
                        )
                    )
                )
            }

            4 -> {
                val current = fragment.getInputPrice()
                val step = fragment.buySellData?.cryptoOrderTypesResponse?.priceStepSize!!
                val newValue = current + step
                val finalValue = if (newValue > 0) newValue else 0.0
                binding.priceInput.editText.setText(
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            finalValue,
                            fragment.pricePrecision
                        )
                    )
                )
            }

            // Kinds 5 and 6 do the same three steps. The keyboard is hidden before focus is
            // cleared and visibility is recomputed, so updateVisibility sees the settled state.
            5 -> {
                binding.keyboard.hideCustomKeyboard()
                fragment.clearInputFocus()
                fragment.updateVisibility()
            }

            6 -> {
                binding.keyboard.hideCustomKeyboard()
                fragment.clearInputFocus()
                fragment.updateVisibility()
            }

            // The isFeeVisible flag and the clMoreSettings visibility move in opposite directions.
            // When the flag was true, it becomes false, the settings are shown and the arrow on
            // quickAmount15 points up. Otherwise the settings are hidden and a down chevron is
            // shown.
            7 -> {
                if (fragment.isFeeVisible) {
                    fragment.isFeeVisible = false
                    binding.clMoreSettings.showView()
                    binding.quickAmount15.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_blue_up, 0
                    )
                } else {
                    fragment.isFeeVisible = true
                    binding.clMoreSettings.hideView()
                    binding.quickAmount15.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_blue_chevron_down, 0
                    )
                }
            }

            8 -> {
                val bundle = Bundle()
                // The event map and the metaData bundle carry the same state string, taken from
                // isBalanceVisible before it is flipped below.
                val event = hashMapOf<String, Any>("state" to (if (fragment.isBalanceVisible) "open" else "close"))
                val metaData = bundleOf("state" to if (fragment.isBalanceVisible) "open" else "close")
                fragment.eventHelper.trackProductEvent("orderbook_expanded", fragment.assetName, fragment.cryptoCurrency, "Crypto", null, event, metaData)
                // When the flag was true, the icon rotates to 180 degrees and the keyboard and
                // focus are cleared as in kinds 5 and 6. When it was false, only the rotation is
                // reset.
                if (fragment.isBalanceVisible) {
                    binding.closeIcon.setRotation(180f)
                    binding.keyboard.hideCustomKeyboard()
                    fragment.clearInputFocus()
                    fragment.updateVisibility()
                } else {
                    binding.closeIcon.setRotation(0f)
                }
                // The flip comes after the tracking call and before putBoolean. This way the event
                // reports the old state and the fragment result carries the new one.
                fragment.isBalanceVisible = !fragment.isBalanceVisible
                bundle.putBoolean(
                    "isOrderBookCollapsed",
                    fragment.isBalanceVisible
                )
                // The result is posted on the fragment's childFragmentManager under the key
                // cryptoBuySellProFragment. Only listeners registered there with that key receive
                // it.
                fragment.childFragmentManager.setFragmentResult(
                    "cryptoBuySellProFragment",
                    bundle
                )
            }
            9 -> {
                // hasPendingError is set on every tap of kinds 9 and 10. submitOrder runs only
                // while submitButton is enabled.
                fragment.hasPendingError = true
                if (binding.submitButton.isEnabled) fragment.submitOrder()
            }
            10 -> {
                fragment.hasPendingError = true
                if (binding.submitButton.isEnabled) fragment.submitOrder()
            }
            else -> {
                // Any kind not matched above, including negative values and values above 10,
                // mirrors kind 0 but subtracts the step instead of adding it.
                if (fragment.isInputInQuantity) {
                    val current = fragment.getAmountInput()
                    val step = fragment.buySellData?.cryptoOrderTypesResponse?.quantityStepSize!!
                    val newValue = current - step
                    val finalValue = if (newValue > 0) newValue else 0.0
                    val formatted = NumberFormatHelper.formatWithRounding(finalValue, fragment.precision, 1)
                    binding.goldAmountInput.editText.setText(NumberFormatHelper.formatAmountForLocale(formatted))
                } else {
                    val current = fragment.getQuantity()
                    val step = fragment.buySellData?.cryptoOrderTypesResponse?.amountInIdrStepSize!!
                    val newValue = current - step
                    val finalValue = if (newValue > 0) newValue.toString() else "0"
                    binding.goldAmountInput.editText.setText(NumberFormatHelper.formatAmountForLocale(finalValue))
                }
            }
        }
    }
}

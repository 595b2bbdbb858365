/*
 * Handles focus changes on the crypto buy/sell form, one listener per field chosen by index: 0
 * quantityInput, 1 priceInput, 2 searchInput, 3 feeInput, 4 noteInput, 5 weightInput, and any
 * other value goldAmountInput. Each branch passes the focus state to the custom keyboard and swaps
 * the field frame between a focused and an unfocused drawable. On focus, most branches refresh the
 * chips and estimates on the fragment. Leaving searchInput or noteInput turns the typed percentage
 * into a price written to feeInput or weightInput. Leaving those two paired fields runs the
 * fragment's take-profit or stop-loss validation instead.
 */
package app.crypto.buysell

import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import android.view.View
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment
import com.pellator.Pluang.utils.formatDecimalString
import com.pellator.Pluang.utils.formatWithRounding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView

class CryptoBuySellFocusListener(
    private val binding: FragmentCryptoBuySellProBinding,
    private val fragment: CryptoBuySellProFragment,
    private val index: Int
) : View.OnFocusChangeListener {
    /**
     * The keyboard call runs in every case. Each drawable swap and every step after it sits inside
     * fragment.context?.let, so without a context those steps are skipped.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        with(binding) {
            when (index) {
                0 -> {
                    with(keyboard) {
                        showCustomKeyboard(quantityInput.editText, hasFocus)
                    }
                    if (hasFocus) {
                        // The chip row is refilled per field, so whichever field last gained focus
                        // decides which chips are shown.
                        fragment.updateChips(fragment.getLimitPriceChips())
                        fragment.context?.let { context ->
                            quantityInput.editTextFrame.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.background_rect_blue_corner_4_empty_body
                                )
                            // Because this sits inside the context check, estimates are not
                            // refreshed when the fragment has no context.
                            fragment.updateEstimateViews()
                        }
                    } else {
                        fragment.context?.let { context ->
                            quantityInput.editTextFrame.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.background_rect_grey_e6_corner_4_empty_body
                                )
                        }
                    }
                }
                1 -> {
                    with(keyboard) {
                        showCustomKeyboard(priceInput.editText, hasFocus)
                    }
                    if (hasFocus) {
                        fragment.context?.let { context ->
                            priceInput.editTextFrame.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.background_rect_blue_corner_4_empty_body
                                )
                            // The price field has no chip set of its own, so the chip scroller and
                            // its done view are hidden instead.
                            setVisibilityOnViews(
                                View.GONE,
                                svChips,
                                tvDoneTwo
                            )
                            fragment.updateEstimateViews()
                        }
                    } else {
                        fragment.context?.let { context ->
                            priceInput.editTextFrame.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.background_rect_grey_e6_corner_4_empty_body
                                )
                        }
                    }
                }
                2 -> {
                    with(keyboard) {
                        showCustomKeyboard(searchInput.editText, hasFocus)
                    }
                    if (hasFocus) {
                        // Focusing a take-profit field ticks riskCheckBox when needed. The guard
                        // writes the box only when its state changes, so any checked-change
                        // listener on it fires at most once here.
                        if (!riskCheckBox.isChecked) riskCheckBox.isChecked = true
                        fragment.updateChips(fragment.getTakeProfitChipList())
                        fragment.context?.let { context ->
                            searchInput.editTextFrame.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.background_rect_blue_corner_4_empty_body
                                )
                            fragment.updateEstimateViews()
                        }
                    } else {
                        fragment.context?.let { context ->
                            searchInput.editTextFrame.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.background_rect_grey_e6_corner_4_empty_body
                                )
                            // The price fields are taken from the fragment's own binding
                            with(fragment.binding) {
                                // With no multiplier data both bounds fall back to 0.0. Any
                                // non-empty entry then meets one of the <= or >= tests below, and
                                // the dialog is shown.
                                val takeProfitLowerRange =
                                    fragment.buySellData?.cryptoOrderTypesResponse?.takeProfitMultiplier?.down ?: 0.0
                                val takeProfitUpperRange =
                                    fragment.buySellData?.cryptoOrderTypesResponse?.takeProfitMultiplier?.up ?: 0.0

                                // Calculate take profit price
                                fun calculateTakeProfitPrice(): Double {
                                    // The price is the active amount raised by the percentage from
                                    // getMarketPriceInput. For example, amount 200 with 10 gives
                                    // 200 + (10 * 0.01) * 200 = 220.
                                    return fragment.getActiveAmount() + ((fragment.getMarketPriceInput() * 0.01) * fragment.getActiveAmount())
                                }

                                // Update UI and state
                                fun updateTakeProfitUI() {
                                    // The watcher is detached while feeInput is written from code
                                    // and reattached at the end. This keeps the programmatic
                                    // setText from running the watcher as if the user had typed.
                                    feeInput.editText.removeTextChangedListener(fragment.stopPriceWatcher)
                                    // takeProfitPrice holds the percentage, not the computed
                                    // price. The range check compares it, and a rejected value
                                    // resets it to 0.0.
                                    fragment.takeProfitPrice = fragment.getMarketPriceInput()
                                    val calculatedTakeProfit = calculateTakeProfitPrice()

                                    if (searchInput.editText.text.toString().isNotEmpty()) {
                                        // The percentage must lie strictly inside the bounds: with
                                        // down 1 and up 50, an entry of 10 passes while 1 or 50
                                        // opens the dialog. A rejected entry leaves feeInput's
                                        // text as it was.
                                        if (fragment.takeProfitPrice <= takeProfitLowerRange || fragment.takeProfitPrice >= takeProfitUpperRange
                                        ) {
                                            fragment.showSingleButtonDialog(
                                                fragment.getString(R.string.take_profit_doesnt_meet_valid_range),
                                                fragment.getTakeProfitErrorMessage(takeProfitLowerRange, takeProfitUpperRange),
                                                fragment.getString(R.string.understood),
                                                true
                                            )
                                            fragment.takeProfitPrice = 0.0
                                        } else {
                                            // The computed price is rounded to pricePrecision
                                            // digits and then passed through formatDecimalString
                                            // before display.
                                            feeInput.editText.setText(
                                                formatDecimalString(NumberFormatHelper.formatWithRounding(
                                                    calculatedTakeProfit,
                                                    fragment.pricePrecision,
                                                    0
                                                ))
                                            )
                                            // An empty hint with tvPercent shown marks the field
                                            // as holding an entered percentage.
                                            searchInput.editText.hint = ""
                                            searchInput.tvPercent.showView()
                                        }
                                    } else {
                                        // An empty percentage clears the paired price, restores
                                        // the zero-percent hint and hides the percent sign.
                                        feeInput.editText.setText("")
                                        searchInput.editText.hint = fragment.getString(R.string.percentage_format, "0")
                                        searchInput.tvPercent.hideView()
                                    }

                                    feeInput.editText.addTextChangedListener(fragment.stopPriceWatcher)
                                    // The layout is refreshed only while the fee section is
                                    // visible; the watcher has already been reattached at this
                                    // point.
                                    if (fragment.isFeeVisible) fragment.updateVisibility()
                                }

                                // The local helpers run here once on each loss of focus, all
                                // inside the context check.
                                updateTakeProfitUI()
                            }
                        }
                    }
                }
                3 -> {
                    with(keyboard) {
                        showCustomKeyboard(feeInput.editText, hasFocus)
                    }
                    if (hasFocus) {
                        // Focus on feeInput mirrors searchInput: it ticks riskCheckBox if needed
                        // and shows the take-profit chips.
                        if (!riskCheckBox.isChecked) riskCheckBox.isChecked = true
                        fragment.updateChips(fragment.getTakeProfitChipList())
                        fragment.context?.let { context ->
                            feeInput.editTextFrame.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.background_rect_blue_corner_4_empty_body
                                )
                            fragment.updateEstimateViews()
                        }
                    } else {
                        fragment.context?.let { context ->
                            feeInput.editTextFrame.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.background_rect_grey_e6_corner_4_empty_body
                                )

                            // Leaving feeInput validates the take profit with false as argument,
                            // then refreshes visibility as the percentage branch does. Both steps
                            // run only when a context exists.
                            fragment.validateTakeProfit(false)
                            if (fragment.isFeeVisible) fragment.updateVisibility()
                        }
                    }
                }
                4 -> {
                    with(keyboard) {
                        showCustomKeyboard(noteInput.editText, hasFocus)
                    }
                    if (hasFocus) {
                        // The stop-loss fields tick termsCheckBox rather than riskCheckBox, and
                        // show the stop-loss chips.
                        if (!termsCheckBox.isChecked) termsCheckBox.isChecked = true
                        fragment.updateChips(fragment.getStopLossChipList())
                        fragment.context?.let { context ->
                            noteInput.editTextFrame.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.background_rect_blue_corner_4_empty_body
                                )
                            fragment.updateEstimateViews()
                        }
                    } else {
                        fragment.context?.let { context ->
                            noteInput.editTextFrame.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.background_rect_grey_e6_corner_4_empty_body
                                )
                            // The price fields are taken from the fragment's own binding
                            with(fragment.binding) {
                                // The same zero fallback applies here: with no multiplier both
                                // bounds are 0.0, and any non-empty entry fails the check.
                                val stopLossValueUpperRange =
                                    fragment.buySellData?.cryptoOrderTypesResponse?.stopLossMultiplier?.up ?: 0.0
                                val stopLossValueLowerRange =
                                    fragment.buySellData?.cryptoOrderTypesResponse?.stopLossMultiplier?.down ?: 0.0

                                // Calculate stop loss price
                                fun calculateStopLossPrice(): Double {
                                    // The percentage is subtracted here. For example, amount 200
                                    // with an entry of 5 gives 200 + (-5 * 0.01) * 200 = 190.
                                    return fragment.getActiveAmount() + ((-fragment.getTakeProfitInput() * 0.01) * fragment.getActiveAmount())
                                }

                                // Update UI and state
                                fun updateStopLossUI() {
                                    // stopLossWatcher is detached around the write to weightInput
                                    // for the same reason as stopPriceWatcher above.
                                    weightInput.editText.removeTextChangedListener(fragment.stopLossWatcher)
                                    // maxOrderValue holds the raw stop-loss percentage, and the
                                    // range test uses its negation. A rejected value resets it to
                                    // 0.0.
                                    fragment.maxOrderValue = fragment.getTakeProfitInput()
                                    val calculatedStopLoss = calculateStopLossPrice()

                                    if (noteInput.editText.text.toString().isNotEmpty()) {
                                        // The negated percentage must lie strictly between down
                                        // and up. The error message receives the bounds in up,
                                        // down order, the reverse of the take-profit call.
                                        if (-fragment.maxOrderValue >= stopLossValueUpperRange || -fragment.maxOrderValue <= stopLossValueLowerRange
                                        ) {
                                            fragment.showSingleButtonDialog(
                                                fragment.getString(R.string.stop_loss_doesnt_meet_valid_range),
                                                fragment.getStopLossErrorMessage(stopLossValueUpperRange, stopLossValueLowerRange),
                                                fragment.getString(R.string.understood),
                                                false
                                            )
                                            fragment.maxOrderValue = 0.0
                                        } else {
                                            weightInput.editText.setText(
                                                formatDecimalString(NumberFormatHelper.formatWithRounding(
                                                    calculatedStopLoss,
                                                    fragment.pricePrecision,
                                                    0
                                                ))
                                            )
                                            noteInput.editText.hint = ""
                                            noteInput.tvPercent.showView()
                                        }
                                    } else {
                                        // As with take profit, an empty percentage clears
                                        // weightInput and brings back the zero-percent hint.
                                        weightInput.editText.setText("")
                                        noteInput.editText.hint = fragment.getString(R.string.percentage_format, "0")
                                        noteInput.tvPercent.hideView()
                                    }

                                    weightInput.editText.addTextChangedListener(fragment.stopLossWatcher)
                                    if (fragment.isFeeVisible) fragment.updateVisibility()
                                }

                                updateStopLossUI()
                            }
                        }
                    }
                }
                5 -> {
                    with(keyboard) {
                        showCustomKeyboard(weightInput.editText, hasFocus)
                    }
                    if (hasFocus) {
                        if (!termsCheckBox.isChecked) termsCheckBox.isChecked = true
                        fragment.updateChips(fragment.getStopLossChipList())
                        fragment.context?.let { context ->
                            weightInput.editTextFrame.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.background_rect_blue_corner_4_empty_body
                                )
                            fragment.updateEstimateViews()
                        }
                    } else {
                        fragment.context?.let { context ->
                            weightInput.editTextFrame.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.background_rect_grey_e6_corner_4_empty_body
                                )
                            // Leaving weightInput validates the stop loss and refreshes
                            // visibility, matching the feeInput branch.
                            fragment.validateStopLoss(false)
                            if (fragment.isFeeVisible) fragment.updateVisibility()
                        }
                    }
                }
                else -> {
                    // Any index outside 0 to 5 lands here and uses goldAmountInput with the
                    // order-type chips.
                    with(keyboard) {
                        showCustomKeyboard(goldAmountInput.editText, hasFocus)
                    }
                    if (hasFocus) {
                        fragment.updateChips(fragment.getOrderTypeChipsData())
                        fragment.context?.let { context ->
                            goldAmountInput.editTextFrame.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.background_rect_blue_corner_4_empty_body
                                )
                            fragment.updateEstimateViews()
                        }
                    } else {
                        fragment.context?.let { context ->
                            goldAmountInput.editTextFrame.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.background_rect_grey_e6_corner_4_empty_body
                                )
                        }
                    }
                }
            }
        }
    }
}

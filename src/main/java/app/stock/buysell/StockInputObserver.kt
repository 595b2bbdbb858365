/*
 * Keeps the stock order form in step with text edits: each observer instance serves one input,
 * chosen by type, and each change refreshes whatever depends on that input. The quantity and
 * amount branches act only in their own fill mode. The stop and limit branches mark their field
 * filled by amend rules. Market and stop orders refresh through updateEstimatedValues, limit and
 * stop-limit orders through recalculateEstimate. Editing the stop or limit price while an
 * amendment is pending clears take-profit or stop-loss entries and shows an info snackbar.
 */
package app.stock.buysell

import android.text.Editable
import android.view.View
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar

// type selects which input field's text changes this observer reacts to
class StockInputObserver(private val binding: FragmentStockInputBinding, private val fragment: GlobalStockInputFragment, private val type:Int) :
    Observer<Any?> {

    /**
     * Same as the primary constructor with the fragment given first; it only reorders the
     * arguments.
     */
    constructor(fragment: GlobalStockInputFragment, binding: FragmentStockInputBinding, type: Int) : this(binding, fragment, type)

    /**
     * Every branch casts value to Editable, so a null or non-Editable emission throws.
     */
    override fun onChanged(value: Any?) {
        // Unqualified names such as fillMode, orderType and activity resolve against the fragment.
        with(fragment) {

            when (type) {
                0 -> {

                    val text = value as Editable

                    // Changes are ignored here unless fillMode is FILL_BY_QUANTITY; in amount mode
                    // branch 1 reacts instead.
                    if (fillMode == "FILL_BY_QUANTITY") {
                        binding.quantityInput.setInputFilled(getQuantityValue() != 0.0)
                        // The edit icon shows only for a non-zero value while the custom keyboard
                        // is hidden; a quantity of 5 with the keyboard open gives GONE.
                        binding.editIcon.setVisibility(if(getQuantityValue() !=0.0 && !binding.keyboard.keyboardShown) View.VISIBLE else View.GONE)

                        // Order types outside these four get no estimate refresh.
                        if(orderType =="MARKET" || orderType =="STOP" )
                            updateEstimatedValues()
                        else if(orderType =="LIMIT" || orderType =="STOP_LIMIT" )
                            recalculateEstimate()
                    }

                }

                1 -> {

                    val text = value as Editable

                    // Amount mode judges filled state by getLotQuantity, then refreshes the USD
                    // balance before rewriting the amount input from amountM.
                    if (fillMode == "FILL_BY_AMOUNT") {
                        binding.quantityInput.setInputFilled(getLotQuantity() != 0.0)
                        binding.editIcon.setVisibility(if(getLotQuantity() !=0.0 && !binding.keyboard.keyboardShown) View.VISIBLE else View.GONE)
                        updateUsdBalance()
                        updateAmountInput(amountM)
                    }

                }

                2 -> {


                    val text = value as Editable

                    // In amend mode the field counts as filled only if stopPrice is amendable and
                    // the value is non-zero; for example, a stop price of 10 with stopPrice not
                    // amendable gives false.
                    val isFeeInputEnabled = if (isAmendMode2 && amendableFields?.stopPrice == true) {
                        getStopPriceValue() != 0.0
                    } else !isAmendMode2 && getStopPriceValue() != 0.0
                    binding.feeInput.setInputFilled(isFeeInputEnabled)


                    updateEstimatedValues()

                    // Limit and stop-limit orders also recalculate; for market and stop orders
                    // updateEstimatedValues runs again.
                    if(orderType =="MARKET" || orderType =="STOP" )
                        updateEstimatedValues()
                    else if(orderType =="LIMIT" || orderType =="STOP_LIMIT" )
                        recalculateEstimate()


                    // The two reset checks are independent, so a STOP order with both take profit
                    // and stop loss set can clear twice and show two snackbars.
                    if (orderType == "STOP" && hasPendingAmend && getTakeProfitValue() != 0.0) {
                        activity?.getCustomSnackbar(
                            SnackbarState.POSITIVE, SnackbarIconState.ICON_INFO, getString(
                                R.string.take_profit_stop_loss_reset_stop
                            )
                        )
                        clearSideInputs(false)
                    }

                    if (orderType == "STOP" && isAmendmentPending && getStopLossValue() != 0.0) {
                        activity?.getCustomSnackbar(SnackbarState.POSITIVE, SnackbarIconState.ICON_INFO, getString(R.string.take_profit_stop_loss_reset_stop))
                        clearSideInputs(true)
                    }

                }

                3 -> {
                    val text = value as Editable

                    // Empty input restores the 0% hint and hides the percent suffix; non-empty
                    // input swaps them.
                    if (text.toString().isNotEmpty()) {
                        binding.noteInput.editText.setHint("")
                        binding.noteInput.tvPercent.showView()
                    } else {
                        binding.noteInput.editText.setHint("0%")
                        binding.noteInput.tvPercent.hideView()
                    }
                    fragment.showPriceRequiredMessage(text)
                }

                4 -> {
                    val text = value as Editable

                    if (text.toString().isNotEmpty()) {
                        binding.referenceInput.editText.setHint("")
                        // Typing ticks secondCheckBox, but clearing the text leaves it ticked.
                        binding.secondCheckBox.isChecked = true
                        binding.referenceInput.tvPercent.showView()
                    } else {
                        binding.referenceInput.editText.setHint("0%")
                        binding.referenceInput.tvPercent.hideView()
                    }
                    fragment.showPriceRequiredMessage(text)
                }

                else -> {
                    val text = value as Editable

                    // Reached by any type other than 0 to 4; it uses the same amend rule as the
                    // stop branch, keyed on limitPrice and getEnteredAmount.
                    val isLimitPriceInputEnabled = if (isAmendMode2 && amendableFields?.limitPrice == true) getEnteredAmount() != 0.0 else !isAmendMode2 && getEnteredAmount() != 0.0
                    binding.limitPriceInput.setInputFilled(isLimitPriceInputEnabled)

                    updateEstimatedValues()

                    if(orderType =="MARKET" || orderType =="STOP" )
                        updateEstimatedValues()
                    else if(orderType =="LIMIT" || orderType =="STOP_LIMIT" )
                        recalculateEstimate()


                    // Unlike the stop branch, these resets apply to every order type.
                    if (hasPendingAmend && getTakeProfitValue() != 0.0) {
                        activity?.getCustomSnackbar(
                            SnackbarState.POSITIVE, SnackbarIconState.ICON_INFO, getString(
                                R.string.take_profit_stop_loss_reset_limit
                            )
                        )
                        clearSideInputs(false)
                    }

                    if (isAmendmentPending && getStopLossValue() != 0.0) {
                        activity?.getCustomSnackbar(SnackbarState.POSITIVE, SnackbarIconState.ICON_INFO, getString(R.string.take_profit_stop_loss_reset_limit))
                        clearSideInputs(true)
                    }

                }
            }

        }
    }
}

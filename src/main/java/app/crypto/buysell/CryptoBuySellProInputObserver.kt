/*
 * Reacts to text changes in the pro buy/sell order form, with the constructor's type choosing
 * which input's UI is updated. The inputs are: 0 amount, 1 price, 2 limit price, 3 and 4
 * take-profit percent and price, 5 stop-loss percent, and any other value stop-loss price. Each
 * branch casts the emitted value to Editable, adjusts the input's filled state or hint, and calls
 * back into the fragment to refresh the continue button and summary or to reset take-profit and
 * stop-loss.
 */
package app.crypto.buysell

import android.text.Editable
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar

/**
 * Keeps no state beyond the constructor values. Every decision reads the fragment's order type,
 * side and amend flag at the moment a change arrives.
 */
class CryptoBuySellProInputObserver(private val binding: FragmentCryptoBuySellProBinding,
                                    private val fragment: CryptoBuySellProFragment,
                                    private val type: Int): Observer<Any?> {

    /**
     * Same as the primary constructor with the fragment and binding arguments swapped, so callers
     * may pass them in either order.
     */
    constructor(fragment: CryptoBuySellProFragment,
                binding: FragmentCryptoBuySellProBinding,
                type: Int) : this(binding, fragment, type)

    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                // This cast is nullable, so a null emission is accepted here. The other branches
                // cast to non-null Editable and throw on null.
                value as Editable?
                if (value.toString().isEmpty()) {
                    binding.amountInput.setInputFilled(false)
                    // With an empty amount, the hint shows the minimum for the side and input
                    // unit. A buy uses the lower price limit when entering quantity and
                    // minBuyAmount otherwise. A sell uses the upper price limit or minSellAmount.
                    // Amend orders leave the hint unchanged.
                    if (fragment.isBuySide()) {
                        if (!fragment.isAmendOrder) {
                            if (fragment.isInputInQuantity) {
                                fragment.setMinHint(fragment.getLowerPriceLimit())
                            } else {
                                fragment.setMinHint(fragment.minBuyAmount)
                            }
                        }
                    } else {
                        if (!fragment.isAmendOrder) {
                            if (fragment.isInputInQuantity) {
                                fragment.setMinHint(fragment.getUpperPriceLimit())
                            } else {
                                fragment.setMinHint(fragment.minSellAmount)
                            }
                        }
                    }
                } else {
                    // In amend mode the field is never marked filled, although emptying it still
                    // clears the filled state above.
                    if (!fragment.isAmendOrder) {
                        binding.amountInput.setInputFilled(true)
                    }
                }
                // Both refreshes run on every change, empty or not, so the button and summary
                // track the latest amount.
                fragment.updateContinueButton()
                fragment.updateSummary()
            }

            3 -> {
                value as Editable
                if (!fragment.isMarketOrder()) {
                    // For any non-market order, typing a take-profit percent while
                    // getActiveAmount() is 0.0 shows an info snackbar. The message asks for the
                    // limit price on limit or stop-limit orders and for the stop price otherwise.
                    // The typed text is kept.
                    if (fragment.getActiveAmount() == 0.0 && value.toString().isNotEmpty()) {
                        fragment.activity?.let {
                            it.getCustomSnackbar(
                                SnackbarState.POSITIVE,
                                SnackbarIconState.ICON_INFO,
                                if (fragment.isLimitOrder() || fragment.isStopLimitOrder())
                                    fragment.getString(R.string.please_enter_limit_price_first)
                                else
                                    fragment.getString(R.string.please_enter_stop_price_first)
                            )
                        }
                    }
                }
                // The percent suffix shows only while there is text. An empty field shows the 0%
                // placeholder instead.
                if (value.toString().isNotEmpty()) {
                    binding.takeProfitPercentInput.editText.hint = ""
                    binding.takeProfitPercentInput.tvPercent.showView()
                } else {
                    binding.takeProfitPercentInput.editText.hint = "0%"
                    binding.takeProfitPercentInput.tvPercent.hideView()
                }
            }

            1 -> {
                value as Editable
                if (value.toString().isEmpty()) {
                    binding.priceInput.setInputFilled(false)
                    binding.priceInput.editText.hint = fragment.getString(R.string.input_price)
                } else {
                    binding.priceInput.setInputFilled(true)
                }
                fragment.updateContinueButton()
                fragment.updateSummary()
                // Take-profit and stop-loss reset on price changes only for limit and stop orders.
                // Stop-limit orders reset from the limit-price field (type 2) instead.
                if (fragment.isLimitOrder() || fragment.isStopOrder()) {
                    fragment.resetTakeProfitStopLoss()
                }
            }

            2 -> {
                value as Editable
                if (value.toString().isEmpty()) {
                    binding.limitPriceInput.setInputFilled(false)
                    binding.limitPriceInput.editText.hint = fragment.getString(R.string.input_price)
                } else {
                    binding.limitPriceInput.setInputFilled(true)
                }
                fragment.updateContinueButton()
                fragment.updateSummary()
                // Only stop-limit orders reset take-profit and stop-loss from this field.
                if (fragment.isStopLimitOrder()) {
                    fragment.resetTakeProfitStopLoss()
                }
            }

            // Uses the same missing-price snackbar as the percent field. When cleared, it only
            // restores the input_price hint and has no suffix to toggle.
            4 -> {
                value as Editable
                if (!fragment.isMarketOrder()) {
                    if (fragment.getActiveAmount() == 0.0 && value.toString().isNotEmpty()) {
                        fragment.activity?.let {
                            it.getCustomSnackbar(
                                SnackbarState.POSITIVE,
                                SnackbarIconState.ICON_INFO,
                                if (fragment.isLimitOrder() || fragment.isStopLimitOrder())
                                    fragment.getString(R.string.please_enter_limit_price_first)
                                else
                                    fragment.getString(R.string.please_enter_stop_price_first)
                            )
                        }
                    }
                }
                if (value.toString().isEmpty()) {
                    binding.takeProfitPriceInput.editText.hint = fragment.getString(R.string.input_price)
                }
            }

            // Mirrors type 3 against the stop-loss percent input.
            5 -> {
                value as Editable
                if (!fragment.isMarketOrder()) {
                    if (fragment.getActiveAmount() == 0.0 && value.toString().isNotEmpty()) {
                        fragment.activity?.let {
                            it.getCustomSnackbar(
                                SnackbarState.POSITIVE,
                                SnackbarIconState.ICON_INFO,
                                if (fragment.isLimitOrder() || fragment.isStopLimitOrder())
                                    fragment.getString(R.string.please_enter_limit_price_first)
                                else
                                    fragment.getString(R.string.please_enter_stop_price_first)
                            )
                        }
                    }
                }
                if (value.toString().isNotEmpty()) {
                    binding.stopLossPercentInput.editText.hint = ""
                    binding.stopLossPercentInput.tvPercent.showView()
                } else {
                    binding.stopLossPercentInput.editText.hint = "0%"
                    binding.stopLossPercentInput.tvPercent.hideView()
                }
            }

            else -> {
                // Every unlisted type lands here and drives the stop-loss price input, mirroring
                // type 4.
                value as Editable
                if (!fragment.isMarketOrder()) {
                    if (fragment.getActiveAmount() == 0.0 && value.toString().isNotEmpty()) {
                        fragment.activity?.let {
                            it.getCustomSnackbar(
                                SnackbarState.POSITIVE,
                                SnackbarIconState.ICON_INFO,
                                if (fragment.isLimitOrder() || fragment.isStopLimitOrder())
                                    fragment.getString(R.string.please_enter_limit_price_first)
                                else
                                    fragment.getString(R.string.please_enter_stop_price_first)
                            )
                        }
                    }
                }
                if (value.toString().isEmpty()) {
                    binding.stopLossPriceInput.editText.hint = fragment.getString(R.string.input_price)
                }
            }
        }
    }
}

/*
 * Reacts to focus changes on the stock order form, with mode choosing the field: take-profit price
 * (0) or percentage (1), quantity (2, 3), stop price (4), stop-loss price (5) or percentage (6),
 * and limit price (any other). Every mode toggles the custom keyboard, the field's background and
 * the buying-power display with the focus state. In modes 0, 1, 5 and 6, losing focus converts the
 * entered value into its counterpart field and checks it against the fragment's limits. A value
 * outside the limits shows a dialog instead of being written. Each conversion detaches the
 * counterpart field's text watcher before writing and reattaches it afterwards.
 */
package app.stock.buysell

import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.Pluang.utils.formatDecimalString
import com.pellator.Pluang.utils.formatWithRounding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.domain.utils.GssOrderType
import kotlin.math.abs

class StockInputFocusListener(
    val fragment: GlobalStockInputFragment,
    val binding: FragmentStockInputBinding,
    val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                // isStopLossSet mirrors hasFocus. On gaining focus the chips are updated with
                // false, the argument both take-profit modes pass, while the stop-loss modes pass
                // true.
                fragment.isStopLossSet = hasFocus
                if (hasFocus)
                    fragment.updateChipButtons(false)
                else {
                    // Recompute the take-profit percentage from the entered take-profit price
                    val takeProfitPer = fragment._binding!!.etTakeProfitPer
                    // Detaching amountTextWatcher2 keeps the setText calls below from firing it on
                    // the percentage field. It is reattached after every branch, including the
                    // dialog one.
                    takeProfitPer.editText
                        .removeTextChangedListener(fragment.amountTextWatcher2)
                    val finalPrice = fragment.getTakeProfitPrice()
                    val diff =
                        finalPrice - fragment.comparisonPrice
                    // Scaled by 100 so it is a percentage in the same units as minTakeProfitOffset
                    // and maxTakeProfitLimit. It is computed before the emptiness check, so with
                    // an empty price field the result is simply unused.
                    val ratio = fragment.comparisonPrice.safeDivide(diff) * 100
                    if (fragment._binding!!.etTakeProfitValue.editText.text.isNullOrEmpty().not()) {
                        // Both ends are rejected: a ratio exactly equal to the minimum offset or
                        // the maximum limit also opens the dialog. On rejection the percentage
                        // field keeps its previous text.
                        if (
                            ratio <= fragment.minTakeProfitOffset ||
                            ratio >= fragment.maxTakeProfitLimit
                        ) {
                            fragment.showSingleButtonDialog(
                                fragment.getString(R.string.take_profit_doesnt_meet_valid_range),
                                fragment.getTakeProfitErrorMessage(
                                    fragment.minTakeProfitOffset,
                                    fragment.maxTakeProfitLimit
                                ),
                                fragment.getString(R.string.understood),
                                true
                            )
                        } else {
                            // Always shown with two decimal places.
                            takeProfitPer.editText.setText(
                                ratio.formatWithRounding(2, 0).formatDecimalString()
                            )
                            takeProfitPer.editText.hint = ""
                            takeProfitPer.tvPercent.showView()
                        }
                    } else {
                        // An empty price clears the percentage and restores the 0 placeholder
                        // hint, with the percent sign hidden.
                        takeProfitPer.editText.setText("")
                        takeProfitPer.editText.hint =
                            fragment.getString(R.string.percentage_format, "0")
                        takeProfitPer.tvPercent.hideView()
                    }
                    takeProfitPer.editText
                        .addTextChangedListener(fragment.amountTextWatcher2)
                }
                // Runs on both gaining and losing focus, after any conversion, so the keyboard and
                // the highlight follow hasFocus.
                binding.keyboard.showCustomKeyboard(binding.etTakeProfitValue.editText, hasFocus)
                fragment.setInputFocusBackground(binding.etTakeProfitValue, hasFocus)
                fragment.setBuyingPowerVisible(hasFocus)
            }
            1 -> {
                fragment.isStopLossSet = hasFocus
                if (hasFocus)
                    fragment.updateChipButtons(false)
                else {
                    // Recompute the take-profit price from the entered percentage
                    val currentBinding = fragment._binding!!
                    // exitPriceWatcher is detached so that writing the computed price into the
                    // value field does not trigger it.
                    currentBinding.etTakeProfitValue.editText
                        .removeTextChangedListener(fragment.exitPriceWatcher)
                    val basePrice = fragment.comparisonPrice
                    // Holds a price, not a ratio: the base plus the percentage of the base. For
                    // example, comparisonPrice 100 and 10% give 100 + 10 × 0.01 × 100 = 110.
                    val ratio = basePrice + fragment.getTakeProfitPercentage() * 0.01 * fragment.comparisonPrice

                    if (currentBinding.etTakeProfitPer.editText.text.toString().isNotEmpty()) {

                        // Here the range check uses the entered percentage directly rather than
                        // the computed price. It applies the same inclusive rejection at both ends
                        // as mode 0.
                        if (
                            fragment.getTakeProfitPercentage() <= fragment.minTakeProfitOffset ||
                            fragment.getTakeProfitPercentage() >= fragment.maxTakeProfitLimit
                        ) {
                            fragment.showSingleButtonDialog(
                                fragment.getString(R.string.take_profit_doesnt_meet_valid_range),
                                fragment.getTakeProfitErrorMessage(
                                    fragment.minTakeProfitOffset,
                                    fragment.maxTakeProfitLimit
                                ),
                                fragment.getString(R.string.understood),
                                true
                            )
                        } else {
                            // The decimal count comes from GlobalStockHelper.pickValue. It is
                            // given the two fragment defaults, the price precision limit (0 when
                            // absent) and the computed price.
                            val decPlace = GlobalStockHelper.pickValue(
                                fragment.defaultDecimalsU,
                                fragment.defaultDecimalsV,
                                fragment.pricePrecision?.limit.toIntOrZero(),
                                ratio
                            )
                            currentBinding.etTakeProfitValue.editText.setText(
                                ratio.formatWithRounding(decPlace, 0).formatDecimalString()
                            )
                            currentBinding.etTakeProfitPer.editText.hint = ""
                            currentBinding.etTakeProfitPer.tvPercent.showView()
                        }
                    } else {
                        // An empty percentage also clears the take-profit price.
                        currentBinding.etTakeProfitValue.editText.setText("")
                        currentBinding.etTakeProfitPer.editText.hint =
                            fragment.getString(R.string.percentage_format, "0")
                        currentBinding.etTakeProfitPer.tvPercent.hideView()
                    }
                    currentBinding.etTakeProfitValue.editText.addTextChangedListener(fragment.exitPriceWatcher)

                }
                binding.keyboard.showCustomKeyboard(binding.etTakeProfitPer.editText, hasFocus)
                fragment.setEditTextFrameBackground(binding.etTakeProfitPer, hasFocus)
                fragment.setBuyingPowerVisible(hasFocus)
            }
            2 -> {
                // Unlike the other modes, isStopLossSet comes from the order side, not from focus.
                // It is true only when isBuy is false, on both focus gain and loss.
                fragment.isStopLossSet = !fragment.isBuy()
                if (hasFocus)
                    // Gaining focus re-applies the fragment's current order type.
                    fragment.updateOrderType(fragment.orderType)
                binding.keyboard.showCustomKeyboard(binding.etQuantityInput.editText, hasFocus)
                fragment.setInputFocusBackground(binding.etQuantityInput, hasFocus)
                fragment.setBuyingPowerVisible(hasFocus)
            }
            3 -> {
                fragment.isStopLossSet = hasFocus
                if (hasFocus)
                    // Same quantity field as mode 2, but gaining focus switches the order type to
                    // MARKET and isStopLossSet follows focus.
                    fragment.updateOrderType("MARKET")
                binding.keyboard.showCustomKeyboard(binding.etQuantityInput.editText, hasFocus)
                fragment.setInputFocusBackground(binding.etQuantityInput, hasFocus)
                fragment.setBuyingPowerVisible(hasFocus)
            }
            4 -> {
                fragment.isStopLossSet = hasFocus
                if (hasFocus)
                    // On the stop-price field, gaining focus rebinds the order chips to STOP.
                    fragment.bindOrderChips(GssOrderType.STOP)
                binding.keyboard.showCustomKeyboard(binding.etStopPrice.editText, hasFocus)
                fragment.setInputFocusBackground(binding.etStopPrice, hasFocus)
                fragment.setBuyingPowerVisible(hasFocus)
            }
            5 -> {
                fragment.isStopLossSet = hasFocus
                if (hasFocus)
                    fragment.updateChipButtons(true)
                else {
                    // Recompute the stop-loss percentage from the entered stop-loss price
                    val stopLossPer = fragment._binding!!.etStopLossPer
                    stopLossPer.editText
                        .removeTextChangedListener(fragment.amountTextWatcher)
                    val finalPrice = fragment.getStopLossPrice()
                    val diff =
                        finalPrice - fragment.comparisonPrice
                    // Built the same way as the take-profit ratio in mode 0 and scaled by 100 into
                    // a percentage.
                    val ratio = fragment.comparisonPrice.safeDivide(diff) * 100

                    if (fragment._binding!!.etStopLossValue.editText.text.isNullOrEmpty().not()) {
                        // Rejected when the ratio reaches leverageOffset or falls to
                        // minStopLossLimit, with both ends counting as rejected. The dialog's last
                        // argument is false here, while the take-profit modes pass true.
                        if (
                            ratio >= fragment.leverageOffset ||
                            ratio <= fragment.minStopLossLimit
                        ) {
                            fragment.showSingleButtonDialog(
                                fragment.getString(R.string.stop_loss_doesnt_meet_valid_range),
                                fragment.getStopLossErrorMessage(
                                    fragment.leverageOffset,
                                    fragment.minStopLossLimit
                                ),
                                fragment.getString(R.string.understood),
                                false
                            )
                        } else {
                            stopLossPer.editText.setText(
                                abs(ratio).formatWithRounding(
                                    fragment.decimalPlaces2,
                                    0
                                ).formatDecimalString()
                            )
                            stopLossPer.editText.hint = ""
                            stopLossPer.tvPercent.showView()
                        }
                    } else {
                        stopLossPer.editText.setText("")
                        stopLossPer.editText.hint =
                            fragment.getString(R.string.percentage_format, "0")
                        stopLossPer.tvPercent.hideView()
                    }
                    stopLossPer.editText.addTextChangedListener(fragment.amountTextWatcher)
                }
                binding.keyboard.showCustomKeyboard(binding.etStopLossValue.editText, hasFocus)
                fragment.setInputFocusBackground(binding.etStopLossValue, hasFocus)
                fragment.setBuyingPowerVisible(hasFocus)

            }
            6 -> {
                fragment.isStopLossSet = hasFocus
                if (hasFocus)
                    fragment.updateChipButtons(true)
                else {
                    // Recompute the stop-loss price from the entered percentage
                    val currentBinding = fragment._binding!!
                    currentBinding.etStopLossValue.editText
                        .removeTextChangedListener(fragment.entryPriceWatcher)
                    val finalPrice = fragment.comparisonPrice

                    val diff =
                        finalPrice + -fragment.getStopLossPercentage() * 0.01 * fragment.comparisonPrice



                    if (currentBinding.etStopLossPer.editText.text.toString().isNotEmpty()) {
                        if (
                            -fragment.getStopLossPercentage() >= fragment.leverageOffset ||
                            -fragment.getStopLossPercentage() <= fragment.minStopLossLimit
                        ) {
                            fragment.showSingleButtonDialog(
                                fragment.getString(R.string.stop_loss_doesnt_meet_valid_range),
                                fragment.getStopLossErrorMessage(
                                    fragment.leverageOffset,
                                    fragment.minStopLossLimit
                                ),
                                fragment.getString(R.string.understood),
                                false
                            )
                        } else {
                            // The decimal count is chosen as in mode 1, here from the computed
                            // stop-loss price.
                            val decPlace = GlobalStockHelper.pickValue(
                                fragment.defaultDecimalsU,
                                fragment.defaultDecimalsV,
                                fragment.pricePrecision?.limit.toIntOrZero(),
                                diff
                            )
                            currentBinding.etStopLossValue.editText.setText(
                                diff.formatWithRounding(decPlace, 0).formatDecimalString()
                            )
                            currentBinding.etStopLossPer.editText.hint = ""
                            currentBinding.etStopLossPer.tvPercent.showView()
                        }
                    } else {
                        // An empty percentage also clears the stop-loss price.
                        currentBinding.etStopLossValue.editText.setText("")
                        currentBinding.etStopLossPer.editText.hint =
                            fragment.getString(R.string.percentage_format, "0")
                        currentBinding.etStopLossPer.tvPercent.hideView()
                    }

                    currentBinding.etStopLossValue.editText.addTextChangedListener(fragment.entryPriceWatcher)
                }
                binding.keyboard.showCustomKeyboard(binding.etStopLossPer.editText, hasFocus)
                fragment.setEditTextFrameBackground(binding.etStopLossPer, hasFocus)
                fragment.setBuyingPowerVisible(hasFocus)
            }
            else -> {
                // For a STOP_LIMIT order, focus on the limit price leaves isStopLossSet and the
                // order chips untouched. Only the keyboard, the background and the buying-power
                // display react.
                if (fragment.orderType != "STOP_LIMIT") {
                    fragment.isStopLossSet = hasFocus
                    if (hasFocus)
                        fragment.bindOrderChips(GssOrderType.LIMIT)
                }
                binding.keyboard.showCustomKeyboard(binding.etLimitPrice.editText, hasFocus)
                fragment.setInputFocusBackground(binding.etLimitPrice, hasFocus)
                fragment.setBuyingPowerVisible(hasFocus)
            }
        }
    }

}

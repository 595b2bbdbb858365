package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.text.InputFilter
import android.text.InputType
import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.formatDecimalString
import com.pellator.Pluang.utils.formatWithRounding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setStrikeThrough
import com.pellator.Pluang.utils.setTextColorRes
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState

/**
 * Order entry screen for crypto trading across limit, market, stop and stop-limit types, with an
 * amend mode that prefills and locks fields from an existing order.
 */
class CryptoBuySellProFragment : BaseAndroidFragment(),
    CryptoOrderTypesAdapter.OnItemClick,
    CryptoBuySellConfirmationAdapter.OnItemClick, GuideListener {

    lateinit var binding: FragmentCryptoBuySellProBinding
    var buySellData: CryptoBuySellDataResponse? = null
    var buyPrice: Double = 0.0
    var sellPrice: Double = 0.0
    var buyBasePrice: Double = 0.0
    var amountWatcher: UserInputTextWatcher? = null
    var buyAmount = 0.0
    var buyQuantity = 0.0
    var limitPrice = 0.0
    /**
     * 0.0 in either of these means no earlier value, and restoreMoreSettings relies on that.
     */
    var previousTakeProfit = 0.0
    var previousStopLoss = 0.0

    var viewModel: CryptoBuySellViewModel? = null
    var isInputInQuantity = true
    /**
     * Compared against the order type values in getLimitPriceChips, so it must match those strings
     * exactly.
     */
    var orderType = "LIMIT"

    var isFeeVisible = true
    var precision: Int = 0
    var pricePrecision: Int = 0
    var cryptoCurrency: String = "BTC"
    var assetName: String = ""

    var stopPrice: Double = 0.0

    /**
     * Added to buying power (truncated) or to the crypto balance when amending.
     */
    var amendAmountDelta: Double = 0.0

    var isAmendOrder: Boolean = false

    /**
     * Rebuilds the price fields, balance labels and input unit for the current order type and
     * side. It returns early when the fragment is detached, because getString and resources throw
     * without a context.
     */
    fun updateOrderUi() {
        if (!isAdded) return
        val isMarketOrder = isMarketOrder()

        binding.apply {
            when {
                isMarketOrder -> {
                    setVisibilityOnViews(
                        View.GONE, tvLimitPrice, tvLimitPriceTwo, etRupiahValue, etRupiahTwoValue
                    )
                }

                // A stop-limit order uses both price fields: the first holds the stop price and
                // the second holds the limit price.
                isStopLimitOrder() -> {
                    setVisibilityOnViews(
                        View.VISIBLE, tvLimitPrice, tvLimitPriceTwo, etRupiahValue, etRupiahTwoValue
                    )
                    tvLimitPrice.text = getString(R.string.stop_price)
                    tvLimitPriceTwo.text = getString(R.string.limit_price)
                    if (isAmendOrder) {
                        etRupiahTwoValue.editText.setText(
                            formatWithRounding(
                                limitPrice,
                                pricePrecision,
                                0
                            ).formatDecimalString()
                        )
                        etRupiahValue.editText.setText(
                            formatWithRounding(
                                stopPrice,
                                pricePrecision,
                                0
                            ).formatDecimalString()
                        )
                    }
                }

                isStopOrder() -> {
                    setVisibilityOnViews(View.GONE, tvLimitPriceTwo, etRupiahTwoValue)
                    setVisibilityOnViews(View.VISIBLE, tvLimitPrice, etRupiahValue)
                    tvLimitPrice.text = getString(R.string.stop_price)
                    if (isAmendOrder)
                        etRupiahValue.editText.setText(
                            formatWithRounding(
                                stopPrice,
                                pricePrecision,
                                0
                            ).formatDecimalString()
                        )
                }

                else -> {
                    setVisibilityOnViews(View.GONE, tvLimitPriceTwo, etRupiahTwoValue)
                    setVisibilityOnViews(View.VISIBLE, tvLimitPrice, etRupiahValue)
                    tvLimitPrice.text = getString(R.string.limit_price)
                    if (isAmendOrder)
                        etRupiahValue.editText.setText(
                            formatWithRounding(
                                limitPrice,
                                pricePrecision,
                                0
                            ).formatDecimalString()
                        )
                }
            }
            viewModel?.transactionHeaderState?.value =
                TransactionHeaderState.SWITCH_AND_HEADER
            submitButton.text = getString(R.string.review_order)

            if (isBuySideOrder()) {
                quickAmount9.text =
                    if (isLimitOrder() || isStopLimitOrder()) getString(R.string.to_be_paid)
                    else getString(R.string.est_to_be_paid)
                // A new buy is entered in rupiah with no decimals, so decimalDigits and
                // isInputInQuantity must switch together to keep the watcher and the parser in the
                // same unit.
                if (!isAmendOrder) {
                    tvSwitchType.text = "IDR"
                    amountWatcher?.decimalDigits = 0
                    isInputInQuantity = false
                    etRupiahValue.editText.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(
                                if (isLimitOrder()) sellPrice else buyPrice, pricePrecision
                            )
                        )
                    )
                }

                quickAmount2.text = String.format("%s:", resources.getString(R.string.buying_power))
                quickAmount3.text = String.format(
                    resources.getString(R.string.rupiah_balance_format),
                    NumberFormatHelper.formatGroupedText(
                        if (isAmendOrder) {
                            // In amend mode the amendAmountDelta is added to buying power after
                            // truncation toward zero, so a delta of 2500.75 adds 2500.
                            getBuyingPower() + amendAmountDelta.toLong()
                        } else {
                            getBuyingPower()
                        }.toString()
                    )
                )

                quickAmount4.text = String.format("%s", resources.getString(R.string.buying_power))
                quickAmount5.text = String.format(
                    resources.getString(R.string.rupiah_balance_format),
                    NumberFormatHelper.formatGroupedText(
                        if (isAmendOrder) {
                            getBuyingPower() + amendAmountDelta.toLong()
                        } else {
                            getBuyingPower()
                        }.toString()
                    )
                )
                // An amended buy is always entered as a quantity in cryptoCurrency. The unit
                // switch is disabled and its icon hidden so the unit cannot change mid-amend.
                if (isAmendOrder) {
                    tvSwitchType.text = cryptoCurrency
                    amountWatcher?.decimalDigits = precision
                    isInputInQuantity = true

                    etQuantityInput.editText.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(
                                buyQuantity, precision
                            )
                        )
                    )
                    tvSwitchType.isClickable = false
                    tvSwitchType.setTextColorRes(R.color.textColor)
                    ivSwitch.hideView()
                } else {
                    tvSwitchType.setTextColorRes(R.color.primaryColor)
                    etQuantityInput.editText.setText("")
                }
            } else {
                quickAmount9.text =
                    if (isLimitOrder() || isStopLimitOrder()) getString(R.string.to_be_received)
                    else getString(R.string.est_to_be_received)
                // The sell side never shows the extra settings and always takes input as a crypto
                // quantity.
                setVisibilityOnViews(View.GONE, clMoreSettings, tvMoreSettings)
                tvSwitchType.text = cryptoCurrency
                amountWatcher?.decimalDigits = precision
                isInputInQuantity = true
                if (!isAmendOrder) {
                    etRupiahValue.editText.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(
                                if (isLimitOrder()) buyPrice else sellPrice, pricePrecision
                            )
                        )
                    )
                }
                quickAmount2.text = String.format("%s:", getString(R.string.available))
                // Unlike the buy side, the sell side adds amendAmountDelta to the crypto balance
                // untruncated, then rounds to precision digits.
                quickAmount3.text = String.format(
                    getString(R.string.crypto_units_holder), NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            if (isAmendOrder) getAccountBalance() + amendAmountDelta else getAccountBalance(),
                            precision
                        )
                    ), cryptoCurrency
                )
                quickAmount4.text = String.format("%s", getString(R.string.available))
                quickAmount5.text = String.format(
                    getString(R.string.crypto_units_holder), NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            if (isAmendOrder) getAccountBalance() + amendAmountDelta else getAccountBalance(),
                            precision
                        )
                    ), cryptoCurrency
                )
                // An amended sell prefills the quantity from buyAmount at crypto precision and
                // locks the unit switch as well.
                if (isAmendOrder) {
                    etQuantityInput.editText.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(
                                buyAmount, precision
                            )
                        )
                    )

                    tvSwitchType.isClickable = false
                    tvSwitchType.setTextColorRes(R.color.textColor)
                    ivSwitch.hideView()

                } else {
                    etQuantityInput.editText.setText("")
                    tvSwitchType.setTextColorRes(R.color.primaryColor)
                }
            }

            quickAmount1.text = String.format(getString(R.string.qty_in))

            tvEstimatedStrikeValue.setStrikeThrough()

            // Users without Pluang Plus get the join prompt
            if (buySellData != null && buySellData?.cryptoOrderTypesResponse?.isUserOblaLix == false) {
                buySellData?.cryptoOrderTypesResponse?.oblaLixIcon?.let {
                    ImageHelper.loadImage(
                        context, it, chartIcon, R.color.graycc
                    )
                }
                binding.oblaLixJoinText.text =
                    buySellData?.cryptoOrderTypesResponse?.oblaLixJoinCTA
            } else {
                ImageHelper.loadImage(
                    context,
                    buySellData?.cryptoOrderTypesResponse?.oblaLixIcon,
                    helpIcon,
                    R.color.graycc
                )
            }

            // While amending, the payment selection is cleared and the quantity field is disabled.
            if (isAmendOrder) {
                paymentDropDown.reset()
                etQuantityInput.setEnabledState(null, false)
            }
        }
    }

    /**
     * Text that does not parse yields 0.0 instead of throwing. Only NumberFormatException is
     * caught.
     */
    fun parseRupiahInput(): Double {
        return try {
            NumberFormatHelper.parseLocalizedDouble(binding.etRupiahValue.editText.text.toString())
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    /**
     * The trade label shows buyPrice on the buy side and sellPrice on the sell side, while
     * quickAmount16 always shows buyBasePrice.
     */
    fun updateBalanceLabel() {
        if (isBuySideOrder()) {
            viewModel?.tradeQuantity?.value =
                getString(R.string.rupiah_balance_format).format(
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            buyPrice, pricePrecision
                        )
                    )
                )
        } else {
            viewModel?.tradeQuantity?.value =
                getString(R.string.rupiah_balance_format).format(
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            sellPrice, pricePrecision
                        )
                    )
                )
        }

        binding.quickAmount16.text = getString(R.string.rupiah_balance_format)
            .format(
                NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(
                        buyBasePrice, pricePrecision
                    )
                )
            )
    }

    /**
     * Sets up the take-profit and stop-loss inputs. A new order, or an amend with neither value
     * set, clears and collapses them, and any other amend expands them and restores the saved
     * values.
     */
    fun restoreMoreSettings() {
        if (!isAdded) return
        // Each field is capped at five characters, separator included, so "12.50" fits and
        // "123.45" does not.
        val maxLengthFilter = arrayOf<InputFilter>(
            InputFilter.LengthFilter(5)
        )

        val inputTypeFlags = InputType.TYPE_NUMBER_FLAG_DECIMAL

        binding.apply {
            noteInput.editText.apply {
                inputType = inputTypeFlags
                filters = maxLengthFilter
            }

            searchInput.editText.apply {
                inputType = inputTypeFlags
                filters = maxLengthFilter
            }

            feeInput.hideButtons()
            weightInput.hideButtons()

            if (!isAmendOrder) {
                clMoreSettings.hideView()
                riskCheckBox.isChecked = false
                termsCheckBox.isChecked = false
                feeInput.editText.setText("")
                searchInput.editText.setText("")
                noteInput.editText.setText("")
                weightInput.editText.setText("")
                // Restores the visibility flag and the chevron together so the icon matches the
                // flag on the next toggle.
                if (!isFeeVisible) {
                    isFeeVisible = !isFeeVisible
                    tvMoreSettings.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_blue_chevron_down,
                        0
                    )
                }
            } else if (previousStopLoss == 0.0 && previousTakeProfit == 0.0) {
                clMoreSettings.hideView()
                tvMoreSettings.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_blue_chevron_down,
                    0
                )

                riskCheckBox.isChecked = false
                termsCheckBox.isChecked = false
                feeInput.editText.setText("")
                searchInput.editText.setText("")
                noteInput.editText.setText("")
                weightInput.editText.setText("")
            } else {
                clMoreSettings.showView()
                tvMoreSettings.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_blue_up,
                    0
                )
                // A zero value counts as "not set", so a saved stop loss of exactly 0.0 is never
                // restored. Each restored value is validated immediately.
                if (previousStopLoss != 0.0) {
                    termsCheckBox.isChecked = true
                    weightInput.editText.setText(
                        formatWithRounding(
                            previousStopLoss,
                            pricePrecision,
                            0
                        ).formatDecimalString()
                    )
                    validateStopLoss(true)
                }
                if (previousTakeProfit != 0.0) {
                    riskCheckBox.isChecked = true
                    feeInput.editText.setText(
                        formatWithRounding(
                            previousTakeProfit,
                            pricePrecision,
                            0
                        ).formatDecimalString()
                    )
                    validateTakeProfit(true)
                }
            }
        }
    }

    /**
     * Returns the chips of the first order type whose value equals orderType. It returns null when
     * nothing matches or the guard fails.
     */
    fun getLimitPriceChips(): List<Long>? {
        if (hasNoOrderTypes()) {
            buySellData?.cryptoOrderTypesResponse?.orderTypes!!.forEach {
                if (it.value != null && orderType == it.value) {
                    return it.limitPriceChips
                }
            }
        }
        return null
    }

}

package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHelper
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomEditText
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.math.ceil

/**
 * Trade-entry screen. It also handles order-type and confirmation item clicks and guide callbacks
 * through the implemented interfaces.
 */
@Instrumented
class CryptoBuySellProFragment : BaseAndroidFragment(), CryptoOrderTypesAdapter.OnItemClick,
    CryptoBuySellConfirmationAdapter.OnItemClick, GuideListener {

    // ── Trade details ──────────────────────────────────────────────
    private var inputAmount: Long = 0
    /**
     * Used in the estimate text until replaced, so estimates read in BTC until then.
     */
    private var cryptoCurrency: String = "BTC"
    /**
     * Compared with getQuantity(), the entered rupiah amount, so this value is in IDR.
     */
    private var minBuyAmount: Long = 0
    /**
     * Compared with getQuantity(), the entered rupiah amount, so this value is in IDR.
     */
    private var minSellAmount: Long = 0
    /**
     * Number of decimals used when formatting crypto amounts.
     */
    private var precision: Int = 0
    /**
     * true means the main input is a crypto quantity and the estimate is in IDR. false means the
     * input is IDR and the estimate is crypto.
     */
    private var isInputInQuantity: Boolean = true

    /**
     * 0.0 until set. Market-buy estimates from quantity input are then 0.
     */
    private var buyPrice: Double = 0.0
    /**
     * 0.0 until set. Market-sell estimates from quantity input are then 0.
     */
    private var sellPrice: Double = 0.0

    /**
     * Rupiah amount as a digit string, set to "0" when the input is invalid on the paths that
     * reset it.
     */
    var amountText: String? = null

    /**
     * Raw estimate string, "0" when the input is invalid on the paths that reset it.
     */
    var estimatedCryptoAmount: String? = null
    /**
     * The estimate formatted to precision decimals. Invalid input leaves the previous value in
     * place.
     */
    var cryptoAmount: String? = null


    /**
     * Recomputes estimate texts, amountText and the submit button from the current inputs. It
     * branches on market versus other order types, buy versus sell, and crypto-quantity versus IDR
     * input. Every path writes estE and estRecE. It reads binding, so it must not run before
     * binding is assigned.
     */
    fun updateSummary() {
        when {
            isMarketOrder() -> {
                binding.apply {
                    when {
                        isBuySide() -> {
                            when {
                                isInputInQuantity -> {
//                                    Input is in Quantity -> calculate value in IDR
                                    val isValidInput =
                                        etQuantityInput.editText.text.toString() != "" && getAmountInput() != 0.0
                                    // Rounds up to a whole rupiah: 950,000,000 × 0.00012345 =
                                    // 117,277.5, which becomes 117,278.
                                    val estPriceIDR =
                                        ceil(this@CryptoBuySellProFragment.buyPrice * getAmountInput()).toLong()

                                    // Total cost with tax and transaction fee added. This value,
                                    // not estPriceIDR, becomes amountText.
                                    val grossValue =
                                        CryptoHelper.calculateTotalWithTaxAndFees(
                                            this@CryptoBuySellProFragment.buyPrice,
                                            getAmountInput(),
                                            getTaxationFeePercentage4(),
                                            getTransactionFeePercentage4(),
                                            isTaxationFeeEnabled()
                                        )

                                    // The same call as grossValue except for the fee percentage.
                                    // This total goes only to estDefaultFee.
                                    val grossValueBBM =
                                        CryptoHelper.calculateTotalWithTaxAndFees(
                                            this@CryptoBuySellProFragment.buyPrice,
                                            getAmountInput(),
                                            getTaxationFeePercentage4(),
                                            getDefaultFeePercentage2(),
                                            isTaxationFeeEnabled()
                                        )

                                    // The button state depends only on estPriceIDR and is decided
                                    // before isValidInput is checked.
                                    if (estPriceIDR >= getLowerPriceLimit()) {
                                        updateOrderButton()
                                    } else {
                                        resetEstTotalView()
                                        submitButton.text = getString(R.string.review_order)
                                    }
                                    if (isValidInput) {
                                        amountText = grossValue.toString()
                                        estE.text =
                                            String.format(
                                                getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatGroupedText(estPriceIDR.toString())
                                            )
                                        estRecE.text =
                                            String.format(
                                                getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatGroupedText(
                                                    grossValue.toString()
                                                )
                                            )
                                        estDefaultFee.text =
                                            String.format(
                                                getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatGroupedText(
                                                    grossValueBBM.toString()
                                                )
                                            )
                                    } else {
                                        // Kept as the string "0", not empty, so readers always get
                                        // a number.
                                        amountText = "0"
                                        estE.text = String.format(getString(R.string.rupiah_balance_format), "0")
                                        estRecE.text = String.format(
                                            getString(R.string.rupiah_balance_format),
                                            "0"
                                        )
                                    }
                                }
                                else -> {
//                                    Input is in IDR -> calculate value in crypto
                                    val isValidInput =
                                        etQuantityInput.editText.text.toString().trim() != ""
                                                && getQuantity() != 0L

                                    // getQuantity() is the entered rupiah amount here, so
                                    // minBuyAmount is compared in IDR.
                                    if (getQuantity() >= minBuyAmount) {
                                        updateOrderButton()
                                    } else {
                                        resetEstTotalView()
                                        submitButton.text = getString(R.string.review_order)
                                    }
                                    if (isValidInput) {
                                        val estCryptoAmount =
                                            CryptoHelper.calculateBuyQuantity(
                                                this@CryptoBuySellProFragment.buyPrice,
                                                precision,
                                                getQuantity()
                                            )
                                        // estimatedCryptoAmount keeps the raw string. cryptoAmount
                                        // is that string parsed with the default locale and
                                        // reformatted to precision decimals, so both hold the same
                                        // quantity in different forms.
                                        cryptoAmount = NumberFormatHelper.formatWithPrecision(
                                            NumberFormatHelper.parseDefaultLocaleDouble(estCryptoAmount),
                                            precision
                                        )
                                        estimatedCryptoAmount = estCryptoAmount
                                        // Produces text such as "≈ 0.0012 BTC": prefix, amount, a
                                        // space, then the currency code.
                                        estE.text =
                                            String.format("%s%s %s", "≈ ", estCryptoAmount, cryptoCurrency)
                                        estRecE.text =
                                            String.format(
                                                getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatGroupedText(getQuantity().toString())
                                            )
                                        // A buy entered in IDR passes the entered amount through
                                        // unchanged, with no fees added.
                                        amountText = getQuantity().toString()
                                    } else {
                                        estimatedCryptoAmount = "0"
                                        estE.text = String.format("%s%s %s", "≈ ", "0", cryptoCurrency)
                                        estRecE.text = String.format(getString(R.string.rupiah_balance_format), "0")
                                    }
                                }
                            }
                        }
                        else -> {
                            when {
                                isInputInQuantity -> {
//                                  Input is in Quantity -> calculate value in IDR, validate order button
                                    if (etQuantityInput.editText.text.toString() != ""
                                        && getAmountInput() != 0.0
                                    ) {
                                        val estAmount =
                                            ceil(this@CryptoBuySellProFragment.sellPrice * getAmountInput()).toLong()
                                        // Net rupiah after tax and fee are deducted from the gross
                                        // sale. It becomes amountText and the value shown in
                                        // estRecE.
                                        val divisorFee =
                                            CryptoHelper.calculateNetAmountAfterDeductions(
                                                this@CryptoBuySellProFragment.sellPrice,
                                                getAmountInput(),
                                                getTaxationFeePercentage4(),
                                                getTransactionFeePercentage4(),
                                                isTaxationFeeEnabled()
                                            )

                                        val divisorFeeBBM =
                                            CryptoHelper.calculateNetAmountAfterDeductions(
                                                this@CryptoBuySellProFragment.sellPrice,
                                                getAmountInput(),
                                                getTaxationFeePercentage4(),
                                                getDefaultFeePercentage2(),
                                                isTaxationFeeEnabled()
                                            )
                                        estE.text =
                                            String.format(
                                                getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatGroupedText(estAmount.toString())
                                            )
                                        estRecE.text =
                                            String.format(
                                                getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatGroupedText(divisorFee.toString())
                                            )
                                        estDefaultFee.text =
                                            String.format(
                                                getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatGroupedText(
                                                    divisorFeeBBM.toString()
                                                )
                                            )
                                        // estAmount is the gross value before deductions. The
                                        // limit check below uses it.
                                        inputAmount = estAmount
                                        amountText = divisorFee.toString()
                                    } else {
                                        estE.text = String.format(getString(R.string.rupiah_balance_format), "0")
                                        estRecE.text = String.format(getString(R.string.rupiah_balance_format), "0")
                                        inputAmount = 0L
                                        amountText =
                                            "0"
                                    }

                                    // This check reads inputAmount, which the block above sets on
                                    // both paths (estAmount or 0L), so it must stay after that
                                    // block. The buy branch checks before it computes.
                                    if (inputAmount >= getUpperPriceLimit()) {
                                        updateOrderButton()
                                    } else {
                                        resetEstTotalView()
                                        submitButton.text = getString(R.string.review_order)
                                    }
                                }
                                else -> {
//                                  Input is in IDR -> calculate value in crypto
                                    val isValidInput =
                                        etQuantityInput.editText.text.toString().trim() != ""
                                                && getQuantity() != 0L

                                    if (getQuantity() >= minSellAmount) {
                                        updateOrderButton()
                                    } else {
                                        resetEstTotalView()
                                        submitButton.text = getString(R.string.review_order)
                                    }

                                    if (isValidInput) {
                                        // In this branch inputAmount tracks the entered IDR
                                        // amount, not a computed estimate.
                                        inputAmount = getQuantity()

                                        val estCryptoAmount =
                                            CryptoHelper.calculateSellQuantity(
                                                this@CryptoBuySellProFragment.sellPrice,
                                                precision,
                                                getQuantity()
                                            )
                                        cryptoAmount = NumberFormatHelper.formatWithPrecision(
                                            NumberFormatHelper.parseDefaultLocaleDouble(estCryptoAmount),
                                            precision
                                        )

                                        // Deductions are applied to the entered IDR amount
                                        // directly, with no conversion through sellPrice.
                                        val quantityToReceive =
                                            CryptoHelper.calculateNetAmountFromQuantityAfterDeductions(
                                                getQuantity(),
                                                getTaxationFeePercentage4(),
                                                getTransactionFeePercentage4(),
                                                isTaxationFeeEnabled()
                                            )

                                        val quantityToReceiveBBM =
                                            CryptoHelper.calculateNetAmountFromQuantityAfterDeductions(
                                                getQuantity(),
                                                getTaxationFeePercentage4(),
                                                getDefaultFeePercentage2(),
                                                isTaxationFeeEnabled()
                                            )
                                        amountText = quantityToReceive.toString()
                                        estimatedCryptoAmount = estCryptoAmount
                                        estE.text =
                                            String.format("%s%s %s", "≈ ", estCryptoAmount, cryptoCurrency)
                                        estRecE.text = String.format(
                                            getString(R.string.rupiah_balance_format),
                                            NumberFormatHelper.formatGroupedText(
                                                quantityToReceive.toString()
                                            )
                                        )
                                        estDefaultFee.text = String.format(
                                            getString(R.string.rupiah_balance_format),
                                            NumberFormatHelper.formatGroupedText(
                                                quantityToReceiveBBM.toString()
                                            )
                                        )
                                    } else {
                                        inputAmount = 0L
                                        estimatedCryptoAmount = "0"
                                        estE.text = String.format("%s%s %s", "≈ ", "0", cryptoCurrency)
                                        estRecE.text = String.format(getString(R.string.rupiah_balance_format), "0")
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Covers every non-market order type. Here the price comes from the user's input
                // rather than buyPrice or sellPrice.
                binding.apply {
                    when {
                        isInputInQuantity -> {
//                            Input is in Quantity
                            /*
                            Stop limit - enabled when quantity and stop limit price are not empty and not 0
                            Limit, stop order - enabled when quantity and price are not empty and not 0
                             */
                            val isValidInput =
                                if (isStopLimitOrder()) {
                                    // Stop-limit orders take their price from priceInput through
                                    // getInputAmount(). Every other order type takes it from
                                    // quantityInput through parseRupiahInput().
                                    !(etQuantityInput.editText.text.isNullOrEmpty() || getAmountInput() == 0.0) && !(priceInput.editText.text.isNullOrEmpty() || getInputAmount() == 0.0)
                                } else {
                                    !(etQuantityInput.editText.text.isNullOrEmpty() || getAmountInput() == 0.0) && !(quantityInput.editText.text.isNullOrEmpty() || parseRupiahInput() == 0.0)
                                }

                            val estIDR: Long
                            if (isValidInput) {
                                // Example: a price of 500,000,000 × quantity 0.0025 gives
                                // 1,250,000, and ceil only changes the result when the product has
                                // a fraction.
                                estIDR = ceil(
                                    (if (isStopLimitOrder()) getInputAmount() else parseRupiahInput()) * getAmountInput()
                                ).toLong()

                                val totalReceived = when {
                                    isBuySide() -> {
                                        // getInputAmount() is used only when the order is neither
                                        // limit nor stop; otherwise the price comes from
                                        // parseRupiahInput(). This test has a different form from
                                        // the isStopLimitOrder() test used for estIDR above, and
                                        // totalReceivedBBM below repeats it.
                                        CryptoHelper.calculateTotalAmount(
                                            if (!isLimitOrder() && !isStopOrder()) getInputAmount() else parseRupiahInput(),
                                            getAmountInput(),
                                            getTaxationFeePercentage4(),
                                            getTransactionFeePercentage4(),
                                            isTaxationFeeEnabled()
                                        )
                                    }
                                    else -> {
                                        CryptoHelper.calculateNetAmount(
                                            if (!isLimitOrder() && !isStopOrder()) getInputAmount() else parseRupiahInput(),
                                            getAmountInput(),
                                            getTaxationFeePercentage4(),
                                            getTransactionFeePercentage4(),
                                            isTaxationFeeEnabled()
                                        )
                                    }
                                }

                                val totalReceivedBBM = when {
                                    isBuySide() -> {
                                        CryptoHelper.calculateTotalAmount(
                                            if (!isLimitOrder() && !isStopOrder()) getInputAmount() else parseRupiahInput(),
                                            getAmountInput(),
                                            getTaxationFeePercentage4(),
                                            getDefaultFeePercentage2(),
                                            isTaxationFeeEnabled()
                                        )
                                    }
                                    else -> {
                                        CryptoHelper.calculateNetAmount(
                                            if (!isLimitOrder() && !isStopOrder()) getInputAmount() else parseRupiahInput(),
                                            getAmountInput(),
                                            getTaxationFeePercentage4(),
                                            getDefaultFeePercentage2(),
                                            isTaxationFeeEnabled()
                                        )
                                    }
                                }

                                // On the buy side this total has fees added. On the sell side it
                                // has deductions taken off.
                                amountText = totalReceived.toString()
                                estRecE.text = String.format(
                                    getString(R.string.rupiah_balance_format),
                                    NumberFormatHelper.formatGroupedText(
                                        totalReceived.toString()
                                    )
                                )
                                estDefaultFee.text = String.format(
                                    getString(R.string.rupiah_balance_format),
                                    NumberFormatHelper.formatGroupedText(
                                        totalReceivedBBM.toString()
                                    )
                                )
//                              Set to estTotal View
                                estE.text = String.format(
                                    getString(R.string.rupiah_balance_format),
                                    NumberFormatHelper.formatGroupedText(
                                        estIDR.toString()
                                    )
                                )
                            } else {
                                // The zero texts here are literal "Rp0", not built from
                                // rupiah_balance_format as elsewhere.
                                resetEstTotalView()
                                estRecE.text = "Rp0"
                                estE.text = "Rp0"
                                // estIDR is a val assigned on both paths, so the check below can
                                // always read it.
                                estIDR = 0L
                            }
                            // estIDR is 0 on invalid input, so the button is only enabled when the
                            // limit is 0 or below. Buy compares with the lower price limit and
                            // sell with the upper one.
                            if (estIDR
                                >= when {
                                    isBuySide() -> getLowerPriceLimit()
                                    else -> getUpperPriceLimit()
                                }
                            ) {
                                updateOrderButton()
                            } else {
                                resetEstTotalView()
                                submitButton.text = getString(R.string.review_order)
                            }
                        }
                        else -> {
//                            Input is in IDR
                            /*
                            Stop limit - enabled when amount and stop limit price are not empty and not 0
                            Limit, stop order - enabled when amount and price are not empty and not 0
                             */
                            val isValidInput =
                                if (isStopLimitOrder()) {
                                    !(etQuantityInput.editText.text.isNullOrEmpty() || getQuantity() == 0L) && !(priceInput.editText.text.isNullOrEmpty() || getInputAmount() == 0.0)
                                } else {
                                    !(etQuantityInput.editText.text.isNullOrEmpty() || getQuantity() == 0L) && !(quantityInput.editText.text.isNullOrEmpty() || parseRupiahInput() == 0.0)
                                }

                            // The button state comes from the entered IDR amount alone, before
                            // isValidInput is known. Buy compares it with minBuyAmount and sell
                            // with minSellAmount.
                            if (getQuantity() >= when {
                                    isBuySide() -> minBuyAmount
                                    else -> minSellAmount
                                }
                            ) {
                                updateOrderButton()
                            } else {
                                resetEstTotalView()
                                submitButton.text = getString(R.string.review_order)
                            }

                            if (isValidInput) {
                                // Both divisors are checked against 0.0, so the result is never
                                // Infinity or NaN. Long divided by Double gives a Double:
                                // 1,000,000 / 500,000,000 = 0.002.
                                val estCryptoQuantity: Double = when {
                                    isStopLimitOrder() -> when {
                                        getInputAmount() == 0.0 -> 0.0
                                        else -> getQuantity() / getInputAmount()
                                    }
                                    else -> when {
                                        parseRupiahInput() == 0.0 -> 0.0
                                        else -> getQuantity() / parseRupiahInput()
                                    }
                                }

                                // The same precision and rounding arguments are used for the
                                // display text below, so cryptoAmount and the shown estimate
                                // agree.
                                cryptoAmount = NumberFormatHelper.formatWithRounding(
                                    estCryptoQuantity, precision, -1
                                )

                                estE.text =
                                    String.format(
                                        "%s%s %s",
                                        "≈ ",
                                        NumberFormatHelper.formatAmountForLocale(
                                            NumberFormatHelper.formatWithRounding(
                                                estCryptoQuantity,
                                                precision,
                                                -1
                                            )
                                        ),
                                        cryptoCurrency,
                                    )

                                // Buy orders show the entered amount as the amount to receive.
                                // Only sell orders have tax and fee deducted.
                                val quantityToReceive: Long =
                                    when {
                                        isBuySide() -> getQuantity()
                                        else -> {
                                            CryptoHelper.calculateNetAmountFromQuantity(
                                                getQuantity(),
                                                getTaxationFeePercentage4(),
                                                getTransactionFeePercentage4(),
                                                isTaxationFeeEnabled()
                                            )
                                        }
                                    }

                                val quantityToReceiveBBM: Long =
                                    when {
                                        isBuySide() -> getQuantity()
                                        else -> {
                                            CryptoHelper.calculateNetAmountFromQuantity(
                                                getQuantity(),
                                                getTaxationFeePercentage4(),
                                                getDefaultFeePercentage2(),
                                                isTaxationFeeEnabled()
                                            )
                                        }
                                    }

                                // Gives the same value as quantityToReceive on both sides, because
                                // the buy branch above also uses getQuantity().
                                amountText = if (isBuySide()) getQuantity().toString()
                                else quantityToReceive.toString()

                                estRecE.text =
                                    String.format(
                                        getString(R.string.rupiah_balance_format),
                                        NumberFormatHelper.formatGroupedText(
                                            quantityToReceive.toString()
                                        )
                                    )
                                estDefaultFee.text = String.format(
                                    getString(R.string.rupiah_balance_format),
                                    NumberFormatHelper.formatGroupedText(
                                        quantityToReceiveBBM.toString()
                                    )
                                )
                            } else {
                                // Invalid input resets the button even if the minimum-amount check
                                // above just enabled it, so this reset must stay after that check.
                                resetEstTotalView()
                                submitButton.text = getString(R.string.review_order)
                                // The zero crypto estimate is formatted with the current
                                // precision, so its decimal places match a real estimate.
                                estE.text = String.format(
                                    getString(R.string.crypto_units_holder),
                                    NumberFormatHelper.formatAmountForLocale(
                                        NumberFormatHelper.formatWithPrecision(
                                            0.0,
                                            precision
                                        )
                                    ), cryptoCurrency
                                )
                                estRecE.text = "Rp0"
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Clears the field, shows a zero percentage hint and hides the percent label. The field is
     * then blank, not holding a typed zero.
     */
    fun resetPercentageInput(customEditText: CustomEditText) {
        customEditText.editText.setText("")
        customEditText.editText.hint =
            getString(R.string.percentage_format, "0")
        customEditText.tvPercent.hideView()
    }

    /**
     * The rupiah-formatted amount is placed inside the min_hint text, so the hint reads as a
     * minimum in IDR.
     */
    fun setMinHint(minAmount: Long) {
        binding.etQuantityInput.editText.hint =
            String.format(
                getString(R.string.min_hint),
                getString(
                    R.string.rupiah_balance_format,
                    NumberFormatHelper.formatGroupedText(
                        (minAmount).toString()
                    )
                )
            )
    }

    /**
     * Must be assigned before updateSummary or setMinHint runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCryptoBuySellProBinding
}

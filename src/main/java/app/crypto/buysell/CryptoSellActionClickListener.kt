/*
 * Handles clicks for the buy/sell fragment, with an integer action fixed at construction choosing
 * the behaviour. Actions 0 to 3 pass their own number to the fragment as a chip index, action 4
 * validates the current input before placing or estimating an order, and any other value flips
 * between amount and quantity input. Validation reads the fragment's binding, mode flags, prices,
 * limits and crypto balance. Buy mode hands an amount to submitOrder. Sell mode checks minimum,
 * maximum and balance before calling requestEstimate, reporting failures by toast and, for limit
 * breaches, by a transaction event. A quantity sell that would leave a too-small remainder instead
 * opens a two-button sheet whose buttons get further listeners.
 */
package app.crypto.buysell

import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.crypto.OrderTypesModel

/**
 * One instance serves one view; the same fragment is shared by every instance, and only the action
 * code differs between them.
 */
class CryptoSellActionClickListener(
    val fragment: CryptoBuySellNewFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Actions 0 to 3 differ only in the chip index they forward, which always equals the
            // action value.
            0 -> {
                fragment.onChipSelected(0)
            }

            1 -> {
                fragment.onChipSelected(1)
            }

            2 -> {
                fragment.onChipSelected(2)
            }

            3 -> {
                fragment.onChipSelected(3)
            }

            // Validate the entered amount or quantity and continue with the order
            4 -> {
                // All validation is skipped when the fragment is detached, because every path
                // below reads its binding, string resources or host activity.
                if (fragment.isAdded()) {
                    val binding = fragment.binding
                    var orderTypesModel: OrderTypesModel? = null
                    val isBuyMode = fragment.isBuyMode
                    val amountInput = binding.etAmountValue
                    val quantityInput = binding.etQuantityInput
                    // Four paths follow: buy by amount, buy by quantity, sell by amount and sell
                    // by quantity, chosen by isBuyMode and then isInputInAmount.
                    if (isBuyMode) {
                        if (fragment.isInputInAmount) {
                            // An empty field and an input that parses to zero get the same prompt,
                            // so an order is only submitted with a nonzero amount.
                            if (amountInput.text.toString() == "" || fragment.parseAmountInput() == 0L) {
                                Toast.makeText(
                                    fragment.getActivity(),
                                    fragment.getString(R.string.please_add_amount_to_continue_text),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // In buy mode an amount is submitted as parsed, with no minimum,
                                // maximum or balance check here.
                                fragment.submitOrder(fragment.parseAmountInput())
                            }
                        } else if (quantityInput.text.toString() == "" || fragment.getQuantityInput() == 0.0) {
                            Toast.makeText(
                                fragment.getActivity(),
                                fragment.getString(R.string.please_add_amount_to_continue_text),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            val price = fragment.sellPrice
                            val quantity = fragment.getQuantityInput()
                            fragment.getTaxationFeePercent()
                            fragment.getTransactionFeePercent()
                            val buySellResponse = fragment.buySellResponse
                            if (buySellResponse != null) {
                                val cryptoOrderTypesResponse =
                                    buySellResponse.cryptoOrderTypesResponse
                                if (cryptoOrderTypesResponse != null) {
                                    orderTypesModel =
                                        cryptoOrderTypesResponse.liteModeOrderType
                                }
                            }
                            if (orderTypesModel != null) {
                                orderTypesModel.enableTaxationFee
                            }
                            // A buy by quantity is converted to an amount through
                            // CryptoHelper.calculateGrossAmount with sellPrice and the quantity,
                            // so submitOrder is given an amount on both buy paths.
                            fragment.submitOrder(CryptoHelper.calculateGrossAmount(price, quantity))
                        }
                    } else if (fragment.isInputInAmount) {
                        // Selling by amount uses the same empty-or-zero gate as buying by amount.
                        if (amountInput.text.toString() == "" || fragment.parseAmountInput() == 0L) {
                            Toast.makeText(
                                fragment.getActivity(),
                                fragment.getString(R.string.please_add_amount_to_continue_text),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            val amount = fragment.parseAmountInput()
                            // The amount is converted into a unit count by
                            // CryptoHelper.formatRoundedUp with buyBackPrice and precision, and
                            // the formatted text is read back with the locale-aware parser, so
                            // units holds whatever value that string shows.
                            val units = NumberFormatHelper.parseLocalizedDouble(
                                CryptoHelper.formatRoundedUp(
                                    fragment.buyBackPrice,
                                    fragment.precision,
                                    amount
                                )
                            )
                            // The minimum is tested before the maximum, so an amount below
                            // minSellAmountIdr is reported as too small even when a maximum is
                            // also set.
                            if (fragment.parseAmountInput() < fragment.minSellAmountIdr) {
                                val activity = fragment.getActivity()
                                val string = fragment.getString(R.string.minimum_sell)
                                // A duration of 0 is the value of Toast.LENGTH_SHORT.
                                Toast.makeText(
                                    activity,
                                    fragment.formatRupiahWithPrefix(
                                        fragment.minSellAmountIdr,
                                        string
                                    ),
                                    0
                                ).show()
                                // The event gets a fixed English message built around the same
                                // limit, while the toast uses the localized string; false is
                                // passed as the second argument.
                                fragment.sendTransactionEvent(fragment.formatRupiahWithPrefix(
                                    fragment.minSellAmountIdr,
                                    "Minimum sell is"
                                ), false)
                            } else if (fragment.maxSellAmountIdr == 0L || fragment.parseAmountInput() <= fragment.maxSellAmountIdr) {
                                // The balance is compared with the derived units rather than with
                                // the rupiah amount, so both sides of the check are in crypto
                                // units.
                                if (fragment.getCryptoBalance() >= units) {
                                    fragment.requestEstimate(units)
                                } else {
                                    fragment.showInsufficientUnitsDialog()
                                }
                            } else {
                                val activity = fragment.getActivity()
                                val string = fragment.getString(R.string.maximum_sell_is)
                                Toast.makeText(
                                    activity,
                                    fragment.formatRupiahWithPrefix(
                                        fragment.maxSellAmountIdr,
                                        string
                                    ),
                                    0
                                ).show()
                                fragment.sendTransactionEvent(fragment.formatRupiahWithPrefix(
                                    fragment.maxSellAmountIdr,
                                    "Maximum sell amount per transaction is "
                                ), false)
                            }
                        }
                    } else if (quantityInput.text.isNullOrEmpty() || fragment.getQuantityInput() == 0.0) {
                        Toast.makeText(
                            fragment.getActivity(),
                            fragment.getString(R.string.please_add_amount_to_continue_text),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (fragment.estimatedSellAmount < fragment.getMinimumSellWithFees()) {
                        val activity = fragment.getActivity()
                        val string = fragment.getString(R.string.minimum_sell)
                        Toast.makeText(
                            activity,
                            fragment.formatRupiahWithPrefix(
                                fragment.getMinimumSellWithFees(),
                                string
                            ),
                            0
                        ).show()
                        fragment.sendTransactionEvent(fragment.formatRupiahWithPrefix(
                            fragment.getMinimumSellWithFees(),
                            "Minimum sell is"
                        ), false)
                    } else if (fragment.maxSellAmountIdr == 0L || fragment.estimatedSellAmount <= fragment.maxSellAmountIdr) {
                        if (fragment.getCryptoBalance() >= fragment.getQuantityInput()) {
                            // The sell goes ahead when the rupiah value of what would remain,
                            // (balance − quantity) × buyBackPrice, still reaches the minimum with
                            // fees or is exactly zero. For example, with balance 1.0, buyBackPrice
                            // 100,000 and minimum 20,000, a quantity of 0.9 leaves 10,000 and
                            // opens the dialog, while a quantity of 1.0 leaves 0 and requests the
                            // estimate.
                            if ((fragment.getCryptoBalance() - fragment.getQuantityInput()) * fragment.buyBackPrice >= fragment.getMinimumSellWithFees() || (fragment.getCryptoBalance() - fragment.getQuantityInput()) * fragment.buyBackPrice == 0.0) {
                                fragment.requestEstimate(fragment.getQuantityInput())
                            } else {
                                // The remaining balance would fall below the minimum, so suggest selling everything
                                val quantity = fragment.getQuantityInput()
                                if (fragment.isAdded()) {
                                    // The message fills recommend_to_sell_all with the
                                    // minimum-with-fees value, first formatted for the locale and
                                    // then wrapped in the rupiah balance format.
                                    val dialog = BaseTwoButtonBottomSheetDialog(
                                        fragment.getActivity(), fragment.getString(
                                            R.string.minimum_sell_text
                                        ), String.format(
                                            fragment.getString(R.string.recommend_to_sell_all),
                                            String.format(
                                                fragment.getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatLongForLocale(
                                                    fragment.getMinimumSellWithFees()
                                                )
                                            )
                                        ), fragment.getString(R.string.not_now),
                                        fragment.getString(R.string.sell_all)
                                    )
                                    // Each button lookup is null-checked, so a layout without one
                                    // of these ids still shows the sheet; first_btn gets a
                                    // PriceSelectClickListener with code 1, and second_btn gets a
                                    // CryptoSheetClickListener.
                                    val firstButton = dialog.findViewById<View?>(R.id.first_btn)
                                    if (firstButton != null) {
                                        firstButton.setOnClickListener(
                                            PriceSelectClickListener(
                                                fragment,
                                                quantity,
                                                dialog,
                                                1
                                            )
                                        )
                                    }
                                    val secondButton = dialog.findViewById<View?>(R.id.second_btn)
                                    if (secondButton != null) {
                                        secondButton.setOnClickListener(CryptoSheetClickListener(fragment, dialog))
                                    }
                                    dialog.show()
                                }
                            }
                        } else {
                            // Reached when the entered quantity exceeds the crypto balance.
                            fragment.showInsufficientUnitsDialog()
                        }
                    } else {
                        // Reached when estimatedSellAmount is above a nonzero maxSellAmountIdr.
                        val activity = fragment.getActivity()
                        val string = fragment.getString(R.string.maximum_sell_is)
                        Toast.makeText(
                            activity,
                            fragment.formatRupiahWithPrefix(fragment.maxSellAmountIdr, string),
                            Toast.LENGTH_SHORT
                        ).show()
                        fragment.sendTransactionEvent(fragment.formatRupiahWithPrefix(
                            fragment.maxSellAmountIdr,
                            "Maximum sell amount per transaction is "
                        ), false)
                    }
                }
            }

            // Switch between amount and quantity input
            else -> {
                // The flag is flipped before updateInputLayout so the layout is rebuilt for the
                // new input mode.
                fragment.isInputInAmount = !fragment.isInputInAmount
                fragment.updateInputLayout()
            }
        }
    }
}

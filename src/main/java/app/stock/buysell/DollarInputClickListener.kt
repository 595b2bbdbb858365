/*
 * Routes click events from a dollar-amount buy/sell screen to actions on a DollarInputFragment,
 * with one listener instance per clickable view and the integer action chosen at construction.
 * Action 0 logs a review event, validates the entered amount in stages and only then asks the view
 * model for conversion details. Action 2 fills and shows a buying-power bottom sheet, and action 4
 * may show a disabled-product popup, block a sell, or reset leverage. Actions 5 to 7 and every
 * other unmatched code pass a fraction to onSuggestedAmountClicked. All reads and writes go
 * through the fragment's fields and view model, so the listener holds no state beyond the fragment
 * reference and the action code.
 */
package app.stock.buysell

import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.DialogInstantConversionBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.DollarInputFragment
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.utils.GssStockType

/**
 * The action code selects the branch in onClick: 0 continues to review, 1 loads leverage
 * onboarding, 2 opens the buying-power sheet, 3 shows leverage options, 4 handles the product
 * toggle, 5, 6 and 7 pick 25, 50 and 75 percent, and anything else picks 100 percent.
 */
class DollarInputClickListener(val fragment: DollarInputFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The ratio and netFee are computed before any validation, so they exist even when
                // the amount is later rejected; netFee feeds the minimum-total check further down.
                val ratio =
                    safeDivide(fragment.sellPrice, fragment.minBuyAmount)
                val netFee = GlobalStockHelper.calculateNetFee(
                    fragment.minBuyAmount,
                    ratio,
                    fragment.descriptionResponse?.paln?.transactionFeeDistribution
                )
                with(fragment) {
                    // The review event is logged on every tap, before the amount is checked, and
                    // always with inputSuccess set to false and a quantity of "0.0".
                    eventHelper.trackTransactionReview(
                        isBuy = isBuy(),
                        productName = globalIndexName,
                        productSymbol = globalIndexSymbol,
                        productCategory = "USSS",
                        productSubcategory = viewModel?.transactionType,
                        advancedOrderType = "Market in Amount",
                        limitPrice = limitPrice.toString(),
                        stopPrice = stopPrice.toString(),
                        tradingHours = viewModel?.tradingHours?.name,
                        inputSuccess = false,
                        null,
                        null,
                        quantity = 0.0.toString(),
                        totalAmount = inputAmount.toString(),
                        buyPrice = if (isBuy()) sellPrice.toString() else "",
                        sellPrice = if (!isBuy()) buyBackPrice.toString() else "",
                        stopLossPrice = if (viewModel?.priceDouble != 0.0) "Stop Loss" else null,
                        takeProfitPrice = if (viewModel?.feeDouble != 0.0) "Take Profit" else null,
                        leverageMultiplier = if (viewModel?.stockType == GssStockType.CFD_LEVERAGE) {
                            "${GlobalStockHelper.formatUnits(viewModel?.stopPriceDouble)}X"
                        } else {
                            "None"
                        },
                        influencerCode = viewModel?.exchangeCode
                    )
                    // An exact zero means nothing was entered, so only the "add amount" toast is
                    // shown and no other check runs.
                    if (inputAmount == 0.0) {
                        activity?.let {
                            showCustomToast(
                                100,
                                it,
                                getString(R.string.please_add_amount_to_continue_text)
                            )
                        }
                    } else {
                        // This flag records whether the side-specific minimum passed; only when it
                        // stays true are the maximum and fee-inclusive minimum checked.
                        var enableContinueButton = true
                        // A buy below minBuyAmountPaln shows a snackbar anchored to
                        // snackbarAnchor; for example, with a minimum of 10, an input of 5 shows
                        // the snackbar and no toast. The `!!` on binding throws if the fragment's
                        // view binding has already been cleared.
                        if (isBuy() && inputAmount < minBuyAmountPaln) {
                            activity?.let {
                                it.getCustomSnackbar(
                                    SnackbarState.POSITIVE,
                                    SnackbarIconState.ICON_INFO,
                                    getString(
                                        R.string.min_amount_validation,
                                        minBuyAmountPaln.toString()
                                    ),
                                    anchorView = binding!!.snackbarAnchor
                                )
                            }
                            enableContinueButton = false
                        } else if (!isBuy() && inputAmount < minSellAmountPaln) {
                            activity?.let {
                                it.getCustomSnackbar(
                                    SnackbarState.POSITIVE,
                                    SnackbarIconState.ICON_INFO,
                                    getString(
                                        R.string.min_amount_validation,
                                        minSellAmountPaln.toString()
                                    ),
                                    anchorView = binding!!.snackbarAnchor
                                )
                            }
                            enableContinueButton = false
                        }

                        // The maximum check below is not limited to buys, so maxBuyAmount also
                        // caps sell input that passed its own minimum.
                        if (enableContinueButton) {
                            // For example, with maxBuyAmount 1000 an input of 1200 shows the
                            // maximum-amount toast, with the limit formatted as a USD balance.
                            if (inputAmount > maxBuyAmount) {
                                activity?.let {
                                    showCustomToast(
                                        100,
                                        it,
                                        getString(
                                            R.string.maximum_buy_amount_is,
                                            getString(
                                                R.string.usd_balance_format,
                                                NumberFormatHelper.formatBigDecimalAmount(
                                                    maxBuyAmount.toBigDecimal()
                                                )
                                            )
                                        )
                                    )
                                }
                            } else if (inputAmount < (minBuyAmount + netFee)) {
                                activity?.let {
                                    showCustomToast(
                                        100, it,
                                        String.format(
                                            getString(R.string.minimum_total_amount),
                                            getString(
                                                R.string.usd_balance_format,
                                                NumberFormatHelper.formatBigDecimalAmount((minBuyAmount + netFee).toBigDecimal())
                                            )
                                        )
                                    )
                                }
                            } else {
                                // The request is sent only when every earlier check passed; a
                                // missing orderSubType becomes an empty string, and the last two
                                // arguments are always null.
                                viewModel?.getConversionDetails(
                                    orderType,
                                    viewModel?.stockType?.name,
                                    inputAmount,
                                    viewModel?.isAutoConvert,
                                    viewModel?.stopPriceDouble,
                                    (fragment.orderSubType
                                        ?: ""),
                                    null, null
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                // Nothing happens if the fragment has no view model.
                fragment.viewModel?.getLeverageOnboarding()
            }
            2 -> {
                with(fragment) {
                    // requireActivity throws when the fragment is not attached, so the whole sheet
                    // is skipped unless the fragment is added.
                    if (isAdded) {
                        val bottomSheetDialog = BaseBottomSheetDialog(
                            requireActivity(),
                            R.layout.dialog_instant_conversion,
                            true
                        )
                        // The parent_layout view is looked up only after show(), and the `!!`
                        // throws if the inflated layout does not contain that id.
                        bottomSheetDialog.show()

                        val dialogInstantConversionBinding: DialogInstantConversionBinding =
                            DialogInstantConversionBinding.bind(
                                bottomSheetDialog.findViewById(
                                    R.id.parent_layout
                                )!!
                            )
                        dialogInstantConversionBinding.title.text =
                            getString(R.string.buying_power)

                        // Text5 shows the forex sell price, and text7 shows the cash-and-voucher
                        // balance in the rupiah format.
                        dialogInstantConversionBinding.conversionLayout.conversionText5.text =
                            getString(
                                R.string.dollar_to_Rp,
                                NumberFormatHelper.formatGroupedText(forexSellPrice.toString())
                            )
                        dialogInstantConversionBinding.conversionLayout.conversionText7.text =
                            String.format(
                                getString(R.string.rupiah_balance_format),
                                NumberFormatHelper.formatAmountForLocale(
                                    getCashAndVoucherBalance().toString()
                                )
                            )
                        // If the response, account balance or USD wallet is missing, the USD cash
                        // line shows 0.0 instead of failing.
                        val usdCashBalance =
                            buySellResponse?.accountBalanceResponse?.usdWallet?.balance ?: 0.0
                        setUsdBalanceText(
                            view = dialogInstantConversionBinding.conversionLayout.conversionText1,
                            balance = usdCashBalance
                        )
                        // averageCostDouble falls back to 0.0 when the view model or value is
                        // null.
                        val averageCost = viewModel?.averageCostDouble ?: 0.0
                        setUsdBalanceText(
                            view = dialogInstantConversionBinding.conversionLayout.conversionText8,
                            balance = averageCost
                        )
                        // Text6 shows the result of safeDivide on the forex sell price and the
                        // cash-and-voucher balance, with both converted to Double first.
                        val idrConverted = safeDivide(forexSellPrice.toDouble(), getCashAndVoucherBalance().toDouble())
                        setUsdBalanceText(
                            view = dialogInstantConversionBinding.conversionLayout.conversionText6,
                            balance = idrConverted
                        )

                        dialogInstantConversionBinding.conversionLayout.conversionText3.text =
                            getString(R.string.buying_power)

                        // Text4 shows totalBalance passed through roundToTwoDecimalsBig with a
                        // second argument of 0, then formatted for the locale inside the USD
                        // balance format.
                        dialogInstantConversionBinding.conversionLayout.conversionText4.text =
                            this@DollarInputClickListener.fragment.getString(
                                R.string.usd_balance_format,
                                NumberFormatHelper.formatAmountForLocale(
                                    NumberFormatHelper.roundToTwoDecimalsBig(totalBalance, 0).toString()
                                )
                            )
                        dialogInstantConversionBinding.conversionLayout.conversionText2.text =
                            getString(R.string.buying_power_dialog_description)

                    }
                }
            }

            3 -> {
                fragment.showLeverageOptions()
            }


            // Whether the product is enabled is read from the buy or the sell flag according to
            // the current side, separately for the paln and cfd sections.
            4 -> {
                val isEnableBuy =
                    if (fragment.isBuy()) fragment.descriptionResponse?.paln?.enableBuy
                    else fragment.descriptionResponse?.paln?.enableSell
                val isEnableCfdBuy =
                    if (fragment.isBuy()) fragment.descriptionResponse?.cfd?.enableBuy
                    else fragment.descriptionResponse?.cfd?.enableSell
                // The first matching branch wins. A flag only blocks the action when it is
                // explicitly false, so a null flag or a missing description falls through to the
                // else branch.
                when {
                    ((fragment.getStockType() == GssStockType.PALN_AND_CFD_LEVERAGE) || (fragment.getStockType() == GssStockType.PALN)) && isEnableBuy == false -> {
                        fragment.activity?.let {
                            BaseSingleButtonBottomSheetDialog(
                                it,
                                fragment.descriptionResponse?.paln?.disabledPopup?.title,
                                fragment.descriptionResponse?.paln?.disabledPopup?.description,
                                fragment.getString(R.string.understood)
                            ).show()
                        }

                    }
                    // Only plain CFD is checked against the cfd flag; other stock types never
                    // reach a disabled popup.
                    fragment.getStockType() == GssStockType.CFD && isEnableCfdBuy == false -> {
                        fragment.activity?.let {
                            BaseSingleButtonBottomSheetDialog(
                                it,
                                fragment.descriptionResponse?.cfd?.disabledPopup?.title,
                                fragment.descriptionResponse?.cfd?.disabledPopup?.description,
                                fragment.getString(R.string.understood)
                            ).show()
                        }
                    }
                    else -> {
                        // On the sell side, isPriceDirty being explicitly false shows the
                        // insufficient-shares toast and returns early, so leverage is left
                        // unchanged; a null view model does not trigger this.
                        if (!fragment.isBuy() && (fragment.viewModel?.isPriceDirty == false)) {
                            fragment.activity?.let {
                                showCustomToast(
                                    100, it, fragment.getString(
                                        R.string.insufficient_shares
                                    )
                                )
                            }
                            return
                        }
                        // For CFD_LEVERAGE the chosen leverage is cleared in the view model and
                        // the fragment's leverage type is reset to null, so no earlier choice
                        // carries over.
                        if (fragment.viewModel?.stockType == GssStockType.CFD_LEVERAGE) {
                            fragment.viewModel?.leverageOptions = null
                            fragment.selectLeverageType(leverageType = null, false)
                        }
                    }
                }
            }

            // Each quick-pick code passes a fixed fraction, for example 0.25 for code 5; how the
            // fraction becomes an amount is up to onSuggestedAmountClicked.
            5 -> {
                fragment.onSuggestedAmountClicked(0.25)
            }
            6 -> {
                fragment.onSuggestedAmountClicked(0.5)
            }
            7 -> {
                fragment.onSuggestedAmountClicked(0.75)
            }
            else -> {
                fragment.onSuggestedAmountClicked(1.00)
            }
        }
    }
}

/*
 * Turns taps on the share order screen into actions on the ShareInputFragment it is built with.
 * Each instance holds one integer code, and onClick dispatches on that code to a single handler.
 * The review handler does most of the work. It branches on order type, then on stock type, then on
 * buy or sell. It then computes a net investment where one is needed, records tracking events, and
 * runs ordered checks; the first check that fails shows a toast or popup, and the hand-off to the
 * fragment happens only when every check passes. The listener keeps no state of its own, so every
 * value is read from the fragment and its viewModel at the moment of the tap.
 */
package app.stock.buysell

import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.PellaTor.databinding.DialogInstantConversionBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.ShareInputFragment
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import com.pellator.domain.utils.GssStockType
import java.math.BigDecimal

/**
 * One instance serves one view. The action code is fixed at construction and picks the handler, so
 * the same fragment can give differently coded listeners to several buttons.
 */
class ShareInputClickListener(val fragment: ShareInputFragment, val action: Int) : View.OnClickListener {
    
    override fun onClick(view: View?) {
        // Codes 0 to 10 map to the handlers below. Any other value, including a negative one,
        // falls through to the leverage info dialog.
        when (action) {
            0 -> handleReviewButtonClick()
            1 -> handleBackButtonClick()
            2 -> handleLeverageClick()
            3 -> handleModeClick()
            4 -> showDisabledPopup()
            5 -> showBuyingPowerDialog()
            6 -> handleIntradaySellingClick()
            // Codes 7 to 10 pass the fractions 0.25, 0.50, 0.75 and 1.0 to the fragment's
            // suggested-amount handler.
            7 -> handleSuggestedAmountClick(0.25)
            8 -> handleSuggestedAmountClick(0.50)
            9 -> handleSuggestedAmountClick(0.75)
            10 -> handleSuggestedAmountClick(1.0)
            else -> showLeverageInfoDialog()
        }
    }
    
    // Handle main review/continue button click
    private fun handleReviewButtonClick() {
        // These string comparisons are exact and case-sensitive. An order type that matches none
        // of MARKET, STOP, LIMIT or STOP_LIMIT makes the whole review tap do nothing.
        if (fragment.orderType == "MARKET" || fragment.orderType == "STOP") {
            when (fragment.viewModel?.stockType) {
                // Only PALN stocks run their validation here. Every other stock type, including a
                // null viewModel, goes to the else branch and hands off to the fragment.
                GssStockType.PALN -> {
                    // The price per share depends on side and order type. A market buy uses
                    // quoteSellPrice, a market sell uses quoteBuyBackPrice, and a stop order in
                    // either direction uses stopPrice.
                    val unitPrice = when {
                        fragment.isBuy() -> if (fragment.isMarketOrder()) fragment.quoteSellPrice else fragment.stopPrice
                        else -> if (fragment.isMarketOrder()) fragment.quoteBuyBackPrice else fragment.stopPrice
                    }
                    
                    if (fragment.isBuy()) {
                        // The fee helper gets the total, plus the unit price divided by that total
                        // through safeDivide. The fee it returns is then added to the total as an
                        // amount, despite the feePercent name.
                        val totalAmount = GlobalStockHelper.calculateTotalValue(fragment.getEnteredQuantity(), unitPrice)
                        val feePercent = GlobalStockHelper.calculateNetFee(
                            totalAmount, safeDivide(unitPrice, totalAmount),
                            fragment.stockDescriptionResponse?.paln?.transactionFeeDistribution
                        )
                        // The net investment is the total plus the fee, summed in BigDecimal and
                        // passed to the rounding helper. For a total of 100.0 and a fee of 0.5,
                        // the sum 100.5 is what gets rounded.
                        val netInvestment = NumberFormatHelper.roundToTwoDecimalsBig(
                            BigDecimal.valueOf(totalAmount).add(BigDecimal.valueOf(feePercent)).toDouble(), 1
                        )
                        
                        // For an amended market or stop buy, the tracking call passes
                        // quoteSellPrice as the price even when the order is a stop.
                        if (fragment.isAmendMarketOrder) {
                            val marketType = if (fragment.isMarketOrder()) "Market Buy" else "Stop Buy"
                            fragment.trackAmendReviewClicked(
                                fragment.getEnteredQuantity(), netInvestment,
                                fragment.quoteSellPrice, marketType
                            )
                        }
                        
                        // Tracking runs before any validation below, so the event is recorded even
                        // when the tap then ends in an error toast.
                        fragment.trackOrderEvent(
                            fragment.getEnteredQuantity(), netInvestment, fragment.quoteSellPrice.toString(),
                            type = if (fragment.isMarketOrder()) "Market" else "Stop"
                        )
                        
                        // The first matching branch wins. A zero quantity is reported before the
                        // no-change check, so an amend left at zero shows the add-amount message.
                        when {
                            // The quantity is compared to 0.0 exactly. Any non-zero value, however
                            // small, moves on to the next checks.
                            fragment.getEnteredQuantity() == 0.0 -> {
                                fragment.activity?.let { activity ->
                                    showCustomToast(100, activity, fragment.getString(R.string.please_add_amount_to_continue_text))
                                }
                            }
                            // For market and stop amends, only the quantity counts as a change.
                            // The limit amends further down also compare the limit price.
                            fragment.isAmendMarketOrder && fragment.getEnteredQuantity() == fragment.previousQuantity -> {
                                fragment.activity?.let { activity ->
                                    showCustomToast(100, activity, fragment.getString(R.string.no_changes_made_yet))
                                }
                            }
                            // If the minimum-amount check returns false, this handler does nothing
                            // more for the tap.
                            fragment.validateMinimumAmount(netInvestment) -> {
                                when {
                                    // The maximum quantity is checked before the minimum. The
                                    // limit-buy paths further down use both orders.
                                    fragment.getEnteredQuantity() > fragment.maxBuyQuantity -> {
                                        fragment.activity?.let { activity ->
                                            showCustomToast(
                                                100,
                                                activity,
                                                String.format(
                                                    fragment.getString(R.string.max_share_per_transaction),
                                                    NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(fragment.maxBuyQuantity))
                                                )
                                            )
                                        }
                                    }
                                    fragment.getEnteredQuantity() < fragment.minBuyQuantity -> {
                                        fragment.activity?.let { activity ->
                                            showCustomToast(
                                                100,
                                                activity,
                                                String.format(
                                                    fragment.getString(R.string.min_share_quantity),
                                                    NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(fragment.minBuyQuantity))
                                                )
                                            )
                                        }
                                    }
                                    else -> fragment.submitOrder()
                                }
                            }
                        }
                    } else {
                        // For sells, the fee helper is called with minSellAmount as the total. Its
                        // return value is not kept.
                        val totalAmount = fragment.minSellAmount
                        GlobalStockHelper.calculateTotalFees(
                            totalAmount, safeDivide(unitPrice, totalAmount),
                            fragment.stockDescriptionResponse?.paln?.transactionFeeDistribution
                        )
                        // Amend and order tracking for sells report sellProceeds and
                        // quoteBuyBackPrice, whatever the order type.
                        if (fragment.isAmendMarketOrder) {
                            val marketType = if (fragment.isMarketOrder()) "Market Sell" else "Stop Sell"
                            fragment.trackAmendReviewClicked(
                                fragment.getEnteredQuantity(), fragment.sellProceeds,
                                fragment.quoteBuyBackPrice, marketType
                            )
                        }
                        
                        fragment.trackOrderEvent(
                            fragment.getEnteredQuantity(), fragment.sellProceeds,
                            sellPrice = fragment.quoteBuyBackPrice.toString(),
                            type = if (fragment.isMarketOrder()) "Market" else "Stop"
                        )
                        
                        // The order of checks for a sell is: zero quantity, then amend with no
                        // change, then holdings. The holdings check passes when the held shares
                        // cover the entered quantity; for amends the locked amount counts as held.
                        // For example, 3 available plus 2 locked covers an amend to 4. Any
                        // shortfall goes to the insufficient-shares popup.
                        when {
                            // This path shows its message with a plain Toast rather than
                            // showCustomToast.
                            fragment.getEnteredQuantity() == 0.0 -> {
                                fragment.activity?.let { activity ->
                                    Toast.makeText(
                                        activity,
                                        fragment.getString(R.string.please_add_amount_to_continue_text), Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            fragment.isAmendMarketOrder && fragment.getEnteredQuantity() == fragment.previousQuantity -> {
                                fragment.activity?.let { activity ->
                                    showCustomToast(100, activity, fragment.getString(R.string.no_changes_made_yet))
                                }
                            }
                            ((if (fragment.isAmendMarketOrder) fragment.getAvailableShares() + fragment.lockedAmount else fragment.getAvailableShares()) >= fragment.getEnteredQuantity()) -> {
                                // The minimum-amount check for sells is made against
                                // estimatedBuyTotal, not sellProceeds. When it fails, nothing
                                // further happens.
                                if (fragment.validateMinimumAmount(fragment.estimatedBuyTotal)) {
                                    when {
                                        // As on the buy side, the per-transaction maximum is
                                        // reported before the minimum.
                                        fragment.getEnteredQuantity() > fragment.maxSellQuantity -> {
                                            fragment.activity?.let { activity ->
                                                Toast.makeText(
                                                    activity,
                                                    String.format(
                                                        fragment.getString(R.string.max_share_per_transaction),
                                                        NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(fragment.maxSellQuantity))
                                                    ), Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                        fragment.getEnteredQuantity() < fragment.minSellQuantity -> {
                                            fragment.activity?.let { activity ->
                                                Toast.makeText(
                                                    activity,
                                                    String.format(
                                                        fragment.getString(R.string.min_share_quantity),
                                                        NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(fragment.minSellQuantity))
                                                    ), Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                        // The sell may go ahead if what remains after it is above
                                        // minSellQuantity or is exactly zero. With 10 held and a
                                        // minimum of 1: selling 5 leaves 5 and selling 10 leaves
                                        // 0, so both proceed, while selling 9.5 leaves 0.5 and
                                        // falls to the branch below.
                                        fragment.getAvailableShares() - fragment.getEnteredQuantity() > fragment.minSellQuantity ||
                                                (fragment.getAvailableShares() - fragment.getEnteredQuantity() == 0.0) -> {
                                            // Here the stop check ignores case, unlike the exact
                                            // match at the top. A STOP sell goes through
                                            // handleBuyAction, and a MARKET sell goes through
                                            // handleSellOrTimeInForce.
                                            if (fragment.orderType.equals("STOP", ignoreCase = true)) {
                                                fragment.handleBuyAction()
                                            } else {
                                                fragment.handleSellOrTimeInForce()
                                            }
                                        }
                                        else -> {
                                            // A STOP sell that would leave a remainder below the
                                            // minimum skips the sell-all prompt and continues
                                            // exactly as in the branch above.
                                            if (fragment.orderType.equals("STOP", ignoreCase = true)) {
                                                fragment.handleBuyAction()
                                                return
                                            }
                                            // The prompt reads strings through the fragment and
                                            // builds a dialog on the activity. It returns early
                                            // when the fragment is detached, because
                                            // Fragment.getString fails without a context, or when
                                            // the activity is finishing.
                                            if (!fragment.isAdded || fragment.activity?.isFinishing == true) return
                                            
                                            // The remaining holding would fall below the minimum, so offer selling everything
                                            fragment.activity?.run {
                                                val title = fragment.getString(R.string.minimum_sell_text)
                                                // The description embeds minSellAmount, formatted
                                                // through the USD balance string, inside the
                                                // minimum-sell text.
                                                val sellDesc = fragment.getString(
                                                    R.string.minimum_sell_paln_desc,
                                                    fragment.getString(
                                                        R.string.usd_balance_format,
                                                        fragment.minSellAmount.toString()
                                                    )
                                                )
                                                val buttonText1 = fragment.getString(R.string.not_now)
                                                val buttonText2 = fragment.getString(R.string.sell_all)
                                                
                                                // The first button says not now and the second says
                                                // sell all. Their handling lives in
                                                // ShareInputTwoButtonSheetClickListener, selected by
                                                // codes 0 and 1.
                                                val sellAllDialog = BaseTwoButtonBottomSheetDialog(
                                                    this,
                                                    title, sellDesc,
                                                    buttonText1,
                                                    buttonText2
                                                )
                                                
                                                // Both listeners are set before show(). If a button
                                                // id is missing from the layout, the safe call skips
                                                // that button.
                                                sellAllDialog.findViewById<View>(R.id.first_btn)?.setOnClickListener(
                                                    ShareInputTwoButtonSheetClickListener(sellAllDialog, fragment, 0)
                                                )
                                                
                                                sellAllDialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(
                                                    ShareInputTwoButtonSheetClickListener(fragment, sellAllDialog, 1)
                                                )
                                                
                                                // The dialog is shown from inside activity.run, so
                                                // it only appears when the fragment still has an
                                                // activity.
                                                sellAllDialog.show()
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Reached when the entered quantity is more than the available
                                // shares, plus the locked amount for amends.
                                fragment.showInsufficientSharesPopup()
                            }
                        }
                    }
                }
                else -> {
                    // The continue path is taken only for a CFD_LEVERAGE sell with auto-convert on
                    // and the limit_intraday_sell_dialog flag not yet set. In this MARKET/STOP
                    // branch, the order type must also be STOP. Every other case goes to
                    // onReviewClicked.
                    if (fragment.viewModel?.stockType == GssStockType.CFD_LEVERAGE && !fragment.sharedPreferenceHelper.samplePreference.isFlagSet(
                            "limit_intraday_sell_dialog"
                        ) && fragment.viewModel?.isAutoConvert == true && !fragment.isBuy() && (fragment.orderType != "MARKET")
                    )
                        fragment.onContinueClicked()
                    else
                        fragment.onReviewClicked()
                }
            }


        } else if (fragment.orderType == "LIMIT" || fragment.orderType == "STOP_LIMIT") {
            when (fragment.viewModel?.stockType) {
                // PALN limit and stop-limit orders are validated here. Other stock types are
                // handled by the else branch below.
                GssStockType.PALN -> {
                    // Both the quantity and the limit price must be non-zero before any tracking
                    // or validation runs. Otherwise the add-quantity-and-amount toast is shown.
                    if (fragment.getEnteredQuantity() != 0.0 && fragment.limitPrice != 0.0) {
                        // The price precision is used only to format the minimum and maximum limit
                        // prices shown in the error messages.
                        val decimalPlaces = fragment.priceDecimalPlaces
                        if (fragment.isBuy()) {
                            // The order amount is the limit price times the quantity. A limit of
                            // 10.0 with 3 shares gives 30.0, and the fee helper then receives 10.0
                            // over 30.0 through safeDivide.
                            val amount = fragment.limitPrice.times(fragment.getEnteredQuantity())
                            val feePercentDouble =
                                safeDivide(fragment.limitPrice, amount)
                            val feePercent = GlobalStockHelper.calculateNetFee(
                                amount, feePercentDouble,
                                fragment.stockDescriptionResponse?.paln?.transactionFeeDistribution
                            )
                            val netInvestment = NumberFormatHelper.roundToTwoDecimalsBig(
                                BigDecimal.valueOf(amount).add(BigDecimal.valueOf(feePercent)).toDouble(), 1
                            )
                            
                            // Amends record an amend-review event. New orders record a normal
                            // order event instead, never both.
                            if (fragment.isAmendLimitOrder)
                                fragment.trackAmendReviewClicked(
                                    fragment.getEnteredQuantity(), netInvestment,
                                    fragment.limitPrice,
                                    if (fragment.isLimitOrder()) "Limit Buy" else "Stop Limit Buy"
                                )
                            else {
                                // Extended-hours orders are tracked as pre_market whether they are
                                // limit or stop-limit orders. Otherwise the type label follows
                                // isLimitOrder.
                                val type =
                                    if (fragment.viewModel?.tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS)
                                        "pre_market"
                                    else
                                        if (fragment.isLimitOrder()) "Limit" else "Stop Limit"
                                fragment.trackOrderEvent(
                                    fragment.getEnteredQuantity(),
                                    netInvestment,
                                    fragment.quoteSellPrice.toString(),
                                    type = type
                                )
                            }
                            // For a PALN limit buy, the minimum-amount check comes first. If it
                            // fails, the no-change and quantity checks are never reached.
                            if (fragment.validateMinimumAmount(netInvestment)) {
                                when {
                                    // A limit amend counts as unchanged only when both the
                                    // quantity and the limit price equal their previous values.
                                    fragment.isAmendLimitOrder && fragment.getEnteredQuantity() == fragment.previousQuantity && fragment.limitPrice == fragment.previousLimitPrice -> {
                                        fragment.activity?.let { activity ->
                                            showCustomToast(100, activity, fragment.getString(R.string.no_changes_made_yet))
                                        }
                                    }
                                    // On this path the minimum quantity is checked before the
                                    // maximum.
                                    fragment.getEnteredQuantity() < fragment.minBuyLimitQuantity -> {
                                        fragment.activity?.let { activity ->
                                            Toast.makeText(activity,
                                                String.format(fragment.getString(R.string.min_share_quantity), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(fragment.minBuyLimitQuantity))), Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                    fragment.getEnteredQuantity() > fragment.maxBuyLimitQuantity -> {
                                        fragment.activity?.let { activity ->
                                            Toast.makeText(
                                                activity,
                                                String.format(fragment.getString(R.string.max_share_per_transaction), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(fragment.maxBuyLimitQuantity))),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                    ((fragment.cryptoOrderTypesResponse?.minimumLimitPrice ?: 0.0) != 0.0) && (fragment.limitPrice < fragment.cryptoOrderTypesResponse?.minimumLimitPrice!!) -> {
                                        // Reached only when minimumLimitPrice is non-null,
                                        // non-zero and above the entered limit price. In the
                                        // branch condition, the elvis default of 0.0 makes the &&
                                        // short-circuit on null, so the !! is never evaluated on a
                                        // null value.
                                        fragment.activity?.let { activity ->
                                            val minLimitPriceCheck =
                                                fragment.getString(R.string.min_limit_price_check).plus(" ")
                                            // The bound is first formatted to the price precision
                                            // and then localised. It is wrapped in the USD balance
                                            // format and appended, after a space, to the check
                                            // text.
                                            val minLimitPrice = NumberFormatHelper.formatWithPrecision(
                                                fragment.cryptoOrderTypesResponse!!.minimumLimitPrice, decimalPlaces
                                            )
                                            val minLimitPriceWithSymbol = String.format(fragment.getString(R.string.usd_balance_format), NumberFormatHelper.formatAmountForLocale(minLimitPrice))
                                            Toast.makeText(
                                                activity,
                                                minLimitPriceCheck.plus(minLimitPriceWithSymbol),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                    ((fragment.cryptoOrderTypesResponse?.maximumLimitPrice ?: 0.0) != 0.0) && (fragment.limitPrice > fragment.cryptoOrderTypesResponse?.maximumLimitPrice!!) -> {
                                        // Like the minimum check above, this runs only for a
                                        // non-zero maximumLimitPrice that the limit price exceeds.
                                        // The minimum check is tested first.
                                        fragment.activity?.let { activity ->
                                            val maxLimitPriceCheck =
                                                fragment.getString(R.string.max_limit_price_check).plus(" ")
                                            val maxLimitPrice = NumberFormatHelper.formatWithPrecision(
                                                fragment.cryptoOrderTypesResponse!!.maximumLimitPrice, decimalPlaces
                                            )
                                            val maxLimitPriceWithSymbol = String.format(fragment.getString(R.string.usd_balance_format), NumberFormatHelper.formatAmountForLocale(maxLimitPrice))
                                            Toast.makeText(
                                                activity,
                                                maxLimitPriceCheck.plus(maxLimitPriceWithSymbol),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                    else -> fragment.submitOrder()
                                }
                            }
                        } else {
                            // Sell-side tracking reports sellProceeds as the value for both amends
                            // and new orders.
                            if (fragment.isAmendLimitOrder)
                                fragment.trackAmendReviewClicked(
                                    fragment.getEnteredQuantity(), fragment.sellProceeds,
                                    fragment.limitPrice,
                                    if (fragment.isLimitOrder()) "Limit Sell" else "Stop Limit Sell"
                                )
                            else {
                                fragment.trackOrderEvent(
                                    fragment.getEnteredQuantity(), fragment.sellProceeds,
                                    sellPrice = fragment.quoteBuyBackPrice.toString(),
                                    type = if (fragment.isLimitOrder()) "Limit" else "Stop Limit"
                                )
                            }
                            when {
                                // Unlike the PALN limit buy, the limit sell checks for an
                                // unchanged amend before the minimum-amount check.
                                fragment.isAmendLimitOrder && fragment.getEnteredQuantity() == fragment.previousQuantity && fragment.limitPrice == fragment.previousLimitPrice -> {
                                    fragment.activity?.let { activity ->
                                        showCustomToast(100, activity, fragment.getString(R.string.no_changes_made_yet))
                                    }
                                }
                                // When the minimum-amount check on sellProceeds fails, no branch
                                // matches and the tap does nothing further.
                                fragment.validateMinimumAmount(fragment.sellProceeds) -> {
                                    // Amends may use the locked amount on top of the available
                                    // shares. A new order is limited to the available shares
                                    // alone.
                                    if ((if (fragment.isAmendLimitOrder) fragment.getAvailableShares() + fragment.lockedAmount >= fragment.getEnteredQuantity() else fragment.getAvailableShares() >= fragment.getEnteredQuantity())) {
                                        when {
                                            // This path checks the maximum quantity and the
                                            // limit-price bounds, in that order, but no minimum
                                            // sell quantity.
                                            fragment.getEnteredQuantity() > fragment.maxSellLimitOrderQuantity -> {
                                                fragment.activity?.let { activity ->
                                                    Toast.makeText(
                                                        activity,
                                                        String.format(
                                                            fragment.getString(R.string.max_share_per_transaction),
                                                            NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(fragment.maxSellLimitOrderQuantity))
                                                        ),
                                                        Toast.LENGTH_SHORT
                                                    )
                                                        .show()
                                                }
                                            }
                                            ((fragment.cryptoOrderTypesResponse?.minimumLimitPrice ?: 0.0) != 0.0) && (fragment.limitPrice < fragment.cryptoOrderTypesResponse?.minimumLimitPrice!!) -> {
                                                // This repeats the minimum limit price guard used on
                                                // the buy side. The null-safe condition keeps the !!
                                                // from running on null.
                                                fragment.activity?.let { activity ->
                                                    val minLimitPriceCheck = fragment.getString(R.string.min_limit_price_check).plus(" ")
                                                    // Formatted the same way as the buy-side bound:
                                                    // precision first, then locale, then the USD balance
                                                    // format.
                                                    val minLimitPrice = NumberFormatHelper.formatWithPrecision(
                                                        fragment.cryptoOrderTypesResponse!!.minimumLimitPrice, decimalPlaces
                                                    )
                                                    val minLimitPriceWithSymbol = String.format(
                                                        fragment.getString(R.string.usd_balance_format),
                                                        NumberFormatHelper.formatAmountForLocale(minLimitPrice)
                                                    )
                                                    Toast.makeText(
                                                        activity,
                                                        minLimitPriceCheck.plus(minLimitPriceWithSymbol),
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                            ((fragment.cryptoOrderTypesResponse?.maximumLimitPrice ?: 0.0) != 0.0) && (fragment.limitPrice > fragment.cryptoOrderTypesResponse?.maximumLimitPrice!!) -> {
                                                // This repeats the maximum limit price guard used on
                                                // the buy side.
                                                fragment.activity?.let { activity ->
                                                    val maxLimitPriceCheck =
                                                        fragment.getString(R.string.max_limit_price_check).plus(" ")
                                                    val maxLimitPrice = NumberFormatHelper.formatWithPrecision(
                                                        fragment.cryptoOrderTypesResponse!!.maximumLimitPrice, decimalPlaces
                                                    )
                                                    val maxLimitPriceWithSymbol = String.format(fragment.getString(R.string.usd_balance_format), NumberFormatHelper.formatAmountForLocale(maxLimitPrice))
                                                    Toast.makeText(
                                                        activity,
                                                        maxLimitPriceCheck.plus(maxLimitPriceWithSymbol),
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                            else -> {
                                                // A PALN limit sell that passes every check
                                                // continues through handleSellOrTimeInForce for
                                                // amends and through handleBuyAction for new orders.
                                                if (fragment.isAmendLimitOrder) {
                                                    fragment.handleSellOrTimeInForce()
                                                } else {
                                                    fragment.handleBuyAction()
                                                }
                                            }
                                        }
                                    } else {
                                        // Shown when the entered quantity is more than the shares
                                        // available, counting locked shares only for amends.
                                        fragment.showInsufficientSharesPopup()
                                    }

                                }
                            }

                        }
                    } else {
                        // Reached when the quantity or the limit price is exactly zero, before any
                        // tracking happens.
                        fragment.activity?.let { activity ->
                            showCustomToast(
                                100,
                                activity,
                                fragment.getString(R.string.please_add_quantity_and_amount_to_continue_text)
                            )
                        }
                    }
                }
                else -> {
                    // Inside the limit branch, the order type is never MARKET, so that part of the
                    // test always holds here. The continue path then depends on CFD_LEVERAGE, the
                    // flag, auto-convert and the sell side.
                    if (fragment.viewModel?.stockType == GssStockType.CFD_LEVERAGE && !fragment.sharedPreferenceHelper.samplePreference.isFlagSet(
                            "limit_intraday_sell_dialog"
                        ) && fragment.viewModel?.isAutoConvert == true && !fragment.isBuy() && (fragment.orderType != "MARKET")
                    )
                        fragment.onContinueClicked()
                    else
                        if (fragment.getEnteredQuantity() != 0.0 && fragment.limitPrice != 0.0) {
                            // This path handles limit buys for non-PALN stock types. It computes
                            // the fee locally instead of calling the fee helper, and it runs no
                            // minimum-amount check.
                            if (fragment.isBuy()) {
                                val amount = fragment.limitPrice.times(fragment.getEnteredQuantity())
                                // The fee is transactionFeePercent divided by 100, times the
                                // amount. A fee percent of 0.5 on an amount of 200.0 gives 1.0.
                                val feePercent = fragment.transactionFeePercent.div(100).times(amount)
                                val roundedVal = NumberFormatHelper.roundToTwoDecimals(feePercent, 1)
                                // A non-zero fee is raised to at least the minimum transaction fee
                                val totalFee = if (roundedVal != 0.0 && roundedVal < fragment.minimumTransactionFee) fragment.minimumTransactionFee else roundedVal
                                // The rounded fee is scaled by the viewModel's stopPriceDouble, or
                                // by 1.0 when there is no viewModel, and added to the amount in
                                // BigDecimal. An amount of 200.0 with a fee of 1.0 and a
                                // multiplier of 1.0 gives 201.0 before rounding.
                                val netInvestment = NumberFormatHelper.roundToTwoDecimalsBig(
                                    BigDecimal.valueOf(amount).add(
                                        BigDecimal.valueOf(totalFee * (fragment.viewModel?.stopPriceDouble ?: 1.0))
                                    ).toDouble(), 1
                                )
                                if (fragment.isAmendLimitOrder)
                                    fragment.trackAmendReviewClicked(
                                        fragment.getEnteredQuantity(), netInvestment,
                                        fragment.limitPrice,
                                        if (fragment.isLimitOrder()) "Limit Buy" else "Stop Limit Buy"
                                    )
                                else {
                                    val type =
                                        if (fragment.isLimitOrder()) "Limit" else "Stop Limit"
                                    fragment.trackOrderEvent(
                                        fragment.getEnteredQuantity(),
                                        netInvestment,
                                        fragment.quoteSellPrice.toString(),
                                        type = type
                                    )
                                }
                                when {
                                    // The no-change check comes first on this path, then the
                                    // maximum and then the minimum quantity.
                                    fragment.isAmendLimitOrder && fragment.getEnteredQuantity() == fragment.previousQuantity && fragment.limitPrice == fragment.previousLimitPrice -> {
                                        fragment.activity?.let { activity ->
                                            showCustomToast(100, activity, fragment.getString(R.string.no_changes_made_yet))
                                        }
                                    }
                                    fragment.getEnteredQuantity() > fragment.maxBuyLimitQuantity -> {
                                        fragment.activity?.let { activity ->
                                            Toast.makeText(
                                                activity,
                                                String.format(fragment.getString(R.string.max_share_per_transaction), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(fragment.maxBuyLimitQuantity))),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                    // This path reports the minimum through the fragment's
                                    // showMinimumQuantityError instead of building a toast here.
                                    fragment.getEnteredQuantity() < fragment.minBuyLimitQuantity -> {
                                        fragment.showMinimumQuantityError(
                                            fragment.minBuyLimitQuantity,
                                            fragment.getString(R.string.min_share_quantity)
                                        )
                                    }
                                    else -> fragment.submitOrder()
                                }
                            } else {
                                // Tracking happens before the checks. Amends and new orders each
                                // record exactly one event.
                                if (fragment.isAmendLimitOrder)
                                    fragment.trackAmendReviewClicked(
                                        fragment.getEnteredQuantity(), fragment.sellProceeds,
                                        fragment.limitPrice,
                                        if (fragment.isLimitOrder()) "Limit Sell" else "Stop Limit Sell"
                                    )
                                else {
                                    fragment.trackOrderEvent(
                                        fragment.getEnteredQuantity(),
                                        fragment.sellProceeds,
                                        sellPrice = fragment.quoteBuyBackPrice.toString(),
                                        type = if (fragment.isLimitOrder()) "Limit" else "Stop Limit"
                                    )
                                }
                                when {
                                    fragment.isAmendLimitOrder && fragment.getEnteredQuantity() == fragment.previousQuantity && fragment.limitPrice == fragment.previousLimitPrice -> {
                                        fragment.activity?.let { activity ->
                                            showCustomToast(100, activity, fragment.getString(R.string.no_changes_made_yet))
                                        }
                                    }
                                    ((if (fragment.isAmendLimitOrder) fragment.getAvailableShares() + fragment.lockedAmount else fragment.getAvailableShares()) >= fragment.getEnteredQuantity()) -> {
                                        // Reached only when the available shares, plus the locked
                                        // amount for amends, cover the entered quantity. The
                                        // maximum is checked before the minimum.
                                        when {
                                            fragment.getEnteredQuantity() > fragment.maxSellLimitOrderQuantity -> {
                                                fragment.activity?.let { activity ->
                                                    Toast.makeText(
                                                        activity,
                                                        String.format(
                                                            fragment.getString(R.string.max_share_per_transaction),
                                                            NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(fragment.maxSellLimitOrderQuantity))
                                                        ),
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                            fragment.getEnteredQuantity() < fragment.minSellLimitQuantity -> {
                                                fragment.showMinimumQuantityError(
                                                    fragment.minSellLimitQuantity,
                                                    fragment.getString(R.string.min_share_quantity)
                                                )
                                            }
                                            else -> {
                                                // Passing sells continue through
                                                // handleSellOrTimeInForce when amending and through
                                                // handleBuyAction when new, matching the PALN limit
                                                // sell.
                                                if (fragment.isAmendLimitOrder)
                                                    fragment.handleSellOrTimeInForce()
                                                else
                                                    fragment.handleBuyAction()
                                            }
                                        }
                                    }
                                    else -> fragment.showInsufficientSharesPopup()
                                }
                            }
                        } else {
                            // Shown when the quantity or the limit price is zero for non-PALN
                            // stock types that are not on the continue path.
                            fragment.activity?.let { activity ->
                                showCustomToast(
                                    100,
                                    activity,
                                    fragment.getString(R.string.please_add_quantity_and_amount_to_continue_text)
                                )
                            }
                        }
                }
            }
        }
    }
    
    // Handle back button click
    private fun handleBackButtonClick() {
        // For STOP_LIMIT orders the back stack is popped twice, then once more at the end of the
        // method. Every other order type pops once.
        if (fragment.orderType == "STOP_LIMIT") {
            fragment.activity?.supportFragmentManager?.popBackStack()
        }
        fragment.activity?.supportFragmentManager?.popBackStack()
    }
    
    // Handle leverage button click
    private fun handleLeverageClick() {
        // Asks the viewModel to load the leverage onboarding. Nothing happens when there is no
        // viewModel.
        fragment.viewModel?.getLeverageOnboarding()
    }
    
    // Handle mode button click
    private fun handleModeClick() {
        // Hands the leverage type choice over to the fragment's selection UI.
        fragment.showLeverageTypeSelection()
    }

    // Open the intraday sell info link in a web view
    private fun handleIntradaySellingClick() {
        // isNullOrEmpty handles both a null link and a null step anywhere in the viewModel chain,
        // so a missing popup link opens nothing.
        if (!fragment.viewModel?.orderTypes?.intradaySellPopup?.link.isNullOrEmpty()) {
            fragment.activity?.let {
                // The intent is built with the fragment's activity as context. The fragment starts
                // it only when that activity is present.
                fragment.startActivity(
                    WebViewActivity.createIntent(
                        it,
                        fragment.viewModel?.orderTypes?.intradaySellPopup?.link,
                        ""
                    )
                )
            }
        }
    }

    // Fill in the given fraction as a suggested amount
    private fun handleSuggestedAmountClick(value: Double) {
        // The fraction from the dispatch is passed through unchanged, for example 0.25 for code 7.
        fragment.onSuggestedAmountClicked(value)
    }
    
    // Show buying power details when buying, or available shares info when selling
    private fun showBuyingPowerDialog() {
        // Buyers get the buying power sheet. Sellers get a single-button sheet explaining
        // available shares.
        if (fragment.isBuy()) {
            // A detached fragment returns before requireActivity, which would otherwise throw.
            if (!fragment.isAdded) return else {
                // For CFD leverage, the viewModel's stopPriceDouble scales the balances shown. It
                // falls back to 1.0 when the viewModel is null, and every other type uses 1.0.
                val multiplier = if (fragment.isCfdLeverage()) fragment.viewModel?.stopPriceDouble ?: 1.0 else 1.0
                
                // The dialog is shown before its views are bound. The parent_layout lookup is
                // asserted non-null with !!, so a layout without that id throws.
                val dialog = BaseBottomSheetDialog(fragment.requireActivity(), R.layout.dialog_instant_conversion, true)
                dialog.show()
                val binding =
                    DialogInstantConversionBinding.bind(dialog.findViewById(R.id.parent_layout)!!)
                binding.title.text = fragment.getString(R.string.buying_power)
                val conversionLayout = binding.conversionLayout
                conversionLayout.conversionText5.text = fragment.getString(
                    R.string.dollar_to_Rp,
                    NumberFormatHelper.formatGroupedText(fragment.forexSellPrice.toString())
                )
                // The cash balance is scaled in BigDecimal before formatting. A multiplier of 2.0
                // and a balance of 150000.0 give the string 300000.00.
                conversionLayout.conversionText7.text = String.format(
                    fragment.getString(R.string.rupiah_balance_format),
                    NumberFormatHelper.formatAmountForLocale(
                        BigDecimal.valueOf(multiplier).multiply(BigDecimal.valueOf(fragment.getCashBalanceTotal()))
                            .toString()
                    )
                )
            
                // Because && binds tighter than ||, the locked amount is added to the wallet
                // balance only for amend orders that are not CFD leverage.
                if (!fragment.isAmendLimitOrder && !fragment.isAmendMarketOrder || fragment.isCfdLeverage())
                    fragment.setBalanceText(conversionLayout.conversionText1, fragment.usdWalletBalance * multiplier)
                else
                    fragment.setBalanceText(conversionLayout.conversionText1, (fragment.usdWalletBalance * multiplier) + (fragment.lockedAmount))
            
                // CFD leverage reads buying power from the leverage data, using the intraday value
                // when auto-convert is on. Other types use the viewModel's averageCostDouble. Any
                // missing value shows as 0.0.
                val buyingPower =
                    if (fragment.isCfdLeverage())
                        if (fragment.viewModel?.isAutoConvert == true) fragment.buySellResponse?.leverageData?.buyingPowerForIntraday ?: 0.0
                        else fragment.buySellResponse?.leverageData?.buyingPower  ?: 0.0
                    else fragment.viewModel?.averageCostDouble  ?: 0.0
            
                // By the same precedence rule, the locked amount is added to the buying power only
                // for amend orders that are CFD leverage.
                if (!fragment.isAmendLimitOrder && !fragment.isAmendMarketOrder || !fragment.isCfdLeverage())
                    fragment.setBalanceText(conversionLayout.conversionText8, buyingPower)
                else
                    fragment.setBalanceText(conversionLayout.conversionText8, buyingPower + fragment.lockedAmount)
                // The cash balance is converted at forexSellPrice and then scaled. A balance of
                // 150000.0 at a price of 15000.0 with a multiplier of 1.0 shows 10.0.
                fragment.setBalanceText(conversionLayout.conversionText6, (fragment.getCashBalanceTotal() / fragment.forexSellPrice) * multiplier)
                conversionLayout.conversionText3.text = fragment.getString(R.string.buying_power)
                conversionLayout.conversionText4.text = fragment.getBuyingPowerText()
                // The description comes from the order-types response. If that response is absent,
                // the text is set to null.
                conversionLayout.conversionText2.text = fragment.cryptoOrderTypesResponse?.buyingPowerDescription
            }
        } else {
            // The available-shares sheet is built only while the fragment is attached.
            if (!fragment.isAdded) return
            
            fragment.activity?.run {
                BaseSingleButtonBottomSheetDialog(this,
                    fragment.getString(R.string.available_shares),
                    fragment.cryptoOrderTypesResponse?.availableSharesDescription,
                    "").show()
            }
        }
    }

    // Shows leverage related info
    private fun showLeverageInfoDialog() {
        // Buyers with auto-convert get the intraday dialog, and buyers without it get the leverage
        // fee sheet. Sellers get the intraday dialog only when auto-convert is on; otherwise
        // nothing is shown.
        if (fragment.isBuy()) {
            if (fragment.viewModel?.isAutoConvert == true) {
                fragment.showIntradayInfoDialog(
                    fragment.stockDescriptionResponse?.cfdLeverage?.intradayInfo?.title,
                    fragment.stockDescriptionResponse?.cfdLeverage?.intradayInfo?.description,
                    fragment.stockDescriptionResponse?.cfdLeverage?.intradayInfo?.image
                )
            } else if (!fragment.isAdded || fragment.activity?.isFinishing == true)
                // Before building the fee sheet, the handler stops if the fragment is detached or
                // its activity is finishing.
                return
            else {
                // When the stock description has no leverage fee info, no sheet is shown.
                fragment.stockDescriptionResponse?.cfdLeverage?.leverageFeeInfo?.let {
                    fragment.activity?.run {
                        BaseSingleButtonBottomSheetDialog(
                            this,
                            it.title,
                            it.description,
                            fragment.getString(R.string.understood_text)
                        ).show()
                    }
                }
            }
        } else
            if (fragment.viewModel?.isAutoConvert == true)
                // The same intraday dialog is used for buyers, with the title, description and
                // image taken from the leverage section of the stock description.
                fragment.showIntradayInfoDialog(
                    fragment.stockDescriptionResponse?.cfdLeverage?.intradayInfo?.title,
                    fragment.stockDescriptionResponse?.cfdLeverage?.intradayInfo?.description,
                    fragment.stockDescriptionResponse?.cfdLeverage?.intradayInfo?.image
                )
    }

    // Show a popup explaining why trading is disabled, otherwise check shares or reset the leverage
    private fun showDisabledPopup() {
        // The direction picks which enable flag is read, buy or sell. Only an explicit false
        // counts as disabled, so a null flag moves on to the later checks.
        val buyEnable =
            if (fragment.isBuy()) fragment.stockDescriptionResponse?.paln?.enableBuy else fragment.stockDescriptionResponse?.paln?.enableSell
        val cfdEnable =
            if (fragment.isBuy()) fragment.stockDescriptionResponse?.cfd?.enableBuy else fragment.stockDescriptionResponse?.cfd?.enableSell
        // PALN and PALN_AND_CFD_LEVERAGE stocks read the PALN flags and popup. Only CFD stocks
        // read the CFD ones.
        if ((fragment.getStockType() == GssStockType.PALN_AND_CFD_LEVERAGE || fragment.getStockType() == GssStockType.PALN) && buyEnable == false) {
            fragment.activity?.let { activity ->
                BaseSingleButtonBottomSheetDialog(
                    activity,
                    fragment.stockDescriptionResponse?.paln?.disabledPopup?.title,
                    fragment.stockDescriptionResponse?.paln?.disabledPopup?.description,
                    fragment.getString(R.string.understood)
                ).show()
            }
        } else
            if (fragment.getStockType() == GssStockType.CFD && cfdEnable == false)
                fragment.activity?.let { activity ->
                    BaseSingleButtonBottomSheetDialog(
                        activity,
                        fragment.stockDescriptionResponse?.cfd?.disabledPopup?.title,
                        fragment.stockDescriptionResponse?.cfd?.disabledPopup?.description,
                        fragment.getString(R.string.understood)
                    ).show()
                }
            else {
                // When trading is not disabled, a sell with isPriceDirty exactly false shows the
                // insufficient-shares toast. A null viewModel skips this toast.
                if (!fragment.isBuy() && fragment.viewModel?.isPriceDirty == false) {
                    fragment.activity?.let { activity ->
                        showCustomToast(
                            100,
                            activity,
                            fragment.getString(R.string.insufficient_shares)
                        )
                    }
                } else if (fragment.viewModel?.stockType == GssStockType.CFD_LEVERAGE) {
                    // For CFD_LEVERAGE, the cached leverage options are cleared before
                    // selectLeverage(null, false) runs. That selection therefore starts with no
                    // options in place.
                    fragment.viewModel?.leverageOptions = null
                    fragment.selectLeverage(null, false)
                }
            }
    }

}

/*
 * Handles every tappable control of the exit strategy screen. Each control gets its own listener
 * instance, and the clickId fixed at construction picks the branch in onClick. Branch 1 validates
 * the stop loss and take profit, stores them on the fragment's view model, publishes them as a
 * fragment result and opens the confirmation fragment with values carried over from the fragment's
 * arguments. Other branches build bottom sheets for trading hours or time in force, whose rows get
 * their own listeners, or delegate to info dialogs and onboarding pages on the fragment and its
 * activity. All state is read and written through the shared fragment and its view model.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import app.stock.buysell.ExitStrategyHoursSelectListener
import app.stock.buysell.ExitStrategyLearnMoreListener
import app.stock.buysell.ExitStrategyTimeInForceListener
import java.math.BigDecimal

/**
 * Holds nothing beyond the target fragment and the fixed clickId, so the same class can be
 * attached to many views. Any id other than 0 to 6 falls into the else branch.
 */
class ExitStrategyClickListener(
    private val fragment: GlobalStockExitStrategyFragment,
    private val clickId: Int
) : View.OnClickListener {
    /**
     * The view argument is never read; only clickId decides what happens, so a null view changes
     * nothing.
     */
    override fun onClick(view: View?) {
        when (clickId) {
            1 -> {
                // Validates the entered stop loss / take profit before opening the confirmation screen
                val minimumUnitAmount = if ((fragment.viewModel.pricePrecision?.limit ?: 1) <= fragment.getStopLossAmount()) {
                    0.01
                } else {
                    0.0001
                }
                // Same rule for take profit, applied to the gap it must keep above the reference
                // price.
                val takeProfitMinimumAmount = if ((fragment.viewModel.pricePrecision?.limit ?: 1) <= fragment.getTakeProfitAmount()) {
                    0.01
                } else {
                    0.0001
                }
                // Stored on the view model before any check runs, so the entered values stay there
                // even when a check below rejects them and the screen does not move on.
                fragment.viewModel.stopLoss =  fragment.getStopLossAmount()
                fragment.viewModel.takeProfit =  fragment.getTakeProfitAmount()
                // Checks run in a fixed order and the first match wins, each failure showing its
                // message and yielding false: zero stop loss, zero take profit, equal values, both
                // on the wrong side, stop loss too close, then take profit too close. isFirstLoad
                // gates every stop loss check and isLoading every take profit check; the same
                // flags are saved below as stopLossEnabled and takeProfitEnabled.
                val canGoBack = if (fragment.viewModel.stopLoss == 0.0 && fragment.viewModel.isFirstLoad) {
                    val context = fragment.activity
                    if (context != null) {
                        showCustomToast(
                            100, context, fragment.getString(R.string.stop_loss_cannot_be_zero)
                        )
                    }
                    false
                } else if (fragment.viewModel.takeProfit == 0.0 && fragment.viewModel.isLoading) {
                    val context = fragment.activity
                    if (context != null) {
                        showCustomToast(
                            100, context, fragment.getString(R.string.take_profit_cannot_be_zero)
                        )
                        fragment.trackSetOthers(fragment.getString(R.string.take_profit_cannot_be_zero), false)
                    }
                    false
                } else {
                    // Without a context no dialog can be built, so the elvis at the end of this
                    // block turns a null context into false and the screen stays.
                    fragment.context?.let {
                        // Equal values are rejected only when both the stop loss and take profit
                        // flags are on.
                        if (fragment.viewModel.stopLoss == fragment.viewModel.takeProfit && fragment.viewModel.isFirstLoad && fragment.viewModel.isLoading) {
                            BaseSingleButtonBottomSheetDialog(
                                it,
                                fragment.getString(R.string.price_error_text),
                                fragment.getString(R.string.same_exit_strategy_desc),
                                fragment.getString(R.string.edit_price)
                            ).show()
                            fragment.trackSetOthers(fragment.getString(R.string.same_exit_strategy_desc), false)

                            false
                        } else if (
                            ((BigDecimal.valueOf(
                                fragment.referencePrice
                            ) - BigDecimal.valueOf(
                                fragment.viewModel.stopLoss
                            )).compareTo(BigDecimal.valueOf(minimumUnitAmount)) < 0) && fragment.viewModel.isFirstLoad &&
                                    ((BigDecimal.valueOf(
                                        fragment.viewModel.takeProfit
                                    ) - BigDecimal.valueOf(
                                        fragment.referencePrice
                                    )) < (BigDecimal.valueOf(takeProfitMinimumAmount))) && fragment.viewModel.isLoading
                        ) {
                            // Covers both prices being wrong at once: the stop loss is closer than
                            // its gap below the reference and the take profit closer than its gap
                            // above it. One combined dialog is shown if the fragment is attached
                            // and its activity not finishing, and the tracked reason joins both
                            // messages with " & ". BigDecimal.valueOf uses each double's shortest
                            // decimal text, so reference 10.0 minus stop loss 9.99 is exactly 0.01
                            // and meets a 0.01 gap. Plain double subtraction would give
                            // 0.009999999999999787 instead.
                            if (fragment.isAdded && fragment.activity?.isFinishing != true) {
                                fragment.context?.let { dialogContext ->
                                    BaseSingleButtonBottomSheetDialog(
                                        dialogContext,
                                        fragment.getString(R.string.wrong_price_entered),
                                        fragment.getString(R.string.price_error_description),
                                        fragment.getString(R.string.edit_price),
                                    ).show()
                                    fragment.trackSetOthers(
                                        fragment.getString(R.string.stop_loss_above_market) + " & " + fragment.getString(R.string.take_profit_below_market), false
                                    )
                                }
                            }
                            // Still false when the fragment is detached and no dialog could be
                            // shown.
                            false
                        } else if ((BigDecimal.valueOf(
                                fragment.referencePrice
                            ) - BigDecimal.valueOf(
                                fragment.viewModel.stopLoss
                            )).compareTo(BigDecimal.valueOf(minimumUnitAmount)) < 0 && fragment.viewModel.isFirstLoad) {
                            // Stop loss alone fails. For example, reference 100, stop loss 99.995
                            // and a 0.01 gap give 0.005, below the gap. A stop loss at or above
                            // the reference also fails here, since the difference is then zero or
                            // negative. The message embeds the reference price formatted for the
                            // locale.
                            BaseSingleButtonBottomSheetDialog(
                                it,
                                fragment.getString(R.string.stop_loss_above_market),
                                fragment.getString(R.string.stop_loss_error_description,                                        NumberFormatHelper.formatAmountForLocale(fragment.referencePrice.toString())),
                                fragment.getString(R.string.edit_price),
                            ).show()
                            fragment.trackSetOthers(fragment.getString(R.string.stop_loss_above_market), false)

                            false
                        } else if ((BigDecimal.valueOf(
                                fragment.viewModel.takeProfit
                            ) - BigDecimal.valueOf(
                                fragment.referencePrice
                            )).compareTo(BigDecimal.valueOf(takeProfitMinimumAmount)) < 0 && fragment.viewModel.isLoading) {
                            // Mirror of the stop loss check: take profit minus reference must
                            // reach its gap, so reference 100 with take profit 100.005 and a 0.01
                            // gap fails at 0.005.
                            BaseSingleButtonBottomSheetDialog(
                                it,
                                fragment.getString(R.string.take_profit_below_market),
                                fragment.getString(R.string.take_profit_error_description,                                        NumberFormatHelper.formatAmountForLocale(fragment.referencePrice.toString())),
                                fragment.getString(R.string.edit_price),
                            ).show()
                            fragment.trackSetOthers(fragment.getString(R.string.take_profit_below_market), false)
                            false
                        } else {
                            // Reaching here means every enabled price passed; success is tracked
                            // with a null reason before moving on.
                            fragment.trackSetOthers(null, true)
                            true
                        }
                    } ?: false
                }
                // On success the values are first handed to whatever listens on the parent
                // fragment manager, then the confirmation screen replaces this one.
                if (canGoBack) {
                    val bundle = Bundle()
                    bundle.putDouble("stopLoss", fragment.viewModel.stopLoss)
                    bundle.putDouble("takeProfit", fragment.viewModel.takeProfit)
                    bundle.putBoolean("stopLossEnabled", fragment.viewModel.isFirstLoad)
                    bundle.putBoolean("takeProfitEnabled", fragment.viewModel.isLoading)
                    // The request key must equal the one the result listener registered with, or
                    // the bundle is not delivered. The four keys inside are what that listener
                    // reads.
                    fragment.parentFragmentManager.setFragmentResult("GlobalStockBuySellNewActivity", bundle)

                    // Everything below is copied from this fragment's arguments or fields so the
                    // confirmation screen receives the full order context. Bundle getters return
                    // 0, false or null for missing keys, and the OrZero and OrFalse helpers cover
                    // arguments itself being null.
                    val mode = fragment.arguments?.getString("mode")
                    val buySellPrice = fragment.buySellPrice
                    val globalStockSymbol = fragment.arguments?.getString("globalStockSymbol")
                    val globalStockName = fragment.globalStockName
                    // A missing precision key falls back to the fragment's lengthOffset; zero
                    // results only when there are no arguments at all.
                    val precision = fragment.arguments?.getInt("precision",fragment.lengthOffset).toIntOrZero()
                    val orderType = fragment.arguments?.getString("orderType")
                    val limitPrice = fragment.arguments?.getDouble("limitPrice").toDoubleOrZero()
                    val selectedOrderType = fragment.viewModel.selectedOrderType
                    val units = fragment.arguments?.getDouble("units").toDoubleOrZero()
                    val limitAmendFlow = fragment.arguments?.getBoolean("limitAmendFlow").toBooleanOrFalse()
                    val marketAmendFlow = fragment.arguments?.getBoolean("marketAmendFlow").toBooleanOrFalse()
                    val transactionId = fragment.arguments?.getString("transactionId")
                    val isWalletFlow = fragment.arguments?.getBoolean("walletFlow").toBooleanOrFalse()
                    val netUsdBalance = fragment.arguments?.getDouble("netUsdBalance").toDoubleOrZero()
                    // Read with getLong, so the value must have been stored as a Long; a value of
                    // another type comes back as the default 0.
                    val conversionRate = fragment.arguments?.getLong("conversionRate",0).toLongOrZero()
                    // A disabled stop loss or take profit is passed as null, even though its
                    // entered value is still held in the view model.
                    val stopLoss = if (fragment.viewModel.isFirstLoad) fragment.viewModel.stopLoss else null
                    val takeProfit = if (fragment.viewModel.isLoading) fragment.viewModel.takeProfit else null
                    // Unlike the other doubles, stopPrice has no zero fallback and is null only
                    // when the fragment has no arguments.
                    val stopPrice = fragment.arguments?.getDouble("stopPrice")
                    val iconUrl = fragment.arguments?.getString("iconUrl")
                    val isLeverage = fragment.isLeverage
                    val usdWalletBalance = fragment.arguments?.getDouble("usdWalletBalance").toDoubleOrZero()
                    val lockedAmount = fragment.arguments?.getDouble("lockedAmount").toDoubleOrZero()
                    val displayBuyingPower = fragment.arguments?.getDouble("displayBuyingPower").toDoubleOrZero()
                    val orderSubType = fragment.arguments?.getString("orderSubType")
                    val stockDescription = fragment.stockDescription
                    val globalStockBalance = fragment.arguments?.getDouble("globalStockBalance").toDoubleOrZero()
                    val buyingPowerDescription = fragment.arguments?.getString("buyingPowerDescription")

                    // Arguments are positional and must follow newInstance's parameter order
                    // exactly. Several neighbours share a type, such as the runs of doubles and
                    // booleans, so a swap still compiles.
                    val fragmentNew = GlobalStockConfirmationFragment.newInstance(
                        mode,
                        buySellPrice,
                        globalStockSymbol,
                        globalStockName,
                        precision,
                        orderType,
                        limitPrice,
                        selectedOrderType,
                        units,
                        limitAmendFlow,
                        marketAmendFlow,
                        transactionId,
                        isWalletFlow,
                        netUsdBalance,
                        conversionRate,
                        stopLoss,
                        takeProfit,
                        stopPrice,
                        iconUrl,
                        isLeverage,
                        usdWalletBalance,
                        lockedAmount,
                        displayBuyingPower,
                        stockDescription,
                        orderSubType,
                        0.0,
                        globalStockBalance,
                        buyingPowerDescription
                    )

                    // Nothing is replaced if the fragment has no activity, although the fragment
                    // result above has already been sent.
                    fragment.activity?.replaceFragment(R.id.fragment_container, fragmentNew, "", true)
                }
            }

            // Opens the host activity's exit strategy onboarding page with true and an empty
            // callback. A null activity skips the call, and a host of another type makes the cast
            // throw ClassCastException.
            2 -> {
                (fragment.activity as GlobalStockBuySellActivity?)?.showExitStrategyOnboardingPage(
                    true,
                    {}
                )
            }

            // Same page as click 2, with false instead of true.
            3 -> {
                (fragment.activity as GlobalStockBuySellActivity?)?.showExitStrategyOnboardingPage(
                    false,
                    {}
                )
            }

            // Builds the trading hours sheet from the view model's tradingHoursOptions and
            // highlights the current choice; nothing happens when the fragment is detached.
            4 -> {
                if (fragment.isAdded) {
                    val timeInForceBottomSheetDialog = BaseBottomSheetDialog(fragment.activity, R.layout.dialog_time_in_force)
                    val title = timeInForceBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_title)
                    val tillTomorrowTitle = timeInForceBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_tommorrow_title)
                    val tillTomorrowDesc = timeInForceBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_tommorrow)
                    val tillCancelTitle = timeInForceBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_cancel_title)
                    val tillCancelDesc = timeInForceBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_cancel)
                    val dayCheck = timeInForceBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_day)
                    val dayUnCheck = timeInForceBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_day_off)
                    val monthlyCheck = timeInForceBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_monthly)
                    val monthlyUnCheck = timeInForceBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_monthly_off)
                    val learnMore = timeInForceBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_learn_more)
                    val tillTomorrowSelected = timeInForceBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_till_tommorrow)
                    val tillCancelSelected = timeInForceBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_till_cancel)
                    val info = timeInForceBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_info)
                    val disclaimer = timeInForceBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_desclaimer)
                    title?.text = fragment.getString(R.string.set_trading_hours)

                    // Options are matched by value, but the row text is always taken from index 0
                    // for regular hours and index 1 for the other kinds. The list must therefore
                    // hold regular hours first and the extended or pre-market option second.
                    val tradingHoursOptions = fragment.viewModel.orderTypes?.tradingHoursOptions
                    tradingHoursOptions?.forEach {
                        if (it.value == GssTradingHours.REGULAR_HOURS.name) {
                            tillTomorrowTitle?.text = tradingHoursOptions[0].title
                            tillTomorrowDesc?.text = tradingHoursOptions[0].description
                            if (fragment.viewModel.tradingHours == GssTradingHours.REGULAR_HOURS) {
                                dayCheck?.showView()
                                dayUnCheck?.hideView()
                                monthlyCheck?.hideView()
                                monthlyUnCheck?.showView()
                                disclaimer?.showView()
                                // If the fragment has lost its context, this return leaves onClick
                                // entirely and the sheet is never shown.
                                tillTomorrowSelected?.background = ContextCompat.getDrawable(fragment.context ?: return, R.drawable.background_rect_primary_color_stroke_12_corner_solid_body)
                                disclaimer?.text = fragment.viewModel.orderTypes?.tradingHoursOptionsBanner ?: ""
                                // The info row appears only for a buy order with a stop loss or
                                // take profit set; with both at zero it stays hidden.
                                if (fragment.isBuyOrder() && !(fragment.viewModel.stopLoss.toDoubleOrZero() == 0.0 && fragment.viewModel.takeProfit.toDoubleOrZero() == 0.0)) {
                                    info?.showView()
                                } else {
                                    info?.hideView()
                                }
                            }
                        } else if (it.value == GssTradingHours.INCLUDE_EXTENDED_HOURS.name || it.value == GssTradingHours.INCLUDE_PRE_MARKET.name) {
                            // A pre-market option fills the second row's text, but only
                            // INCLUDE_EXTENDED_HOURS as the current choice highlights that row.
                            tillCancelTitle?.text = tradingHoursOptions[1].title
                            tillCancelDesc?.text = tradingHoursOptions[1].description
                            if (fragment.viewModel.tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS) {
                                disclaimer?.hideView()
                                monthlyCheck?.showView()
                                tillCancelSelected?.background = ContextCompat.getDrawable(fragment.context ?: return, R.drawable.background_rect_primary_color_stroke_12_corner_solid_body)
                                monthlyUnCheck?.hideView()
                                dayCheck?.hideView()
                                dayUnCheck?.showView()
                                info?.hideView()
                            }
                        }
                    }
                    // Learn more is given 0 here, while the time-in-force sheet below passes 1.
                    learnMore?.setOnClickListener(ExitStrategyLearnMoreListener(timeInForceBottomSheetDialog, fragment, 0))
                    // Both rows get all four check and uncheck views plus the sheet; the last
                    // argument is 0 for the regular hours row and 1 for the other.
                    tillTomorrowSelected?.setOnClickListener(
                        ExitStrategyHoursSelectListener(
                            dayCheck,
                            dayUnCheck,
                            monthlyCheck,
                            monthlyUnCheck,
                            fragment,
                            timeInForceBottomSheetDialog,
                            0
                        )
                    )
                    tillCancelSelected?.setOnClickListener(
                        ExitStrategyHoursSelectListener(
                            dayCheck,
                            dayUnCheck,
                            monthlyCheck,
                            monthlyUnCheck,
                            fragment,
                            timeInForceBottomSheetDialog,
                            1
                        )
                    )
                    timeInForceBottomSheetDialog.show()
                }
            }

            5 -> {
                // Clicks 5 and 6 open the same time-in-force info dialog on the fragment.
                fragment.showTimeInForceInfoDialog()
            }
            6 -> {
                fragment.showTimeInForceInfoDialog()
            }

            0 ->
              {
                  // For buy orders, auto-convert shows the intraday info and otherwise the
                  // leverage fee info. For sell orders only the auto-convert case shows anything.
                  if (fragment.isBuyOrder()) {
                    // The intraday info's image field is passed as the third argument, named
                    // ctaText here.
                    if(fragment.viewModel.isAutoConvert) {
                        val title = fragment.stockDescription?.cfdLeverage?.intradayInfo?.title
                        val desc =fragment.stockDescription?.cfdLeverage?.intradayInfo?.description
                        val ctaText = fragment.stockDescription?.cfdLeverage?.intradayInfo?.image
                        fragment.showIntradayInfoDialog(title, desc, ctaText)

                    }
                      else {
                        // The leverage fee sheet appears only when the fragment is attached, its
                        // activity is not finishing and stockDescription carries leverage fee
                        // info; otherwise the tap does nothing.
                        if (fragment.isAdded && (fragment.activity?.isFinishing != true)) {
                            fragment.stockDescription?.cfdLeverage?.leverageFeeInfo?.let {
                                fragment.activity?.let { activity ->
                                    BaseSingleButtonBottomSheetDialog(
                                        activity,
                                        it.title,
                                        it.description,
                                        fragment.getString(R.string.understood_text)
                                    ).show()
                                }
                            }
                        }
                    }
                } else {
                      if(fragment.viewModel.isAutoConvert){
                          val title = fragment.stockDescription?.cfdLeverage?.intradayInfo?.title
                          val desc = fragment.stockDescription?.cfdLeverage?.intradayInfo?.description
                          val ctaText = fragment.stockDescription?.cfdLeverage?.intradayInfo?.image
                          fragment.showIntradayInfoDialog(title, desc, ctaText)
                      }
                }
            }

            else -> {
                // Any other clickId opens the time-in-force sheet, but only under regular trading
                // hours and when the view model has time-in-force options; otherwise nothing
                // happens.
                if (fragment.viewModel.tradingHours.name == GssTradingHours.REGULAR_HOURS.name && fragment.viewModel.timeInForceOptions != null) {
                    if (fragment.isAdded && fragment.activity?.isFinishing != true) {
                        fragment.activity?.let { activity ->
                            val tradingTimeBottomSheetDialog = BaseBottomSheetDialog(
                                activity,
                                R.layout.dialog_time_in_force,
                                true
                            )
                            val tillTomorrowTitle = tradingTimeBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_tommorrow_title)
                            val tillTomorrowDesc = tradingTimeBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_tommorrow)
                            val tillCancelTitle = tradingTimeBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_cancel_title)
                            val tillCancelDesc = tradingTimeBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_cancel)
                            val dayCheck = tradingTimeBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_day)
                            val monthlyCheck = tradingTimeBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_monthly)
                            val dayUnCheck = tradingTimeBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_day_off)
                            val monthlyUnCheck = tradingTimeBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_monthly_off)
                            val learnMore = tradingTimeBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_learn_more)
                            val tillTomorrowSelected = tradingTimeBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_till_tommorrow)
                            val tillCancelSelected = tradingTimeBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_till_cancel)
                            // Row text comes from the first option and, if present, the second:
                            // the description as title and the expiry date beneath it.
                            val timeInForce = fragment.viewModel.timeInForceOptions

                            if (timeInForce.isNullOrEmpty().not()) {
                                tillTomorrowTitle?.text = timeInForce?.get(0)?.description ?: ""
                                tillTomorrowDesc?.text = timeInForce?.get(0)?.expiryDate ?: ""
                                // With a single option the second row is hidden, and the two
                                // unchecked markers are shown only when that row exists.
                                if ((timeInForce?.size ?: 0) > 1) {
                                    tillCancelSelected?.showView()
                                    dayUnCheck?.showView()
                                    monthlyUnCheck?.showView()
                                    tillCancelTitle?.text = timeInForce?.get(1)?.description ?: ""
                                    tillCancelDesc?.text = timeInForce?.get(1)?.expiryDate ?: ""
                                } else {
                                    tillCancelSelected?.hideView()
                                }
                                // The current choice is recognised by the literal order type
                                // "GOOD_TILL_CANCEL"; any other value, including null, highlights
                                // the first row. A missing context returns from onClick here too,
                                // leaving the sheet unshown.
                                if (fragment.viewModel.selectedOrderType == "GOOD_TILL_CANCEL") {
                                    monthlyCheck?.showView()
                                    tillCancelSelected?.background = ContextCompat.getDrawable(
                                        fragment.context ?: return,
                                        R.drawable.background_rect_primary_color_stroke_12_corner_solid_body
                                    )
                                } else {
                                    dayCheck?.showView()
                                    tillTomorrowSelected?.background = ContextCompat.getDrawable(
                                        fragment.context ?: return,
                                        R.drawable.background_rect_primary_color_stroke_12_corner_solid_body
                                    )
                                }
                            }
                            learnMore?.setOnClickListener(
                                ExitStrategyLearnMoreListener(
                                    tradingTimeBottomSheetDialog,
                                    fragment,
                                    1
                                )
                            )
                            // Both rows receive the two check views, swapped for the second row so
                            // each listener gets its own row's check first, plus an index of 0 or
                            // 1.
                            tillTomorrowSelected?.setOnClickListener(
                                ExitStrategyTimeInForceListener(
                                    dayCheck,
                                    monthlyCheck,
                                    fragment,
                                    tradingTimeBottomSheetDialog,
                                    0
                                )
                            )
                            tillCancelSelected?.setOnClickListener(
                                ExitStrategyTimeInForceListener(
                                    monthlyCheck,
                                    dayCheck,
                                    fragment,
                                    tradingTimeBottomSheetDialog,
                                    1
                                )
                            )
                            // Shown only after all text, highlights and listeners are in place.
                            tradingTimeBottomSheetDialog.show()
                        }
                    }
                }
            }
        }
    }
}

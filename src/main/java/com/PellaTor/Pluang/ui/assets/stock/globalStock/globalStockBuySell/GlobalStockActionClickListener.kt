/*
 * Routes a tap to one of many order-entry actions on a GlobalStockInputFragment, chosen by an
 * integer code fixed when the listener is built. The actions cover submitting orders, leverage
 * choices, order-type prompts and onboarding, trading-hours and time-in-force bottom sheets, web
 * pages, quantity steps and buying-power refreshes. Every branch reads the fragment's state (buy
 * or sell side, view model, order-type response, stock description) at the moment of the click, so
 * one listener follows later changes to that state. Pairs of codes run identical branches, so two
 * views can trigger the same behaviour. Any code outside 0 to 26 falls to the stop-loss branch at
 * the end.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.model.assets.crypto.OnboardingPagesByOrderType
import com.pellator.domain.utils.GssStockType
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import app.stock.buysell.StockInputSheetClickListener
import app.stock.buysell.TimeInForceOptionClickListener
import listeners.TradingHoursOptionClickListener

/**
 * The behaviour is decided entirely by the action code passed in, so each clickable view needs its
 * own instance with the matching code; codes 1/2, 10/11, 13/14, 16/17, 19/20 and 23/24 behave the
 * same.
 */
class GlobalStockActionClickListener(
    private val fragment: GlobalStockInputFragment,
    private val action: Int,
) : View.OnClickListener {
    /**
     * The clicked view itself is never read; only the stored action code and the fragment's
     * current state decide what happens.
     */
    override fun onClick(view: View) {
        when (action) {
            // Code 0 submits through submitOrder4 and leaves detailMode as it is, unlike codes 1
            // and 2.
            0 -> fragment.submitOrder4()
            1 -> {
                // detailMode is set before submitOrder runs, so the submission already sees the
                // flag; swapping these two lines would submit with the old value.
                fragment.detailMode = true
                fragment.submitOrder()
            }
            2 -> {
                fragment.detailMode = true
                fragment.submitOrder()
            }
            3 ->{
                // With no view model yet, the tap does nothing.
                fragment.viewModel?.getLeverageOnboarding()
            }
            4 ->{
                // Codes 4 and 5 differ only in the flag passed: true for code 4, false for code 5.
                fragment.onLeverageTypeSelected(true)
            }
            5 ->{
                fragment.onLeverageTypeSelected(false)
            }
            6 -> {
                // Picks the enableBuy flag on the buy side and enableSell on the sell side. A
                // missing description, section or flag counts as enabled, so only an explicit
                // false blocks; for example a null stockDescription gives true.
                val buyEnabled = if (fragment.isBuy()) fragment.stockDescription?.paln?.enableBuy ?: true
                else fragment.stockDescription?.paln?.enableSell ?: true

                // Same rule for the cfd section, read independently of the paln result.
                val cfdBuyEnabled = if (fragment.isBuy()) fragment.stockDescription?.cfd?.enableBuy ?: true
                else fragment.stockDescription?.cfd?.enableSell ?: true

                // The paln block is checked first and applies to both PALN and
                // PALN_AND_CFD_LEVERAGE stocks; a blocked side shows the popup text from
                // paln.disabledPopup, where title and description may be null.
                if ((fragment.getStockType() == GssStockType.PALN_AND_CFD_LEVERAGE ||
                            fragment.getStockType() == GssStockType.PALN) && !buyEnabled
                ) {
                    // Without an attached activity nothing is shown and the tap is silently
                    // dropped.
                    fragment.activity?.apply {
                        val title = fragment.stockDescription?.paln?.disabledPopup?.title
                        val desc = fragment.stockDescription?.paln?.disabledPopup?.description
                        val okBtText = fragment.getString(R.string.understood)
                        val dialog = BaseSingleButtonBottomSheetDialog(this, title, desc, okBtText)
                        dialog.show()
                    }
                } else if (fragment.getStockType() == GssStockType.CFD && !cfdBuyEnabled) {
                    fragment.activity?.apply {
                        val title = fragment.stockDescription?.cfd?.disabledPopup?.title
                        val desc = fragment.stockDescription?.cfd?.disabledPopup?.description
                        val okBtText = fragment.getString(R.string.understood)
                        val dialog = BaseSingleButtonBottomSheetDialog(this, title, desc, okBtText)
                        dialog.show()
                    }
                } else {
                    // Only an explicit false blocks selling; a null view model lets the tap
                    // through. The return leaves onClick at once, so the leverage reset below is
                    // skipped.
                    if (!fragment.isBuy() && fragment.viewModel?.isSellEnabled == false) {
                        val activity = fragment.activity ?: return
                        showCustomToast(100, activity, fragment.getString(R.string.insufficient_shares))
                        return
                    }

                    // For CFD_LEVERAGE stocks the stored leverage options are cleared and the
                    // selection UI is reset with no leverage, which happens only when neither
                    // popup nor the sell block fired.
                    if (fragment.viewModel?.stockType == GssStockType.CFD_LEVERAGE) {
                        fragment.viewModel?.leverageOptions = null
                        fragment.updateLeverageSelection(null, false, false)
                    }
                }
            }
            7 -> {
                // Order type can't be changed while amending, and hasOrderTypes is checked before
                // orderTypes is dereferenced with !!.
                if (fragment.isAmendMode.not() && fragment.hasOrderTypes()) {
                    // The prompt needs at least two types to choose from; with exactly one the tap
                    // does nothing.
                    if (fragment.orderTypesResponse?.orderTypes!!.size > 1) {
                        fragment.showChangeOrderTypePrompt()
                    }
                }
            }

            8 ->{
                // Closes the whole host activity, not just the input screen, when an activity is
                // attached.
                fragment.activity?.finish()
            }

            9 -> {
                // Opens onboarding for the order type currently selected, marked as secondary and
                // for global stocks; the same orderType string serves as both the type and its
                // label.
                val onboardingPageManager: GlobalStockOnboardingPagesHelper = fragment.onboardingPagesHelper
                val currentOrderType = fragment.orderType
                val onboardingPagesByOrderType: OnboardingPagesByOrderType =
                    fragment.orderTypesResponse?.onboardingPagesByOrderType ?: return
                // The three callback objects each wrap the fragment, so the onboarding flow can
                // push events, return to the order-types dialog or update views on it afterwards.
                onboardingPageManager.showOrderTypeOnboardingDialogForSelectedOrderType(
                            isPrimary = false,
                            isSecondary = true,
                            orderType = currentOrderType,
                            orderTypeLabel = currentOrderType,
                            onboardingPagesByOrderType = onboardingPagesByOrderType,
                            pushEvents = OnboardingSuccessAction(fragment),
                            showOrderTypesDialog = OnboardingSkipAction(fragment),
                            updateViewsAndRedirect = OnboardingErrorAction(fragment),
                            isGss = true
                )
            }

            10 -> {
                // Codes 10 and 11 both flip the same expandable section.
                fragment.toggleExpandedSection()
            }

            11 -> {
                fragment.toggleExpandedSection()
            }

            12 -> {
                // The fragment must be attached before getString and the activity are used;
                // otherwise the tap is ignored.
                if (fragment.isAdded) {
                    val context: Activity? = fragment.activity
                    // Every view lookup below uses the safe-call operator, so a layout missing one
                    // of these ids just skips that view instead of failing.
                    BaseBottomSheetDialog(context, R.layout.dialog_time_in_force).apply {
                        val tvTitle = findViewById<AppCompatTextView>(R.id.tv_title)
                        val tvTillTomorrowTitle = findViewById<AppCompatTextView>(R.id.tv_till_tommorrow_title)
                        val tvTillTomorrow = findViewById<AppCompatTextView>(R.id.tv_till_tommorrow)
                        val tvTillToCancelTitle = findViewById<AppCompatTextView>(R.id.tv_till_cancel_title)
                        val tvTillToCancel = findViewById<AppCompatTextView>(R.id.tv_till_cancel)
                        val ivTodayOption = findViewById<AppCompatImageView>(R.id.iv_day)
                        val ivTodayOptionOff = findViewById<AppCompatImageView>(R.id.iv_day_off)
                        val ivTodayOptionMonthly = findViewById<AppCompatImageView>(R.id.iv_monthly)
                        val ivTodayOptionMonthlyOff = findViewById<AppCompatImageView>(R.id.iv_monthly_off)
                        val tvLearnMore = findViewById<AppCompatTextView>(R.id.tv_learn_more)
                        val clTillTomorrow = findViewById<ConstraintLayout>(R.id.cl_till_tommorrow)
                        val clTillCancel = findViewById<ConstraintLayout>(R.id.cl_till_cancel)
                        val clInfo = findViewById<ConstraintLayout>(R.id.cl_info)
                        val tvDescClaimer = findViewById<AppCompatTextView>(R.id.tv_desclaimer)
                        tvTitle?.text = fragment.getString(R.string.set_trading_hours)
                        // Each option is matched by its value against enum names, but the text
                        // shown comes from fixed positions 0 and 1 of the list, not from the
                        // option being visited, so the list order decides which text lands in
                        // which row.
                        fragment.selectedOrderType?.tradingHoursOptions?.let { tradingHoursOptions ->
                            tradingHoursOptions.forEach {
                                when (it.value) {
                                    GssTradingHours.REGULAR_HOURS.name -> {
                                        // the first option always describes regular hours
                                        tvTillTomorrowTitle?.text = tradingHoursOptions[0].title
                                        tvTillTomorrow?.text = tradingHoursOptions[0].description

                                        // The regular-hours row is highlighted only when the view
                                        // model's current choice is REGULAR_HOURS; otherwise the
                                        // row keeps its layout defaults apart from the texts.
                                        if (fragment.viewModel?.tradingHours == GssTradingHours.REGULAR_HOURS) {
                                            ivTodayOption?.showView()
                                            ivTodayOptionOff?.hideView()
                                            ivTodayOptionMonthly?.hideView()
                                            ivTodayOptionMonthlyOff?.showView()
                                            tvDescClaimer?.showView()
                                            // A null context makes this return leave onClick
                                            // entirely, so the sheet is never shown.
                                            clTillTomorrow?.background = ContextCompat.getDrawable(fragment.context ?: return, R.drawable.background_rect_primary_color_stroke_12_corner_solid_body)
                                            tvDescClaimer?.text = fragment.selectedOrderType?.tradingHoursOptionsBanner
                                            // The info block appears only on the buy side once
                                            // price or quantity is non-zero; for example price ""
                                            // (read as 0.0) and quantity "0" hide it, while price
                                            // "12.5" shows it.
                                            if (fragment.isBuy() && (
                                                    fragment.getPriceValue().toDoubleOrZero() != 0.0 ||
                                                        fragment.getQuantityValue().toDoubleOrZero() != 0.0
                                                    )
                                            ) {
                                                clInfo?.showView()
                                            } else {
                                                clInfo?.hideView()
                                            }
                                        }
                                    }
                                    // Either extended value fills the second row, but the
                                    // highlight below fires only for INCLUDE_EXTENDED_HOURS, so an
                                    // INCLUDE_PRE_MARKET choice leaves both rows without the
                                    // highlight from this code.
                                    GssTradingHours.INCLUDE_PRE_MARKET.name, GssTradingHours.INCLUDE_EXTENDED_HOURS.name -> {
                                        // the second option describes the extended hours
                                        tvTillToCancelTitle?.text = tradingHoursOptions[1].title
                                        tvTillToCancel?.text = tradingHoursOptions[1].description

                                        if (fragment.viewModel?.tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS) {
                                            tvDescClaimer?.hideView()
                                            ivTodayOptionMonthly?.showView()
                                            // As with the first row, a null context returns from
                                            // onClick before show() is reached.
                                            clTillCancel?.background = ContextCompat.getDrawable(fragment.context ?: return, R.drawable.background_rect_primary_color_stroke_12_corner_solid_body)
                                            ivTodayOptionMonthlyOff?.hideView()
                                            ivTodayOption?.hideView()
                                            ivTodayOptionOff?.showView()
                                            clInfo?.hideView()
                                        }
                                    }
                                }
                            }
                        }

                        // Learn more is delegated to StockInputSheetClickListener with code 3,
                        // receiving this sheet as well as the fragment.
                        tvLearnMore?.setOnClickListener(StockInputSheetClickListener(this@apply, fragment, 3))
                        // Both rows get the same four icons, the fragment and this sheet; only the
                        // index, 0 for this row and 1 for the other, tells the listener which
                        // option was picked.
                        clTillTomorrow?.setOnClickListener(
                            TradingHoursOptionClickListener(
                                ivTodayOption,
                                ivTodayOptionOff,
                                ivTodayOptionMonthly,
                                ivTodayOptionMonthlyOff,
                                fragment,
                                this@apply,
                                0
                            )
                        )

                        clTillCancel?.setOnClickListener(
                            TradingHoursOptionClickListener(
                                ivTodayOption,
                                ivTodayOptionOff,
                                ivTodayOptionMonthly,
                                ivTodayOptionMonthlyOff,
                                fragment,
                                this@apply,
                                1
                            )
                        )
                        // The sheet is shown only after all texts and listeners are set, so the
                        // first tap on a row is already handled.
                        show()
                    }
                }
            }

            13 -> {
                // The let on the nullable activity is what guards this block; the url may still be
                // null and is passed as it is, with an empty second string.
                fragment.activity.apply {
                    this?.let { context ->
                        val oblaLixCTAUrl = fragment.orderTypesResponse?.joinOblaLixCta?.url
                        fragment.startActivity(
                            WebViewActivity.createIntent(
                                context, oblaLixCTAUrl, ""
                            )
                        )
                    }
                }
            }

            14 -> {
                // Identical to code 13.
                fragment.activity.apply {
                    this?.let { context ->
                        val oblaLixCTAUrl = fragment.orderTypesResponse?.joinOblaLixCta?.url
                        fragment.startActivity(
                            WebViewActivity.createIntent(
                                context, oblaLixCTAUrl, ""
                            )
                        )
                    }
                }
            }

            15 -> {
                // The web page opens only for a non-null, non-empty intradaySellPopup link;
                // otherwise the tap does nothing.
                if (fragment.selectedOrderType?.intradaySellPopup?.link.isNullOrEmpty().not()) {
                    fragment.activity.apply {
                        this?.let { context ->
                            fragment.startActivity(
                                WebViewActivity.createIntent(
                                    context,
                                    fragment.selectedOrderType?.intradaySellPopup?.link,
                                    ""
                                )
                            )
                        }
                    }
                }
            }

            16 -> {
                // Codes 16 and 17 both delegate to the dialog helper with the fragment's current
                // time-in-force info; a null helper makes the tap a no-op.
                fragment.dialogHelper?.showTimeInForceDialog(
                    info = fragment.timeInForceInfo
                )
            }
            17 -> {
                fragment.dialogHelper?.showTimeInForceDialog(
                    info = fragment.timeInForceInfo
                )
            }

            18 -> {
                // The time-in-force sheet is offered only under regular trading hours, after
                // options have loaded and while the fragment is attached; any other state ignores
                // the tap.
                if (fragment.viewModel?.tradingHours == GssTradingHours.REGULAR_HOURS &&
                    fragment.timeInForceOptions != null && fragment.isAdded) {
                    // A finishing activity gets no new dialog; a null activity passes this check
                    // but is stopped by the let below.
                    if (fragment.activity?.isFinishing != true) {
                        fragment.activity?.let { context ->
                            BaseBottomSheetDialog(context, R.layout.dialog_time_in_force, true).apply {
                                val tvTillTomorrowTitle = findViewById<AppCompatTextView>(R.id.tv_till_tommorrow_title)
                                val tvTillTomorrow = findViewById<AppCompatTextView>(R.id.tv_till_tommorrow)
                                val tvTillToCancelTitle = findViewById<AppCompatTextView>(R.id.tv_till_cancel_title)
                                val tvTillToCancel = findViewById<AppCompatTextView>(R.id.tv_till_cancel)
                                val ivTodayOption = findViewById<AppCompatImageView>(R.id.iv_day)
                                val ivTodayOptionMonthly = findViewById<AppCompatImageView>(R.id.iv_monthly)
                                val ivTodayOptionOff = findViewById<AppCompatImageView>(R.id.iv_day_off)
                                val ivTodayOptionMonthlyOff = findViewById<AppCompatImageView>(R.id.iv_monthly_off)
                                val tvLearnMore = findViewById<AppCompatTextView>(R.id.tv_learn_more)
                                val clTillTomorrow = findViewById<ConstraintLayout>(R.id.cl_till_tommorrow)
                                val clTillCancel = findViewById<ConstraintLayout>(R.id.cl_till_cancel)
                                val clInfo = findViewById<ConstraintLayout>(R.id.cl_info)
                                val tvDescClaimer = findViewById<AppCompatTextView>(R.id.tv_desclaimer)

                                // The fractional-limit banner shows only when it is non-empty and
                                // the order type is exactly "LIMIT"; any other case hides the info
                                // block.
                                if (fragment.orderTypesResponse?.limitOrderFractionalizationBanner.isNullOrEmpty().not() &&
                                    fragment.orderType == "LIMIT") {
                                    clInfo?.showView()
                                    tvDescClaimer?.text = fragment.orderTypesResponse?.limitOrderFractionalizationBanner
                                } else {
                                    clInfo?.hideView()
                                }

                                fragment.timeInForceOptions?.let { timeInForceList ->
                                    if (timeInForceList.isNotEmpty()) {
                                        tvTillTomorrowTitle?.text = timeInForceList[0].description
                                        tvTillTomorrow?.text = timeInForceList[0].expiryDate

                                        // The second row and the off icons are shown only when
                                        // there is a second option; with one option the second row
                                        // is hidden and index 1 is never read.
                                        if (timeInForceList.size > 1 ) {
                                            clTillCancel?.showView()
                                            ivTodayOptionOff?.showView()
                                            ivTodayOptionMonthlyOff?.showView()
                                            tvTillToCancelTitle?.text = timeInForceList[1].description
                                            tvTillToCancel?.text = timeInForceList[1].expiryDate
                                        } else {
                                            clTillCancel?.hideView()
                                        }

                                        // The highlighted row follows the fragment's currencyCode:
                                        // a value of "GOOD_TILL_CANCEL" marks the second row,
                                        // anything else, null included, marks the first.
                                        if (fragment.currencyCode == "GOOD_TILL_CANCEL") {
                                            ivTodayOptionMonthly?.showView()
                                            ivTodayOptionMonthlyOff?.hideView()
                                            // A null context returns from onClick here too, so the
                                            // sheet is not shown.
                                            clTillCancel?.background = ContextCompat.getDrawable(fragment.context ?: return, R.drawable.background_rect_primary_color_stroke_12_corner_solid_body)
                                        } else {
                                            ivTodayOption?.showView()
                                            ivTodayOptionOff?.hideView()
                                            clTillTomorrow?.background = ContextCompat.getDrawable(fragment.context ?: return, R.drawable.background_rect_primary_color_stroke_12_corner_solid_body)
                                        }
                                    }
                                }

                                // Learn more uses StockInputSheetClickListener code 4, unlike code
                                // 3 in the trading-hours sheet.
                                tvLearnMore?.setOnClickListener(
                                    StockInputSheetClickListener(
                                        this,
                                        fragment,
                                        4
                                    )
                                )

                                // The two icons are passed in opposite order for the two rows,
                                // each row getting its own icon first, together with index 0 or 1.
                                clTillTomorrow?.setOnClickListener(TimeInForceOptionClickListener(
                                    ivTodayOption,
                                    ivTodayOptionMonthly,
                                    fragment,
                                    this,
                                    0
                                ))

                                clTillCancel?.setOnClickListener(TimeInForceOptionClickListener(
                                    ivTodayOptionMonthly,
                                    ivTodayOption,
                                    fragment,
                                    this,
                                    1
                                ))
                                show()
                            }
                        }
                    }
                }
            }
            19 -> {
                if (fragment.isBuy()) {
                    // Codes 19 and 20 split on side: buying opens the instant conversion dialog,
                    // selling shows available shares from the order-types response.
                    fragment.showInstantConversionDialog()
                } else {
                    fragment.dialogHelper?.showAvailableSharesDialog(fragment.orderTypesResponse)
                }
            }
            20 -> {
                if (fragment.isBuy()) {
                    fragment.showInstantConversionDialog()
                } else {
                    fragment.dialogHelper?.showAvailableSharesDialog(fragment.orderTypesResponse)
                }

            }
            // Codes 21 and 22 step the quantity up and down respectively.
            21 -> { fragment.adjustQuantityByStep(true) }
            22 -> { fragment.adjustQuantityByStep(false) }
            23 -> {
                // Focus is cleared before the buying-power views are refreshed, so those views are
                // updated after the edit ends.
                fragment.clearAllFocus()
                fragment.updateBuyingPowerViews()
            }
            24 -> {
                fragment.clearAllFocus()
                fragment.updateBuyingPowerViews()
            }
            25 -> {
                // Code 25 flips the fill mode.
                fragment.toggleFillMode()
            }
            26 -> {
                // Code 26 hands off to the fragment's primary action.
                fragment.onPrimaryActionClick()
            }
            else -> {
                // Stop-loss is enabled and the bottom sheet dismissed unless leverage is exactly
                // 2.0 on the sell side; for example leverage 2.0 while selling does nothing, while
                // a null view model gives a non-2.0 value and proceeds.
                if (fragment.viewModel?.leverage != 2.0 || fragment.isBuy()) {
                    fragment.isStopLossEnabled = true
                    fragment.bottomSheetDialog?.dismiss()
                }
            }
        }
    }
}

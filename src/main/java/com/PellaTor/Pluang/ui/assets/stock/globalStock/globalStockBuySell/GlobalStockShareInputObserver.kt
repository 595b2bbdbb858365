/*
 * Observes one of four kinds of emission for a ShareInputFragment and turns each into screen
 * updates or buy-flow steps. The `type` given at construction picks the branch: socket quote
 * events, leverage onboarding load states, conversion-detail load states, or (for any other
 * number) text edits. The observer has no state of its own. It reads and writes the fragment's
 * fields (orderType, quote prices, binding, amend flags) and calls its methods, so the fragment
 * must be fully set up before the first emission. The value is cast without checks to the type its
 * branch expects, so each instance must observe only a source of that type.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.text.Editable
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.robinhood.ticker.TickerView
import app.dialogs.ShareInputProceedClickListener
import app.dialogs.DialogDismissClickListener
import app.crypto.buysell.BottomSheetDismissClickListener
import app.crypto.buysell.CheckBoxStateListener
import app.stock.buysell.ShareInputTwoButtonSheetClickListener
import app.stock.buysell.ShareInputSheetClickListener
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.ConversionDetailsResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import com.pellator.domain.model.socket.SocketDataResponse

/**
 * `type` 0 handles socket prices, 1 handles onboarding pages, 2 handles conversion details, and
 * every other value is treated as a text-change source. Because the observer is typed as Any?, the
 * compiler cannot stop a wrong pairing; a mismatch fails only at runtime inside onChanged.
 */
class GlobalStockShareInputObserver(val shareInputFragment: ShareInputFragment,val type: Int)  : Observer<Any?>{
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // This hard cast throws if the value is null or is not a SocketDataResponse, so
                // this branch fits only a socket stream. A response whose data is null is ignored.
                val response = value as SocketDataResponse
                response.data?.let { data ->
                    if (data is Exception) {
                        // A socket exception is only sent as a tracking event with its localized
                        // message. No price or view is touched, so the screen keeps showing the
                        // last price it got.
                        shareInputFragment.eventHelper.trackContentDescription(
                            "exception_socket_connection",
                            data.localizedMessage
                        )
                    } else {
                        val viewModel = shareInputFragment.viewModel
                        // Nothing happens until the fragment has a view model with a non-null
                        // stockId. Events that arrive before then are dropped, not buffered.
                        viewModel?.stockId?.let {
                            // Only events named exactly after this stock's quote key count. A null
                            // eventName compares as false, so quotes for other stocks on the same
                            // socket are skipped.
                            val isSameKey = response.eventName?.equals(viewModel?.getQuoteKey()) == true
                            if (isSameKey) {
                                val priceResponse = data as? GlobalStockCurrentPriceResponse
                                // Pending order types fix their own price, so live quotes must not
                                // overwrite it. The match ignores case ("limit" and "Stop_Limit"
                                // both stop here). return@let leaves only the stockId block;
                                // onChanged itself goes on to its end.
                                if (shareInputFragment.orderType.equals("LIMIT", true) ||
                                    shareInputFragment.orderType.equals("STOP", true) ||
                                    shareInputFragment.orderType.equals("STOP_LIMIT", true)) {
                                    return@let
                                }
                                if (priceResponse != null && priceResponse.success) {
                                    // The receiver is the view model itself. isRefreshDue gets the
                                    // quote timestamp and decides whether this quote is applied;
                                    // when it returns false the quote is thrown away and the shown
                                    // price stays as it was.
                                    viewModel?.let { killSwitch ->
                                        val shouldRefresh = killSwitch.isRefreshDue(priceResponse.timestamp)
                                        if (shouldRefresh) {
                                            // A buy is priced at the quote's sell price and a sell
                                            // at its buy-back price. Each is kept on the fragment
                                            // first, so later total calculations use the same
                                            // number the label shows.
                                            if (shareInputFragment.isBuy()) {
                                                shareInputFragment.quoteSellPrice = priceResponse.sellPrice
                                                // binding is dereferenced with `!!`, so this path
                                                // needs the fragment's view binding to still exist.
                                                // The price goes through formatAmountForLocale and
                                                // then into the USD balance string format.
                                                shareInputFragment.binding!!.tvCurrentPrice.text = shareInputFragment.getString(
                                                    R.string.usd_balance_format,
                                                    NumberFormatHelper.formatAmountForLocale(
                                                        shareInputFragment.quoteSellPrice.toString()
                                                    )
                                                )
                                                // While a market or limit order is being amended,
                                                // the price label still updates but the total is not
                                                // recomputed, so the total keeps its value from the
                                                // amend screen.
                                                if (!shareInputFragment.isAmendMarketOrder && !shareInputFragment.isAmendLimitOrder) shareInputFragment.updateBuyTotal()
                                            } else {
                                                shareInputFragment.quoteBuyBackPrice = priceResponse.buyBackPrice
                                                shareInputFragment.binding!!.tvCurrentPrice.text = shareInputFragment.getString(
                                                    R.string.usd_balance_format,
                                                    NumberFormatHelper.formatAmountForLocale(
                                                        shareInputFragment.quoteBuyBackPrice.toString()
                                                    )
                                                )
                                                // The sell side uses the same amend guard and also
                                                // calls updateBuyTotal, so both sides refresh their
                                                // totals through that one fragment method.
                                                if (!shareInputFragment.isAmendMarketOrder && !shareInputFragment.isAmendLimitOrder) shareInputFragment.updateBuyTotal()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                // State changes count only while the fragment's view lifecycle is RESUMED. An
                // emission in any other state is skipped and not replayed later, and reading
                // viewLifecycleOwner needs the fragment's view to exist.
                if (shareInputFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    when (value) {
                        is UIState.Loading<*> -> {
                            // Loading only calls resetActivityState; no spinner or dialog is built
                            // in this class.
                            shareInputFragment.resetActivityState()
                        }

                        is UIState.Success<*> -> {
                            shareInputFragment.dismissActivityDialog()
                            // A null-allowing cast: null data shows no pages, and any other
                            // non-matching type throws.
                            val stocksResponse = value.data as LeverageOnboardingPages?
                            val pagesHelper = shareInputFragment.onboardingPagesHelper.value
                            stocksResponse?.let {
                                val showLeverageOnboardingPagesCallback =
                                    ShareInputLeverageOnboardingCallback(shareInputFragment)

                                // If the onboarding helper has no value yet, the loaded pages are
                                // dropped without a message. The callback holds the fragment so
                                // the pages can report back to it, and TXN_FLOW marks the
                                // transaction flow as the source.
                                pagesHelper?.showLeverageOnboardingPages(
                                    it,
                                    showLeverageOnboardingPagesCallback,
                                    false,
                                    GlobalStockOnboardingPagesHelper.Companion.LeverageEducationSource.TXN_FLOW
                                )
                            }
                        }

                        is UIState.Error<*> -> {
                            // Errors only close the activity dialog; no error text is shown from
                            // here.
                            shareInputFragment.dismissActivityDialog()
                        }
                    }
                }
            }

            2 -> {
                // Same RESUMED gate as the onboarding branch, so a conversion result that arrives
                // while paused is lost and the buy does not go on.
                if (shareInputFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    when (value) {
                        is UIState.Loading<*> -> {
                            shareInputFragment.resetActivityState()
                        }

                        is UIState.Success<*> -> {
                            shareInputFragment.dismissActivityDialog()

                            // A null-allowing cast; a non-null payload of any other type throws
                            // here, before any popup check.
                            val conversionResponse = value.data as ConversionDetailsResponse?
                            val detailsResponse = value.data

                            // A response with no insufficient-balance popup goes straight on to
                            // handleBuyAction through the trailing else. Otherwise popupType picks
                            // the dialog, and an unknown type with a popup present also falls
                            // through to handleBuyAction.
                            if (detailsResponse?.insufficientBalancePopup != null) {
                                val insufficientBalancePopup =
                                    (value.data as ConversionDetailsResponse?)?.insufficientBalancePopup
                                when {
                                    (value.data as ConversionDetailsResponse?)?.popupType == "MARKET_ORDER_BUFFER_CONVERSION" ||
                                            (value.data as ConversionDetailsResponse?)?.popupType == "STOP_ORDER_BUFFER_CONVERSION" -> {
                                        val title = conversionResponse?.insufficientBalancePopup?.title
                                        val insufficientDesc =
                                            conversionResponse?.insufficientBalancePopup?.description

                                        // A dialog is built only while the fragment is attached
                                        // and its activity is not finishing. In any other case the
                                        // result is dropped without showing anything.
                                        if (shareInputFragment.isAdded) {
                                            if (shareInputFragment.activity != null && shareInputFragment.activity?.isFinishing == true) {
                                                return
                                            }
                                            val activity = shareInputFragment.activity ?: return
                                            // A bottom sheet from the IDR-to-USD conversion
                                            // layout. Every view below is looked up on the dialog,
                                            // and each one is used with ?. so a missing id skips
                                            // that single step.
                                            val dialog =
                                                BaseBottomSheetDialog(
                                                    activity,
                                                    R.layout.dialog_idr_to_usd_conversion,
                                                    true
                                                )
                                            val titleTextView =
                                                dialog.findViewById<AppCompatTextView>(R.id.tv_title)
                                            val descTextView =
                                                dialog.findViewById<AppCompatTextView>(R.id.tv_desc)
                                            val descTwoTextView =
                                                dialog.findViewById<AppCompatTextView>(R.id.tv_desc_two)
                                            val positiveButton =
                                                dialog.findViewById<AppCompatButton>(R.id.btn_edit)
                                            val nextButton =
                                                dialog.findViewById<AppCompatButton>(R.id.btn_proceed)
                                            val idrConvertedTextView =
                                                dialog.findViewById<AppCompatTextView>(R.id.tv_idr_converted)
                                            val idrConvertedValueTextView =
                                                dialog.findViewById<AppCompatTextView>(R.id.tv_conversion_rate_value)
                                            val idrConvertedValueTickerView =
                                                dialog.findViewById<TickerView>(R.id.tv_idr_converted_value)
                                            val marginTextView =
                                                dialog.findViewById<AppCompatTextView>(R.id.tv_margin_text)
                                            val marginValueTextView =
                                                dialog.findViewById<AppCompatTextView>(R.id.tv_margin_value)
                                            val conversionRateTextView =
                                                dialog.findViewById<AppCompatTextView>(R.id.tv_conversion_rate)

                                            // The buffer popup shows only the conversion-rate row,
                                            // relabelled as the USD/IDR buffer. The margin rows
                                            // and the converted-amount label and ticker are
                                            // hidden.
                                            conversionRateTextView?.text =
                                                shareInputFragment.getString(R.string.usd_idr_buffer)
                                            marginTextView?.hideView()
                                            marginValueTextView?.hideView()
                                            idrConvertedTextView?.hideView()
                                            idrConvertedValueTickerView?.hideView()
                                            // The description aligns to the start because it is
                                            // set from HTML text that may run over several lines.
                                            descTextView?.gravity = Gravity.START
                                            titleTextView?.text = title
                                            descTextView?.setHtmlText(insufficientDesc)
                                            // A market order is pointed to a limit order and
                                            // anything else (the STOP buffer case) to a stop-limit
                                            // order. The same check sets the hint text and the
                                            // positive button label, so the two always match.
                                            descTwoTextView?.text =
                                                if (shareInputFragment.isMarketOrder()) shareInputFragment.getString(
                                                    R.string.use_limit_order_for_guarantee
                                                ) else shareInputFragment.getString(R.string.use_stop_limit_order_for_guarantee)
                                            positiveButton?.text =
                                                shareInputFragment.getString(
                                                    if (shareInputFragment.isMarketOrder()) R.string.use_limit_order
                                                    else R.string.use_stop_limit_order
                                                )
                                            // The rate row shows the fragment's forexSellPrice,
                                            // grouped through formatGroupedText and placed in the
                                            // rupiah format with String.format. For example, a
                                            // price of 15500 is grouped and then inserted into
                                            // that format.
                                            idrConvertedValueTextView?.text =
                                                String.format(
                                                    shareInputFragment.getString(R.string.rupiah_balance_format),
                                                    NumberFormatHelper.formatGroupedText(shareInputFragment.forexSellPrice.toString())
                                                )
                                            // When a market order is being amended, the
                                            // switch-order suggestion and its button are hidden,
                                            // so the sheet offers only the proceed button.
                                            if (shareInputFragment.isAmendMarketOrder) {
                                                descTwoTextView?.hideView()
                                                positiveButton?.hideView()
                                            }
                                            // Both buttons share ShareInputSheetClickListener, and the
                                            // trailing integer is the only thing that tells them
                                            // apart.
                                            positiveButton?.setOnClickListener(
                                                ShareInputSheetClickListener(
                                                    dialog,
                                                    shareInputFragment,
                                                    1
                                                )
                                            )
                                            nextButton?.setOnClickListener(
                                                ShareInputSheetClickListener(
                                                    dialog,
                                                    shareInputFragment,
                                                    2
                                                )
                                            )
                                            // The dialog is shown only after all its text and
                                            // listeners are set, so no button can be pressed
                                            // without its handler.
                                            dialog.show()
                                        }
                                    }

                                    (value.data as ConversionDetailsResponse?)?.popupType == "INSTANT_CONVERSION" -> {
                                        val title = insufficientBalancePopup?.title
                                        val insufficientDesc = insufficientBalancePopup?.description
                                        // This saved flag controls the action-needed sheet. When
                                        // it is false the sheet is shown and onChanged returns.
                                        // When it is true the sheet is skipped and the buy is
                                        // routed straight by order type.
                                        val isShowActionNeededForBalance =
                                            shareInputFragment.sharedPreferenceHelper.samplePreference.getBooleanValue(
                                                "is_show_action_needed_for_balance_gss"
                                            )
                                        if (!isShowActionNeededForBalance) {
                                            // The same attached and not-finishing guards as the
                                            // buffer popup, written as early returns.
                                            if (!shareInputFragment.isAdded) return
                                            val activity = shareInputFragment.activity
                                            if (activity != null && activity.isFinishing) {
                                                return
                                            }
                                            val dialogActivity = shareInputFragment.activity ?: return
                                            // The action-needed layout has a close icon, an edit
                                            // button, a proceed button and a checkbox.
                                            val dialog =
                                                BaseBottomSheetDialog(
                                                    dialogActivity,
                                                    R.layout.dialog_action_needed_for_balance,
                                                    true
                                                )

                                            val titleTextView =
                                                dialog.findViewById<TextView?>(R.id.tv_title)
                                            val cancelIcon =
                                                dialog.findViewById<AppCompatImageView?>(R.id.iv_cancel)
                                            val descTextView =
                                                dialog.findViewById<AppCompatTextView?>(R.id.tv_desc)
                                            val editBalanceBtn =
                                                dialog.findViewById<AppCompatButton?>(R.id.btn_edit)
                                            val proceedBtn =
                                                dialog.findViewById<AppCompatButton?>(R.id.btn_proceed)
                                            val btnCheck =
                                                dialog.findViewById<CheckBox?>(R.id.cb_check)

                                            // A one-element array works as a shared, changeable
                                            // box. The checkbox listener and the proceed listener
                                            // get the same array instance, so a write by one is
                                            // visible to the other when a click happens.
                                            val isChecked = booleanArrayOf(false)

                                            titleTextView?.text = title

                                            descTextView?.setHtmlText(insufficientDesc)

                                            // The close icon and the edit-balance button both just
                                            // dismiss the sheet through the same listener class.
                                            // They differ only in the integer argument, so neither
                                            // one moves the buy forward.
                                            cancelIcon?.setOnClickListener(
                                                BottomSheetDismissClickListener(
                                                    dialog,
                                                    22
                                                )
                                            )

                                            editBalanceBtn?.setOnClickListener(
                                                BottomSheetDismissClickListener(
                                                    dialog,
                                                    23
                                                )
                                            )

                                            // The checkbox listener gets the shared array, so
                                            // toggling it changes the value the proceed listener
                                            // reads later.
                                            btnCheck?.setOnCheckedChangeListener(
                                                CheckBoxStateListener(
                                                    isChecked,
                                                    7
                                                )
                                            )

                                            // Proceed is the only control here given the fragment,
                                            // so it is the only path from this sheet that can go
                                            // on with the order.
                                            proceedBtn?.setOnClickListener(
                                                ShareInputProceedClickListener(
                                                    dialog,
                                                    shareInputFragment,
                                                    isChecked
                                                )
                                            )
                                            dialog.show()
                                            // Returning here ends onChanged, so the order-type
                                            // routing below does not also run while the sheet is
                                            // open.
                                            return
                                        } else {
                                            if (shareInputFragment.orderType == "MARKET") {
                                                shareInputFragment.navigateToBuyExitStrategy()
                                                return
                                            }

                                            if (shareInputFragment.orderType == "STOP") {
                                                shareInputFragment.handleBuyAction()
                                                return
                                            }

                                            if (shareInputFragment.orderType == "LIMIT" ||
                                                shareInputFragment.orderType == "STOP_LIMIT"
                                            ) {
                                                // For LIMIT or STOP_LIMIT, amending an existing
                                                // limit order goes to the exit-strategy screen. A
                                                // new order goes through handleBuyAction, the same
                                                // as STOP.
                                                if (shareInputFragment.isAmendLimitOrder) {
                                                    shareInputFragment.navigateToBuyExitStrategy()
                                                    return
                                                } else {
                                                    shareInputFragment.handleBuyAction()
                                                    return
                                                }
                                            }
                                        }
                                    }

                                    (value.data as ConversionDetailsResponse?)?.popupType == "INSUFFICIENT_BALANCE" -> {
                                        val title = insufficientBalancePopup?.title
                                        val insufficientDesc = insufficientBalancePopup?.description

                                        // Shown only when attached and the activity exists and is
                                        // not finishing. Otherwise the popup is dropped and the
                                        // buy does not go on.
                                        if (shareInputFragment.isAdded) {
                                            val activity = shareInputFragment.activity
                                            if (activity != null && !activity.isFinishing) {
                                                // A two-button sheet that takes the popup title and
                                                // description, with the cancel and top-up labels
                                                // passed in that order.
                                                val dialog =
                                                    BaseTwoButtonBottomSheetDialog(
                                                        activity,
                                                        title,
                                                        insufficientDesc,
                                                        this@GlobalStockShareInputObserver.shareInputFragment.getString(
                                                            R.string.cancel_label
                                                        ),
                                                        this@GlobalStockShareInputObserver.shareInputFragment.getString(
                                                            R.string.topup
                                                        )
                                                    )
                                                val descTextView =
                                                    dialog.findViewById<AppCompatTextView?>(R.id.tv_desc)
                                                // The description is set again on tv_desc as HTML,
                                                // so markup in the server text is rendered.
                                                descTextView?.setHtmlText(insufficientDesc)

                                                // Only the second button gets the fragment through
                                                // ShareInputTwoButtonSheetClickListener. The first
                                                // button's listener gets just the dialog and a
                                                // number, so it only closes the sheet.
                                                val secondBtn = dialog.findViewById<View>(R.id.second_btn)
                                                secondBtn?.let {
                                                    secondBtn.setOnClickListener(
                                                        ShareInputTwoButtonSheetClickListener(
                                                            dialog,
                                                            shareInputFragment,
                                                            2
                                                        )
                                                    )
                                                }

                                                val firstBtn = dialog.findViewById<AppCompatButton>(R.id.first_btn)
                                                firstBtn?.let {
                                                    firstBtn.setOnClickListener(
                                                        DialogDismissClickListener(
                                                            dialog,
                                                            27
                                                        )
                                                    )
                                                }

                                                dialog.show()
                                            }
                                        }
                                    }

                                    else -> {
                                        // A popup type not handled above carries on with the buy
                                        // instead of blocking it.
                                        shareInputFragment.handleBuyAction()
                                    }
                                }
                            } else shareInputFragment.handleBuyAction()
                        }

                        is UIState.Error<*> -> {
                            // A failed conversion lookup closes the activity dialog and stops; the
                            // buy does not go on.
                            shareInputFragment.dismissActivityDialog()
                        }
                    }
                }
            }
            else -> {
                // This cast only checks that the value is a nullable Editable and throws
                // otherwise. The text itself is not read; each edit just triggers a recalculation.
                value as Editable?
                if (shareInputFragment.orderType == "MARKET" || shareInputFragment.orderType == "STOP")
                    shareInputFragment.updateBuyTotal()
                else if (shareInputFragment.orderType == "LIMIT" || shareInputFragment.orderType == "STOP_LIMIT")
                    shareInputFragment.updateSellTotal()
            }
        }
    }
}

/*
 * Reacts to LiveData updates for a limit or stop-limit order screen and writes the results into
 * the fragment's fields and its view binding. One class serves three streams, and the
 * constructor's mode picks the stream: the amount field, the buy/sell data load, and live quote
 * pushes from a socket. The data load and the socket both write the fragment's limitPrice and
 * marketPrice, so the last update to arrive sets what tvLivePrice shows. Every branch reaches
 * views through fragment.binding!!, so an event that arrives after the binding is cleared throws.
 */
package app.stock.buysell

import android.view.View
import androidx.lifecycle.Observer
import app.crypto.overview.MultiActionClickListener
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockNewLimitOrderFragment
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.SpecificGlobalStockWrapper
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState
import com.pellator.domain.model.socket.SocketDataResponse
import kotlin.math.abs

// mode 0: amount input changes, mode 1: buy/sell data state, other: live price socket updates
class LimitOrderObserver : Observer<Any?> {

    /**
     * Fixed at construction and never changed, so each instance handles only one stream; 0 and 1
     * pick their branches and any other value falls through to the socket branch.
     */
    val mode: Int
    /**
     * Shared, mutable state: the branches read from and write to this fragment's fields, view
     * model and binding, not to fields of their own.
     */
    val fragment: GlobalStockNewLimitOrderFragment

    constructor(fragment: GlobalStockNewLimitOrderFragment, mode: Int) {
        this.fragment = fragment
        this.mode = mode
    }

    /**
     * Mode 0 ignores obj and reads fragment.getUsdValue() instead.
     */
    override fun onChanged(obj: Any?) {
        when (mode) {
            0 -> {
                // This is an exact comparison with 0.0, so a value of 0.0 disables Next while a
                // value such as 0.01 enables it; isEnabled and isActivated are always set
                // together.
                if (fragment.getUsdValue() == 0.0) {
                    fragment.updateTextColors(isSelected = false)
                    fragment.binding!!.nextButton.isEnabled = false
                    fragment.binding!!.nextButton.isActivated = false
                } else {
                    fragment.updateTextColors(isSelected = true)
                    fragment.binding!!.nextButton.isEnabled = true
                    fragment.binding!!.nextButton.isActivated = true
                }
            }
            1 -> {
                // This is an unchecked cast, so a value that is not a UIState throws here; Loading
                // and error states fall through and change nothing.
                val state = obj as UIState<*>
                if (state is UIState.Success) {
                    val specificGlobalStockWrapper = state.data as SpecificGlobalStockWrapper?
                    val buySellDataResponse = specificGlobalStockWrapper?.buySellDataResponse
                    // The extended-hours buy-back price wins whenever it is non-null, and the
                    // quote buy-back price is used only as the fallback; limitPrice is therefore
                    // the buy-back side, which the sell path later shows.
                    fragment.limitPrice = if (buySellDataResponse?.globalStockCurrentPrice?.extendedHoursBuyBackPrice != null) {
                        buySellDataResponse.globalStockCurrentPrice!!
                            .extendedHoursBuyBackPrice.toDoubleOrZero()
                    } else {
                        buySellDataResponse?.globalStockCurrentPrice?.quoteBuyBackPrice.toDoubleOrZero()
                    }
                    // The same rule applies to the sell side, which feeds marketPrice; the buy
                    // path later shows it as the live price.
                    fragment.marketPrice = if (buySellDataResponse?.globalStockCurrentPrice?.extendedHoursSellPrice != null) {
                        buySellDataResponse.globalStockCurrentPrice!!
                            .extendedHoursSellPrice.toDoubleOrZero()
                    } else {
                        buySellDataResponse?.globalStockCurrentPrice?.quoteSellPrice.toDoubleOrZero()
                    }
                    // The order types are stored before the isAdded check, so the suggestion chips
                    // below can read them; they stay stored even when the UI is not updated.
                    fragment.orderTypesResponse = buySellDataResponse?.orderTypesResponse
                    // The prices are kept even when the fragment is detached, but the UI work is
                    // skipped, because Fragment.getString needs an attached context.
                    if (fragment.isAdded) {
                        fragment.binding!!.run {
                            fragment.viewModel?.transactionHeaderState?.value = TransactionHeaderState.ONLY_DROPDOWN
                            var balanceText = fragment.getString(R.string.usd_balance_format)
                            balanceText = String.format(
                                balanceText,
                                NumberFormatHelper.formatAmountForLocale(
                                    NumberFormatHelper.formatWithPrecision(
                                        amount = fragment.stopPrice,
                                        precision = fragment.maxIntegerDigits
                                    )
                                )
                            )
                            // tickerOneText shows the one-unit label built from stockSymbol; for
                            // non-LIMIT orders, this text is replaced with the stop price label
                            // further down.
                            balanceText = fragment.getString(R.string.one_unit_format, fragment.stockSymbol)
                            tickerOneText.text = balanceText
                            // Focus goes to the price field before any prefill, so the cursor
                            // lands in the field the user edits.
                            etUsdValue.requestFocus()
                            // A signals limit price prefills the field; it uses maxIntegerDigits
                            // as its precision, not usdDecimals.
                            if (fragment.viewModel?.signalsData != null) {
                                etUsdValue.setText(
                                    NumberFormatHelper.formatAmountForLocale(
                                        NumberFormatHelper.formatWithPrecision(
                                            amount = fragment.viewModel?.signalsData?.limitPrice.toDoubleOrZero(),
                                            precision = fragment.maxIntegerDigits
                                        )
                                    )
                                )
                            }
                            // This runs after the signals prefill, so in the amend flow
                            // previousLimitPrice overwrites any signals value in etUsdValue.
                            if (fragment.limitAmendFlow) {
                                etUsdValue.setText(
                                    NumberFormatHelper.formatAmountForLocale(
                                        NumberFormatHelper.formatWithPrecision(
                                            amount = fragment.previousLimitPrice,
                                            precision = fragment.maxIntegerDigits
                                        )
                                    )
                                )
                                setLimitPriceText.text = fragment.getString(R.string.edit_limit_price)
                            } else {
                                setLimitPriceText.text = fragment.getString(R.string.set_limit_price_gss)
                            }
                            // Buy and sell differ only in the description text and in which stored
                            // price the live label shows.
                            if (fragment.isBuy()) {
                                stopPriceDescText.text = fragment.getString(R.string.limit_buy_desc_new,
                                    fragment.stockSymbol)
                                // Buy LIMIT orders show marketPrice (the sell-side quote) at
                                // usdDecimals precision; any other order type shows stopPrice
                                // through setBalanceText instead.
                                if (fragment.orderType.equals("LIMIT", ignoreCase = true)) {
                                    balanceText = fragment.getString(R.string.usd_balance_format)
                                    tvLivePrice.text = String.format(balanceText, NumberFormatHelper.formatAmountForLocale(
                                        NumberFormatHelper.formatWithPrecision(
                                            amount = fragment.marketPrice,
                                            precision = fragment.usdDecimals
                                        )
                                    ))
                                }
                                else {
                                    tickerOneText.text = fragment.getString(R.string.stop_price)
                                    fragment.setBalanceText(view = tvLivePrice,
                                        price = fragment.stopPrice)
                                }
                            }
                            else {
                                stopPriceDescText.text = fragment.getString(R.string.limit_sell_desc_new,
                                    fragment.stockSymbol)
                                // Sell LIMIT orders show limitPrice (the buy-back quote) in the
                                // same format.
                                if (fragment.orderType.equals("LIMIT", ignoreCase = true)) {
                                    balanceText = fragment.getString(R.string.usd_balance_format)
                                    tvLivePrice.text = String.format(balanceText, NumberFormatHelper.formatAmountForLocale(
                                        NumberFormatHelper.formatWithPrecision(
                                            fragment.limitPrice,
                                            fragment.usdDecimals
                                        )
                                    ))
                                }
                                else {
                                    tickerOneText.text = fragment.getString(R.string.stop_price)
                                    fragment.setBalanceText(view = tvLivePrice,
                                        price = fragment.stopPrice)
                                }
                            }
                            // This match is case-sensitive, unlike the ignoreCase checks above:
                            // only the exact string "STOP_LIMIT" hides all four suggestion chips.
                            when (fragment.orderType) {
                                "STOP_LIMIT" -> setVisibilityOnViews(
                                    View.GONE,
                                    suggestionOneText, suggestionTwoText, suggestionThreeText,
                                    suggestionFourText
                                )
                                else -> {
                                    // Chips are always taken from the "LIMIT" order type entry; an
                                    // absent response, entry or chip list gives an empty list.
                                    val suggestionUnitsArray = fragment.orderTypesResponse?.orderTypes
                                        ?.find { it.value == "LIMIT" }?.chips ?: emptyList()
                                    // The chips are labelled only when there are at least four
                                    // values; otherwise they keep whatever text and listeners they
                                    // had before.
                                    if (suggestionUnitsArray.size >= 4) {
                                        listOf(suggestionOneText, suggestionTwoText, suggestionThreeText,
                                            suggestionFourText)
                                            .forEachIndexed { index, item ->
                                                val suggestionUnits = suggestionUnitsArray.getOrNull(index)
                                                // The formatted units are truncated by toInt, and
                                                // the sign is rebuilt by hand: -3 becomes "-3", 5
                                                // becomes "+5", and 0 becomes "+0".
                                                val parsedSuggestionUnits = GlobalStockHelper.formatUnits(
                                                    units = suggestionUnits
                                                ).toInt()
                                                item.text = fragment.getString(
                                                    R.string.percentage_format,
                                                    if (parsedSuggestionUnits < 0) "-${abs(parsedSuggestionUnits)}" else "+${
                                                        abs(parsedSuggestionUnits)
                                                    }"
                                                )
                                                // Each chip's listener gets the whole chip list and
                                                // its own index, so a tap can look up its value.
                                                item.setOnClickListener(
                                                    MultiActionClickListener(fragment, suggestionUnitsArray,
                                                        index, 5)
                                                )
                                            }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Any object that is not a SocketDataResponse throws here.
                val webSocketData = obj as SocketDataResponse
                val gsTncData = webSocketData.data
                // Null payloads are dropped. An Exception payload is only sent to the event
                // tracker with its message, and the price is left as it was.
                if (gsTncData == null) return else if (gsTncData is Exception){
                    fragment.eventTracker.trackContentDescription(
                        "exception_socket_connection",
                        gsTncData.localizedMessage
                    )
                } else {
                    // Updates are ignored until the view model has a stockId, and they are ignored
                    // for any event whose name is not the current quote key, so pushes for other
                    // stocks are filtered out.
                    if (fragment.viewModel?.stockId == null || webSocketData.eventName == null ||
                        webSocketData.eventName != fragment.viewModel?.getQuoteKey()) return
                    // The safe cast turns a payload of another type into null, which then returns.
                    // Live prices apply only when orderType is exactly "LIMIT", so stop-limit
                    // screens keep showing the stop price.
                    val gsCurrentPriceObject = gsTncData as? GlobalStockCurrentPriceResponse
                    if (gsCurrentPriceObject == null || !gsCurrentPriceObject.success || fragment.orderType !=
                        "LIMIT") return
                    // The view model decides from the quote timestamp whether to refresh; a null
                    // or false result drops the update.
                    if (fragment.viewModel?.isRefreshDue(gsCurrentPriceObject.timestamp) != true) return
                    if (fragment.isBuy())
                    {
                        // Buy screens track the sell price, which matches the marketPrice source
                        // used in the data-load branch.
                        fragment.marketPrice = gsCurrentPriceObject.sellPrice
                        fragment.binding!!.tvLivePrice.text = String.format(
                            fragment.getString(R.string.usd_balance_format),
                            NumberFormatHelper.formatAmountForLocale(
                                NumberFormatHelper.formatWithPrecision(
                                    amount = fragment.marketPrice,
                                    precision = fragment.usdDecimals
                                )
                            ))
                    }
                    else
                    {
                        // Sell screens track the buy-back price, which matches the limitPrice
                        // source used in the data-load branch.
                        fragment.limitPrice = gsCurrentPriceObject.buyBackPrice
                        fragment.binding!!.tvLivePrice.text = String.format(
                            fragment.getString(R.string.usd_balance_format),
                            NumberFormatHelper.formatAmountForLocale(
                                NumberFormatHelper.formatWithPrecision(
                                    fragment.limitPrice,
                                    fragment.usdDecimals
                                )
                            ))
                    }
                }
            }
        }
    }

}

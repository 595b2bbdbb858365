/*
 * Routes LiveData emissions for the global stock buy/sell screen into the host activity. The
 * selector fixed at construction decides which stream an instance expects, and so how the untyped
 * value is cast and handled. Selectors 0 and 1 turn loading, success and error states of buy/sell
 * data fetches into loading indicators, toasts, or stored responses followed by updateUi. Selector
 * 2 starts socket data reception once connected, and 3 throttles live quotes into the header
 * subtitle. Any other value toggles header visibility from a TransactionHeaderState. Every branch
 * reads or writes the activity's fields, view model and binding directly.
 */
package app.stock.buysell

import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.SpecificGlobalStockWrapper
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse

/**
 * Observer shared by the global stock buy/sell screen; [selector] picks which stream is handled.
 */
class GlobalStockBuySellObserver(
    val activity: GlobalStockBuySellActivity,
    val selector: Int
) : Observer<Any?> {
    /**
     * Selectors 2 and 3 use non-null casts, so a null emission on those streams throws. An
     * instance attached to a stream of another type fails at its cast.
     */
    override fun onChanged(it: Any?) {
        when (selector) {
//            ====== SELECTOR OF GET BUY_SELL DATA ===========
            0 -> {
                // Unchecked generic cast: only UIState itself is checked here. The payload type is
                // trusted once data is read, and a null state falls through to else and does
                // nothing.
                val state = it as UIState<GlobalBuySellDataResponse>?
                when (state) {
                    is UIState.Success -> {
                        val response = state.data
                        // A success without data is ignored.
                        response?.let { response ->
                            activity.apply {
                                buySellResponse = response
                                response.leverageData?.let {
                                    val maxLeverage = it.balance
                                }
                                // Passes false, whereas selector 1 forwards the wrapper's
                                // fromSelector flag.
                                updateUi(false)
                            }
                        }
                    }

                    is UIState.Error -> {
                        // The loading indicator is hidden before the error is examined, so it also
                        // goes away when no toast follows.
                        activity.hideLoading()

                        val error = ErrorHelper.fromThrowable(state.error)
                        // A status code of zero produces no toast; the failure then only hides
                        // loading.
                        if (error.statusCode != 0) {
                            showCustomToast(100, activity, error.errorMessage)
                        }
                    }

                    is UIState.Loading -> {
                        activity.showLoading()
                    }

                    else -> {}
                }
            }

            //            ======= SELECTOR OF GET SPECIFIC BUY_SELL DATA ===========
            1 -> {
                val state = it as UIState<SpecificGlobalStockWrapper>?
                when (state) {
                    is UIState.Success -> {
                         // Success is acted on only when both the wrapper and its
                         // buySellDataResponse are present.
                         state.data?.buySellDataResponse?.let { response ->
                            activity.apply {
                                specificBuySellDataResponse = response

                                // Extended-hours prices take precedence, and the regular quote
                                // price is used only when they are null. The sell balance comes
                                // from the buyback price and the buy balance from the sell price.
                                sellBalance = response.globalStockCurrentPrice?.extendedHoursBuyBackPrice ?: toDoubleOrZero(response.globalStockCurrentPrice?.quoteBuyBackPrice)
                                buyBalance = response.globalStockCurrentPrice?.extendedHoursSellPrice ?: toDoubleOrZero(response.globalStockCurrentPrice?.quoteSellPrice)

                                cryptoOrderTypesResponse = response.orderTypesResponse

                                viewModel.intraDayInfo = response.orderTypesResponse?.intradayTimeInForceInfo
                                viewModel.pricePrecision = response.globalStockCurrentPrice?.inputPricePrecision
                                viewModel.currencyCode = response.globalStockCurrentPrice?.inputPriceToast
                                // Falls back to 2 digits when the quote gives no price precision.
                                viewModel.precisionDigits =
                                    response.globalStockCurrentPrice?.pricePrecision ?: 2
                                // All view-model fields above are assigned before updateUi, so the
                                // refresh sees the new response.
                                updateUi(state.data?.fromSelector ?: false)
                            }
                         }
                    }

                    is UIState.Error -> {
                        activity.hideLoading()

                        val error = ErrorHelper.fromThrowable(state.error)
                        if (error.statusCode != 0) {
                            showCustomToast(100, activity, error.errorMessage)
                        }
                    }

                    is UIState.Loading -> {
                        activity.showLoading()
                    }

                    else -> {}
                }
            }

//            ======= SELECTOR OF SOCKET CONNECTION STATE ===========
            2 -> {
                val socketResponse = it as SocketResponse
                if (socketResponse.isConnected) {
                    // Quote reception starts only when the socket reports connected. A
                    // disconnection without an error object is not tracked.
                    activity.viewModel.receiveSocketData()
                } else {
                    socketResponse.error?.let { error ->
                        activity.eventTracker.trackContentDescription(
                            "exception_socket_connection",
                            error.localizedMessage
                        )
                    }
                }
            }

//            ======= SELECTOR OF SOCKET DATA (LIVE QUOTES) ===========
            3 -> {
                val response = it as SocketDataResponse
                response.data?.let { data ->
                    if (data is Exception) {

                        activity.eventTracker.trackContentDescription(
                            "exception_socket_connection",
                            data.localizedMessage
                        )
                    } else {
                        // Quotes are dropped until the view model has a stock id.
                        activity.viewModel.stockId?.let { id ->
                            val isQuoteData =
                                response.eventName?.equals(activity.viewModel.getQuoteKey()) == true
                            if (isQuoteData) {
                                val quoteData = data as? GlobalStockCurrentPriceResponse
                                // For LIMIT, STOP and STOP_LIMIT orders the header price is left
                                // alone. This return exits onChanged entirely.
                                if (activity.viewModel.orderTypes?.equals("LIMIT") == true
                                    || activity.viewModel.orderTypes?.equals("STOP") == true
                                    || activity.viewModel.orderTypes?.equals("STOP_LIMIT") == true
                                ) return
                                quoteData?.let { data ->
                                    if (data.success == true) {
                                        // Only push a new price to the header once the throttle interval has passed
                                        val isEmitToView = activity.viewModel.run {
                                            // quoteRefreshInterval holds the timestamp of the last
                                            // quote shown, and a new quote is shown only if it is
                                            // more than socketThrottleInterval later. For example,
                                            // with last 10000 and throttle 1000, a quote at 10800
                                            // (difference 800) is skipped. One at 11200
                                            // (difference 1200) is shown and becomes the new
                                            // reference. A quote without a timestamp is never
                                            // shown.
                                            data.timestamp?.let { currentTimestamp ->
                                                val timeDifference =
                                                    currentTimestamp.time - this.quoteRefreshInterval.toLongOrZero()
                                                val isExceedingThrottle =
                                                    timeDifference > this.socketThrottleInterval.toLongOrZero()
                                                if (isExceedingThrottle) {
                                                    this.quoteRefreshInterval = currentTimestamp.time
                                                    true
                                                } else {
                                                    false
                                                }
                                            } ?: false
                                        }

                                        if (isEmitToView) {
                                            // Buy mode shows the quote's sell price and sell mode
                                            // its buyback price, matching the balance mapping in
                                            // selector 1.
                                            val rate = if (activity.isBuyMode()) {
                                                data.sellPrice
                                            } else {
                                                data.buyBackPrice
                                            }
                                            // The rate is locale-formatted and inserted into
                                            // usd_balance_format.
                                            activity.binding.headerLayout.tvSubtitle.text =
                                                activity.getString(
                                                    R.string.usd_balance_format,
                                                    NumberFormatHelper.formatAmountForLocale(
                                                        rate.toString()
                                                    ),
                                                )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

//            ======= SELECTOR OF UPDATE HEADER UI ===========
            else -> {
                // A null or unlisted state leaves every view unchanged.
                val state = it as TransactionHeaderState?
                activity.binding.apply {
                    when (state) {
                        TransactionHeaderState.ONLY_DROPDOWN -> {
                            headerLayout.root.showView()
                            llOrderType.showView()
                            headerLayout.tvHeader.hideView()
                            headerLayout.tvSubtitle.hideView()
                        }

                        // GONE hides only the outer header and the order-type row. The inner title
                        // and subtitle keep their visibility until ALL, NONE or ONLY_DROPDOWN sets
                        // them again.
                        TransactionHeaderState.GONE -> {
                            llOrderType.hideView()
                            headerLayout.root.hideView()
                        }

                        TransactionHeaderState.NONE -> {
                            headerLayout.root.showView()
                            llOrderType.hideView()
                            headerLayout.tvHeader.hideView()
                            headerLayout.tvSubtitle.hideView()
                        }

                        // ALL is the only state that shows the subtitle, where selector 3 writes
                        // live quotes.
                        TransactionHeaderState.ALL -> {
                            headerLayout.root.showView()
                            llOrderType.showView()
                            headerLayout.tvHeader.showView()
                            headerLayout.tvSubtitle.showView()
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}

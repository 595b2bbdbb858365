/*
 * Observes three kinds of data for the demo explore screen, with the constructor's mode telling
 * onChanged which payload type to cast to. Mode 0 receives the socket connection state and
 * subscribes the fragment's subscription ids once connected. Mode 1 receives an error and logs it.
 * Other modes receive socket price events, write the new US stock price and daily change into
 * every matching list item, and notify the adapter per changed position. Failures in each mode are
 * logged through the fragment's event tracker under the same key.
 */
package app.demo.trade

import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoExploreFragment
import com.pellator.Pluang.ui.synoRio.helpers.socketPricing.LivePricingHelper
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse

/**
 * Typing it as Observer<Any?> lets one class serve all modes, but a value of the wrong type for
 * the mode throws at the cast.
 */
class DemoExploreObserver(private val fragment: DemoExploreFragment, private val mode: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                // A null value also throws here, since the cast target is non-null.
                val uiState = t as UIState<*>
                when (uiState) {
                    is UIState.Success -> {
                        // A null response counts as disconnected and is logged like a failed
                        // connection.
                        val socketResponse = uiState.value as SocketResponse?
                        if (socketResponse?.isConnected == true) {
                            // With no subscription ids, a successful connection subscribes to
                            // nothing.
                            if (!fragment.subscriptionIds.isNullOrEmpty()) {
                                fragment.exploreViewModel.subscribeSocketData(fragment.subscriptionIds!!)
                            }
                        } else {
                            fragment.eventTracker.trackContentDescription("exception_socket_connection_explore", "onError")
                        }
                    }

                    is UIState.Error -> {
                        fragment.eventTracker.trackContentDescription("exception_socket_connection_explore", "onError")
                    }

                    is UIState.Loading -> {
                    }
                }
            }
            1 -> {
                // The nullable cast lets a null error pass, and the let then skips logging.
                val error = t as Throwable?
                error?.let {
                    fragment.eventTracker.trackContentDescription(
                        "exception_socket_connection_explore",
                        it.localizedMessage
                    )
                }
            }
            else -> {
                val data = t as SocketDataResponse
                when {
                    // Exception payloads are logged through ErrorHelper and never treated as
                    // prices.
                    data.data is Exception -> {
                        fragment.eventTracker.trackContentDescription(
                            "exception_socket_connection_explore",
                            ErrorHelper.fromThrowable(data.data as Throwable).toString()
                        )
                    }

                    else -> {
                        val eventName = data.eventName
                        // Events with a null name or any other prefix are dropped without logging.
                        if (eventName != null && eventName.startsWith("asset_price:us_stock:")) {
                            val gssCurrentPriceResponse =
                                data.data as GlobalStockCurrentPriceResponse
                            // An unsuccessful price response leaves every item unchanged.
                            if (gssCurrentPriceResponse.success) {
                                // The event name must equal an item's subscription id exactly, and
                                // all items sharing that id are updated.
                                fragment.positionedItems.forEach { item ->
                                    val match =
                                        (eventName.isNotEmpty() && !item.info?.subscriptionId.isNullOrEmpty()
                                                &&
                                                eventName == item.info?.subscriptionId)
                                    if (match) {
                                        item.display?.lastPriceAndPercentageChange?.let {
                                            it.value =
                                                fragment.getString(R.string.dollar_sign) +
                                                NumberFormatHelper.formatGroupedText(
                                                    gssCurrentPriceResponse.sellPrice.toString()
                                                )
                                        }
                                        val livePrice = gssCurrentPriceResponse.sellPrice
                                        // makes sure the lazy pricing helper is initialized
                                        fragment.exploreSocketPricingHelper
                                        // calculateDifference yields the change value paired with
                                        // an arrow and color pair; if the previous close is
                                        // missing, diff is null, so the percentage keeps its old
                                        // text while arrow and color become null.
                                        val diff = item.display?.lastPriceAndPercentageChange?.lastDayClosingPrice?.let {
                                            LivePricingHelper.calculateDifference(
                                                livePrice, it.toDouble(), toDoubleOrZero(item.display?.dividendAmount), "GSS"
                                            )
                                        }
                                        val value = diff?.first
                                        val arrow = diff?.second?.first
                                        val color = diff?.second?.second

                                        value?.let { item.display?.lastPriceAndPercentageChange?.percentage = it }
                                        item.display?.lastPriceAndPercentageChange?.arrowIcon = arrow
                                        item.display?.lastPriceAndPercentageChange?.percentageColor = color

                                        // An item with no position gets new data but is not
                                        // redrawn.
                                        item.position?.let { fragment.exploreAssetAdapter.notifyItemChanged(it) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

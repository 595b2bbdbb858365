/*
 * Feeds live prices into the demo buy/sell screen as a LiveData observer whose behaviour is set by
 * type: 0 reacts to socket connection state, 1 to incoming socket data, and any other value to
 * Editable changes. On connect, the type 0 path registers the quote-price event name for the
 * fragment's stockId and asks the view model to start receiving data. The type 1 path then matches
 * incoming events against that same name, stores the new price on the fragment, writes it to
 * priceText and refreshes the order summary.
 */
package app.demo.trade

import android.text.Editable
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockBuySellFragment
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse

/**
 * Each branch casts t to the type it expects, so an instance must observe only data of the
 * matching kind or the cast throws.
 */
class DemoBuySellObserver(
    private val fragment: DemoGlobalStockBuySellFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val res = t as SocketResponse
                if (res.isConnected) {
                    // Start a fresh subscription list for the current stock's live price
                    fragment.listOfEvents = ArrayList()
                    // This name must equal the one compared in the data branch. For example,
                    // stockId 42 gives asset_quote_price:us_stock:42.
                    fragment.listOfEvents?.add("asset_quote_price:us_stock:${fragment.stockId}")
                    fragment.viewModel?.receiveSocketData()
                } else {
                    res.error?.let { fragment.eventTracker.trackContentDescription("exception_socket_connection", it.localizedMessage) }
                }
            }

            1 -> {
                val socketDataResponse = t as SocketDataResponse
                socketDataResponse.data?.let {
                    if (it is Exception) {
                        fragment.eventTracker.trackContentDescription("exception_socket_connection", it.localizedMessage)
                        return
                    }
                    // A stockId of 0 ends handling before any event matching.
                    if (fragment.stockId == 0L) return

                    if (socketDataResponse.eventName == "asset_quote_price:us_stock:${fragment.stockId}") {
                        val data = it as? GlobalStockCurrentPriceResponse ?: return
                        // Only successful responses are applied. A null view model, or a refresh
                        // that is not due for this timestamp, skips the update.
                        if (data.success && fragment.viewModel?.isRefreshDue(data.timestamp) == true) {
                            if (fragment.isBuyMode()) {
                                // Buy mode shows sellPrice as a plain amount, while sell mode
                                // wraps buyBackPrice in usd_balance_format. Both refresh the
                                // summary after storing the price.
                                fragment.sellPrice = data.sellPrice
                                fragment.binding.priceText.text = NumberFormatHelper.formatAmountForLocale(
                                    NumberFormatHelper.formatWithPrecision(fragment.sellPrice, fragment.decimalDigits)
                                )
                                fragment.updateOrderSummary()
                            } else {
                                fragment.buybackPrice = data.buyBackPrice
                                fragment.binding.priceText.text = String.format(
                                    fragment.getString(R.string.usd_balance_format),
                                    NumberFormatHelper.formatAmountForLocale(
                                        NumberFormatHelper.formatWithPrecision(fragment.buybackPrice, fragment.decimalDigits)
                                    )
                                )
                                fragment.updateOrderSummary()
                            }
                        }
                    }
                }
            }

            else -> {
                t as Editable
                // Only MARKET orders refresh the summary on edit, and the Editable itself is never
                // read.
                if (fragment.orderType == "MARKET") {
                    fragment.updateOrderSummary()
                }
            }
        }
    }
}

/*
 * Routes values from several LiveData streams into CryptoBuySellNewActivity: one observer instance
 * is built per stream, and its fixed integer event type picks the branch that interprets the
 * untyped value. Socket results rebuild the activity's symbol lists and subscribe them through
 * cryptoViewModel. Buy/sell data results toggle the shimmer placeholder against the content frame,
 * store the response on the activity, and build a pro or standard trade fragment from many
 * activity fields. The fragment is created once, cached on the activity, and then placed in
 * fragment_container. Other branches set header visibility, log errors to eventTracker or write
 * the sub-header text.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.domain.base.SocketConnection
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState
import com.pellator.domain.model.socket.SocketResponse

/**
 * Holds no state of its own; it reads and writes fields on the activity it is given. Each branch
 * casts t to the type its event type expects, so a value of another type fails the cast.
 */
class CryptoBuySellNewActivityObserver(
    private val activity: CryptoBuySellNewActivity,
    private val eventType: Int
) : Observer<Any?> {

    /**
     * eventType is fixed at construction, so a given instance always takes the same branch on
     * every change.
     */
    override fun onChanged(t: Any?) {
        when (eventType) {
            HEADER_INSTANCE -> {
                // A null header, or a state other than ONLY_HEADER or SWITCH_AND_HEADER, leaves the header views as
                // they are.
                val header = t as TransactionHeaderState?
                activity.binding.let { activityBinding ->
                    val headerViewBinding = activityBinding.headerLayout
                    // The sub-header title lives in the activity binding, not in headerLayout, yet
                    // both header states below set its visibility.
                    val headerTitle = activityBinding.tvSubHeader
                    when (header) {
                        // ONLY_HEADER shows the sub-header title but keeps the subtitle's space as
                        // INVISIBLE, so the layout does not shift.
                        TransactionHeaderState.ONLY_HEADER -> {
                            setVisibilityOnViews(
                                View.VISIBLE, headerViewBinding.root, headerViewBinding.tvHeader,
                                headerTitle
                            )
                            hideView(headerViewBinding.ivInfo)
                            setInvisible(headerViewBinding.tvSubtitle)
                        }

                        // SWITCH_AND_HEADER (pro mode) removes the subtitle, the info icon and the sub-header title with
                        // GONE, so they take no space.
                        TransactionHeaderState.SWITCH_AND_HEADER -> {
                            setVisibilityOnViews(
                                View.VISIBLE, headerViewBinding.root,
                                headerViewBinding.tvHeader
                            )
                            setVisibilityOnViews(
                                View.GONE, headerViewBinding.tvSubtitle,
                                headerViewBinding.ivInfo, headerTitle
                            )
                        }

                        else -> {}
                    }
                }
            }

            // Expects a non-null SocketResponse; the non-null cast fails otherwise.
            ORDER_BOOK_PRICING -> {
                val txnResp = t as SocketResponse
                if (txnResp.isConnected) {
                    // A fresh list replaces the old one on each connect, so repeated reconnects
                    // never pile up duplicate symbols. With orderbookEvent set, the list holds
                    // exactly one entry; with it null, an empty list is still passed to
                    // connectToSocket.
                    activity.orderBookSymbols = arrayListOf()
                    activity.orderbookEvent?.let { activity.orderBookSymbols?.add(it) }

                    // The list was assigned just above, so the non-null assertion holds here.
                    activity.cryptoViewModel.connectToSocket(
                        activity.orderBookSymbols!!, SocketConnection.ORDER_BOOK_PRICING
                    )
                } else {
                    // A disconnect is only logged, and only when it carries an error; this branch
                    // does not reconnect.
                    txnResp.error?.let { error ->
                        activity.eventTracker.trackContentDescription(
                            "exception_socket_connection",
                            error.localizedMessage
                        )
                    }
                }
            }

            CURRENT_PRICING -> {
                val txnResp = t as SocketResponse
                if (txnResp.isConnected) {
                    // Rebuilt on every connect, like the order book list. It holds up to two
                    // symbols in a fixed order: transactionSocketEvent first, then
                    // transactionBidAskEvent. For example, if only the bid/ask event is set, the
                    // list is just that one entry.
                    activity.currentPricingSymbols = arrayListOf()
                    activity.transactionSocketEvent?.let {
                        activity.currentPricingSymbols?.add(it)
                    }

                    activity.transactionBidAskEvent?.let {
                        activity.currentPricingSymbols?.add(it)
                    }

                    // Subscribes to CURRENT_PRICING rather than ORDER_BOOK_PRICING, so the two
                    // socket branches do not share subscriptions.
                    activity.cryptoViewModel.connectToSocket(
                        activity.currentPricingSymbols!!, SocketConnection.CURRENT_PRICING
                    )
                } else {
                    // The same event name is used as in the order book branch, so the two failures
                    // cannot be told apart in tracking.
                    txnResp.error?.let { error ->
                        activity.eventTracker.trackContentDescription(
                            "exception_socket_connection",
                            error.localizedMessage
                        )
                    }
                }
            }

            CRYPTO_BUY_SELL_DATA -> {
                // A null value or an unknown UIState subtype falls to the empty else and changes
                // nothing.
                val dataResp = t as UIState<*>?
                when (dataResp) {
                    is UIState.Success<*> -> {
                        // A Success with null data does nothing, so a running shimmer keeps
                        // running.
                        val response = dataResp.data as CryptoBuySellDataResponse?

                        response?.let {
                            activity.binding.shimmerLayout.apply {
                                stopShimmer()
                                this.visibility = View.GONE
                            }
                            activity.binding.contentFrame.visibility = View.VISIBLE
                            // Stored before any fragment is built, because each fragment below
                            // receives this object serialized to JSON.
                            activity.buySellData = it
                            if (activity.isAmend) {
                                // When amending, the order type comes from the launching intent
                                // and overwrites any earlier value. A missing extra yields null.
                                activity.orderType = activity.intent.getStringExtra(
                                    "cryptoOrderType"
                                )

                                if (
                                    activity.buySellData?.cryptoOrderTypesResponse?.orderTypes.isNullOrEmpty().not()
                                ) {
                                    activity.buySellData?.cryptoOrderTypesResponse?.orderTypes?.let { orderTypes ->
                                        // Take the precision of the first matching order type that has one
                                        for (order in orderTypes) {
                                            // The match is case-sensitive, since ignoreCase is
                                            // false. If no order type matches or has a precision,
                                            // activity.precision keeps its previous value.
                                            if (order.value.equals(activity.orderType, false)) {
                                                val price = order.precision
                                                if (price != null) {
                                                    activity.precision = price.toInt()
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (activity.isProModeSelected) {
                                val isBuyMode = activity.isBuyMode

                                // Built only on the first Success. A later Success reattaches the
                                // cached instance, so the JSON and amounts it carries stay those
                                // of the first response.
                                if (activity.proFragment == null) {
                                    // The buy and sell calls differ only in the mode string, the
                                    // min/max amount fields (minBuyAmount/maxBuyAmount versus the
                                    // Idr sell bounds) and the previous quantity
                                    // (previousQuantityInBuy versus previousQuantity).
                                    activity.proFragment = if (isBuyMode) {
                                        CryptoBuySellProFragment.newInstance(
                                            activity.orderType,
                                            CryptoBuySellProFragment.gson.toJson(
                                                activity.buySellData,
                                                CryptoBuySellDataResponse::class.java
                                            ), "buy",
                                            activity.cryptoCurrency,
                                            activity.cryptoCurrencyName,
                                            activity.icon,
                                            activity.minBuyAmount, activity.maxBuyAmount,
                                            activity.precision, activity.pricePrecision,
                                            activity.assetId,
                                            activity.transactionSocketEvent,
                                            activity.transactionBidAskEvent,
                                            activity.orderbookEvent,
                                            activity.orderbookGranularity,
                                            activity.isAmend,
                                            activity.previousQuantityInBuy,
                                            activity.previousLimitPrice,
                                            activity.previousStopPrice,
                                            activity.previousTakeProfit,
                                            activity.previousStopLoss,
                                            activity.lockedAmount, activity.orderId,
                                            activity.redirectScreenName,
                                            activity.influencerCode
                                        )
                                    } else {
                                        CryptoBuySellProFragment.newInstance(
                                            activity.orderType,
                                            CryptoBuySellProFragment.gson.toJson(
                                                activity.buySellData,
                                                CryptoBuySellDataResponse::class.java
                                            ), "sell",
                                            activity.cryptoCurrency,
                                            activity.cryptoCurrencyName,
                                            activity.icon, activity.minimumSellAmountIdr,
                                            activity.maximumSellAmountIdr,
                                            activity.precision, activity.pricePrecision,
                                            activity.assetId,
                                            activity.transactionSocketEvent,
                                            activity.transactionBidAskEvent,
                                            activity.orderbookEvent,
                                            activity.orderbookGranularity,
                                            activity.isAmend,
                                            activity.previousQuantity,
                                            activity.previousLimitPrice,
                                            activity.previousStopPrice,
                                            activity.previousTakeProfit,
                                            activity.previousStopLoss,
                                            activity.lockedAmount, activity.orderId,
                                            activity.redirectScreenName,
                                            activity.influencerCode
                                        )
                                    }
                                }

                                // Runs on every Success, even when the fragment was cached, so the
                                // container is replaced each time under the pro tag.
                                activity.proFragment?.let { proFragment ->
                                    activity.replaceFragment(
                                        R.id.fragment_container,
                                        proFragment,
                                        "cryptoBuySellProFragment",
                                        false
                                    )
                                }
                            } else {
                                // Standard mode caches its fragment separately in newFragment, so
                                // switching modes does not discard the other cached instance.
                                if (activity.newFragment == null) {
                                    // inputModeAmount is passed as the fragment's sub-order type.
                                    val subOrderType: String? =
                                        activity.inputModeAmount

                                    // Only the buy call passes signalId. The sell call leaves it
                                    // out and must name influencerCode, because that argument
                                    // follows the skipped parameter.
                                    activity.newFragment = if (activity.isBuyMode) {
                                        CryptoBuySellNewFragment.newInstance(
                                            activity.orderType,
                                            CryptoBuySellNewFragment.gson.toJson(
                                                activity.buySellData,
                                                CryptoBuySellDataResponse::class.java
                                            ),
                                            subOrderType,
                                            "buy",
                                            activity.cryptoCurrency,
                                            activity.cryptoCurrencyName,
                                            activity.icon,
                                            activity.minBuyAmount,
                                            activity.maxBuyAmount,
                                            activity.precision,
                                            activity.pricePrecision,
                                            activity.assetId,
                                            activity.transactionSocketEvent,
                                            activity.orderId,
                                            activity.redirectScreenName,
                                            activity.signalId,
                                            activity.influencerCode
                                        )
                                    } else {
                                        CryptoBuySellNewFragment.newInstance(
                                            activity.orderType,
                                            CryptoBuySellNewFragment.gson.toJson(
                                                activity.buySellData,
                                                CryptoBuySellDataResponse::class.java
                                            ),
                                            subOrderType,
                                            "sell",
                                            activity.cryptoCurrency,
                                            activity.cryptoCurrencyName,
                                            activity.icon,
                                            activity.minimumSellAmountIdr,
                                            activity.maximumSellAmountIdr,
                                            activity.precision,
                                            activity.pricePrecision,
                                            activity.assetId,
                                            activity.transactionSocketEvent,
                                            activity.orderId,
                                            activity.redirectScreenName,
                                            influencerCode = activity.influencerCode
                                        )
                                    }
                                }

                                // Uses a different tag from the pro fragment,
                                // cryptoBuySellFragment, in the same container.
                                activity.newFragment?.let { newFragment ->
                                    activity.replaceFragment(
                                        R.id.fragment_container,
                                        newFragment,
                                        "cryptoBuySellFragment",
                                        false
                                    )
                                }
                            }
                        }
                    }

                    is UIState.Error -> {
                        // On error the shimmer stops but stays visible and the content stays
                        // hidden, so the screen rests on the static placeholder.
                        activity.binding.shimmerLayout.apply {
                            stopShimmer()
                            visibility = View.VISIBLE
                        }
                        activity.binding.contentFrame.visibility = View.GONE
                        // A Toast appears only when the parsed status code is non-zero; a zero
                        // status code shows nothing.
                        val errorModel = ErrorHelper.fromThrowable(dataResp.error)
                        if (errorModel.statusCode != 0) {
                            Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                    is UIState.Loading -> {
                        // Loading restarts the shimmer and hides the content, reversing what
                        // Success did.
                        activity.binding.shimmerLayout.apply {
                            startShimmer()
                            visibility = View.VISIBLE
                        }
                        activity.binding.contentFrame.visibility = View.GONE
                    }

                    else -> {}
                }
            }

            ORDER_ERROR -> {
                // A null throwable is ignored. A non-null one is logged under the same event name
                // as the socket failures.
                val throwable = t as Throwable?
                throwable?.let { err ->
                    activity.eventTracker.trackContentDescription(
                        "exception_socket_connection",
                        err.localizedMessage
                    )
                }
            }

            // Any other event type updates the sub-header text
            else -> {
                // The branch is reached for any eventType other than 0 to 4.
                val title = t as String?
                val titleTextValue = if (activity.isBuyMode) {
                    // Buy mode shows the buying power label, a colon and the title, e.g. title
                    // "1000" gives "<buying_power>: 1000".
                    String.format(
                        "%s%s %s",
                        activity.getString(R.string.buying_power), ":", title
                    )
                } else String.format(
                    "%s%s %s",
                    activity.getString(R.string.available), ":", title + activity.cryptoCurrency
                )

                // The text is set whatever the header state, even while the header branch has
                // hidden this view.
                activity.binding.tvSubHeader.text = titleTextValue
            }
        }
    }

    /**
     * The values are private to this class and run from 0 to 4. onChanged compares eventType
     * against them, and any other integer selects the sub-header title branch.
     */
    private companion object {
        const val CURRENT_PRICING = 0
        const val ORDER_BOOK_PRICING = 1
        const val CRYPTO_BUY_SELL_DATA = 2
        const val ORDER_ERROR = 3
        const val HEADER_INSTANCE = 4
    }
}

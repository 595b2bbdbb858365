/*
 * Routes several streams of updates for the demo US stock screen into the fragment's views and
 * helpers, and each instance handles a single stream chosen by kind. Kind 0 handles socket
 * connection status, kind 1 live price ticks, kind 2 the stock description, kind 3 the current
 * price and any other value the price history. The branches share state kept on the fragment:
 * globalStockDescription, timestamp, currentPrice, stockGraphHelper and the one-day history list.
 * Live ticks are dropped until a kind 2 success has stored globalStockDescription, because the
 * tick throttle reads its usStockPriceUpdateFrequency.
 */
package app.demo.trade

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockHomeFragment
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideView
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.DemoGlobalStockPriceHistoryResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceHistory
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse

/**
 * Holds only the target fragment and the kind code that picks a branch in onChanged; all screen
 * state lives on the fragment.
 */
class DemoGlobalStockObserver (private val fragment: DemoGlobalStockHomeFragment,
                               private val kind: Int) : Observer<Any> {

    /**
     * Each kind expects one payload type (SocketResponse, SocketDataResponse or a UIState), so a
     * value of any other type makes the cast in its branch throw.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val socketResponse = value as SocketResponse
                if (socketResponse.isConnected) {
                    // Replaces the event list with a single price topic for this stock, so a
                    // stockId of 42 yields "asset_price:us_stock:42"; kind 1 compares incoming
                    // event names against the same string.
                    fragment.listOfEvents = arrayListOf("asset_price:us_stock:" + fragment.stockId)

                    val viewModel = fragment.globalStockHomeViewModel
                    val events = fragment.listOfEvents

                    // The cast holds because listOfEvents was just assigned an ArrayList from
                    // arrayListOf.
                    viewModel.receiveSocketData(events as ArrayList<String>)
                } else {
                    // A disconnect without an error is ignored; only a reported error is sent to
                    // the event tracker.
                    socketResponse.error?.let { error ->
                        fragment.eventTracker.trackContentDescription(
                            "exception_socket_connection",
                            error.localizedMessage
                        )
                    }
                }
            }

            1 -> {
                val responseSocketData = value as SocketDataResponse
                // Socket messages with null data are ignored; an Exception payload is tracked, and
                // any other payload is treated as a price tick.
                responseSocketData.data?.let {
                    when (it) {
                        is Exception -> {
                            fragment.eventTracker.trackContentDescription(
                                "exception_socket_connection",
                                it.localizedMessage
                            )
                        }

                        else -> {
                            // Ticks for any other event name are skipped, and a matching event is
                            // assumed to carry a GlobalStockCurrentPriceResponse, so another
                            // payload type would make the cast throw.
                            responseSocketData.eventName?.let { eventName ->
                                if (eventName == "asset_price:us_stock:" + fragment.stockId) {
                                    val globalStockCurrentPriceResponse =
                                        it as GlobalStockCurrentPriceResponse
                                    // Unsuccessful ticks change nothing, neither the throttle
                                    // timestamp nor the views.
                                    if (globalStockCurrentPriceResponse.success) {
                                        // Update the price at most once per usStockPriceUpdateFrequency
                                        val globalStockDescription =
                                            fragment.globalStockDescription
                                        // Ticks are dropped while the description is not yet
                                        // loaded or the tick has no timestamp.
                                        if (globalStockDescription != null && globalStockCurrentPriceResponse.timestamp != null) {
                                            // The gap must be strictly greater than the frequency:
                                            // with a frequency of 1000 and fragment.timestamp at
                                            // 5000, a tick at 5800 is dropped and a tick at 6200
                                            // passes and becomes the new fragment.timestamp.
                                            // Dropped ticks leave fragment.timestamp as it was.
                                            if (globalStockCurrentPriceResponse.timestamp!!.time - fragment.timestamp
                                                > globalStockDescription.usStockPriceUpdateFrequency
                                            ) {
                                                fragment.timestamp =
                                                    globalStockCurrentPriceResponse.timestamp!!.time

                                                // buyPrice is set before refresh is called, so the
                                                // refresh works with this tick's mid price.
                                                fragment.stockGraphHelper.apply {
                                                    buyPrice =
                                                        globalStockCurrentPriceResponse.midPrice
                                                    refresh()

                                                    // The chart list is edited only while the one-day
                                                    // period is selected and its history already holds
                                                    // at least one point; other periods get only the
                                                    // price and button updates.
                                                    if (fragment.oneDayPriceHistory?.priceHistory?.isNotEmpty() == true &&
                                                        fragment.selectedPeriod == "ONE_DAY"
                                                    ) {
                                                        // The history list is changed in place and then
                                                        // passed back to loadHistory, and the code treats
                                                        // index 0 as the newest point.
                                                        val items =
                                                            fragment.oneDayPriceHistory?.priceHistory as MutableList<GlobalStockPriceHistory>?

                                                        val last = lastUpdated
                                                        // oneDayCount caps the one-day list, and a new point
                                                        // is prepended only while the list is below this
                                                        // size.
                                                        val maxLimit = oneDayCount

                                                        // When lastUpdated is null the gap check is skipped
                                                        // and the else branch runs.
                                                        if (last != null &&
                                                            Helper.isGapOverFiveMinutes(
                                                                last,
                                                                globalStockCurrentPriceResponse.timestamp
                                                            )
                                                        ) {
                                                            // Gap since the last update: prepend and move lastUpdated
                                                            if (items!!.size < maxLimit) {
                                                                // When the list is already full the tick is not
                                                                // added and lastUpdated stays put, so the next tick
                                                                // runs the same gap check against the old time.
                                                                items.add(
                                                                    0, GlobalStockPriceHistory(
                                                                        globalStockCurrentPriceResponse.midPrice,
                                                                        globalStockCurrentPriceResponse.timestamp
                                                                    )
                                                                )
                                                                // Moving lastUpdated to this tick means later ticks
                                                                // within the gap window go to the else branch and
                                                                // overwrite this new first point.
                                                                lastUpdated =
                                                                    globalStockCurrentPriceResponse.timestamp
                                                            }
                                                        } else {
                                                            // Prepend if data is pending, otherwise replace the first entry
                                                            val newTrade = GlobalStockPriceHistory(
                                                                globalStockCurrentPriceResponse.midPrice,
                                                                globalStockCurrentPriceResponse.timestamp
                                                            )
                                                            // If the list is full while data is pending, nothing
                                                            // changes and hasPendingData stays true, so a later
                                                            // tick can still prepend once there is room.
                                                            if (hasPendingData) {
                                                                if (items!!.size < maxLimit) {
                                                                    items.add(0, newTrade)
                                                                    hasPendingData = false
                                                                }
                                                            } else {
                                                                if (items != null) {
                                                                    // set(0) cannot fail on an empty list here, because
                                                                    // the branch is entered only when priceHistory is
                                                                    // non-empty.
                                                                    items.set(0, newTrade)
                                                                }
                                                            }
                                                        }
                                                        // loadHistory receives the list on every tick that
                                                        // passes the throttle in the one-day period, even
                                                        // when the list was left unchanged.
                                                        loadHistory(
                                                            "ONE_DAY",
                                                            items
                                                        )
                                                    }
                                                }
                                                // Needs the fragment's binding to be set, because
                                                // the non-null assertion throws otherwise.
                                                fragment.binding!!.buySellButtonLayout.let { buySellButtonBinding ->
                                                    buySellButtonBinding.tvSellPrice.text =
                                                        String.format(
                                                            fragment.getString(R.string.usd_balance_format),
                                                            NumberFormatHelper.formatAmountForLocale(
                                                                NumberFormatHelper.formatWithPrecision(
                                                                    globalStockCurrentPriceResponse.buyBackPrice,
                                                                    2
                                                                )
                                                            )
                                                        )
                                                    // The buy label takes sellPrice, while the sell
                                                    // label above takes buyBackPrice.
                                                    buySellButtonBinding.tvBuyPrice.text =
                                                        String.format(
                                                            fragment.getString(R.string.usd_balance_format),
                                                            NumberFormatHelper.formatAmountForLocale(
                                                                NumberFormatHelper.formatWithPrecision(
                                                                    globalStockCurrentPriceResponse.sellPrice,
                                                                    2
                                                                )
                                                            )
                                                        )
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

            2 -> {
                // Loading needs no handling for the description; only Success and Error change the
                // screen.
                val assetStockDescriptionUIState = value as UIState<*>
                when (assetStockDescriptionUIState) {
                    is UIState.Loading<*> -> {

                    }

                    is UIState.Success<*> -> {
                        // A null description in a Success state is ignored without a message,
                        // unlike kinds 3 and the history branch, which show a toast.
                        val assetStockDescriptionResponse =
                            assetStockDescriptionUIState.data as GlobalStockDescriptionResponse?
                        assetStockDescriptionResponse?.let { assetStockDescription ->
                            fragment.binding!!.apply {
                                // The pull-to-refresh indicator is stopped on both Success and
                                // Error so a manual refresh always ends.
                                stocksRefreshLayout.isRefreshing = false
                                // Storing the description here is what lets kind 1 start applying
                                // live ticks.
                                fragment.globalStockDescription = assetStockDescription
                                assetStockDescription.icon?.let {
                                    if (it.isNotEmpty()) {
                                        // A null or empty icon leaves iconUrl unchanged and loads
                                        // no image.
                                        fragment.iconUrl = assetStockDescription.icon
                                        // Without a context the rest of this update is skipped
                                        val context = fragment.context ?: return@apply
                                        ImageHelper.loadImage(
                                            context,
                                            fragment.iconUrl,
                                            fragment.binding!!.closeIcon,
                                            R.color.graycc
                                        )
                                    }
                                }
                                // The market-closed marker follows isMarketOpen on every
                                // description update.
                                if (!assetStockDescription.isMarketOpen) {
                                    assetGraphLayout.ivMarketClose.showView()
                                } else {
                                    assetGraphLayout.ivMarketClose.hideView()
                                }
                                // A null contractCode leaves the previous changeText value in
                                // place.
                                assetStockDescription.contractCode?.let {
                                    changeText.text = it
                                }
                                // If advancedChartDetails is null, image3 keeps its current
                                // visibility; otherwise it is shown only when enableTradingView is
                                // true.
                                assetStockDescription.advancedChartDetails?.let {
                                    fragment.binding!!.assetGraphLayout.image3.apply {
                                        visibility = if (it.enableTradingView) {
                                            View.VISIBLE
                                        } else {
                                            View.GONE
                                        }
                                    }
                                }
                            }
                            // Runs after the description fields are stored, so the button update
                            // reads the new description.
                            fragment.updateBuySellButtons()
                        }
                    }

                    is UIState.Error<*> -> {
                        fragment.binding!!.apply {
                            stocksRefreshLayout.isRefreshing = false
                            // Requires an Error state to carry a non-null error, because the
                            // assertion throws otherwise.
                            fragment.showError(assetStockDescriptionUIState.error!!)
                            fragment.updateBuySellButtons()
                        }
                    }
                }
            }

            3 -> {
                // Loading is ignored for the current price as well; the Success branch alone
                // updates the price and chart.
                val assetStockCurrentPriceUIState = value as UIState<*>
                when (assetStockCurrentPriceUIState) {
                    is UIState.Loading<*> -> {

                    }

                    is UIState.Success<*> -> {
                        (assetStockCurrentPriceUIState.data as GlobalStockCurrentPriceResponse?)?.let { it1 ->
                            it1.let { assetStockCurrentPriceResponse ->
                                fragment.currentPrice = assetStockCurrentPriceResponse
                                // The full response is kept in currentPrice, and its
                                // delayedPricingPopup is stored on the fragment for later use.
                                fragment.rdnAccountBalances = assetStockCurrentPriceResponse.delayedPricingPopup
                                fragment.stockGraphHelper.apply {
                                    // Sets the chart price from the REST response, the same field
                                    // that live ticks in kind 1 overwrite.
                                    buyPrice = assetStockCurrentPriceResponse.midPrice
                                    val priceStatus = assetStockCurrentPriceResponse.priceStatus
                                    fragment.binding!!.assetGraphLayout.apply {
                                        // The status check is case-sensitive, and any value other
                                        // than "DELAYED" or "REALTIME", null included, hides the
                                        // badge.
                                        if (priceStatus == "DELAYED") {
                                            // Delayed pricing gets the delayed text with the
                                            // primary text color on an orange rounded background.
                                            tvDelayed.showView()
                                            tvDelayed.text =
                                                fragment.getString(R.string.delayed_text)
                                            tvDelayed.setTextColor(
                                                ContextCompat.getColor(
                                                    tvDelayed.context,
                                                    R.color.primaryTextColor
                                                )
                                            )
                                            tvDelayed.background = ContextCompat.getDrawable(
                                                tvDelayed.context,
                                                R.drawable.background_rect_orange2be_corners12_solid_body
                                            )
                                        } else if (priceStatus == "REALTIME") {
                                            // Real-time pricing reuses the same badge with the
                                            // real-time text, a green text color and a green
                                            // background.
                                            tvDelayed.showView()
                                            tvDelayed.text =
                                                fragment.getString(R.string.real_time_text)
                                            tvDelayed.setTextColor(
                                                ContextCompat.getColor(
                                                    tvDelayed.context,
                                                    R.color.green1FC
                                                )
                                            )
                                            tvDelayed.background = ContextCompat.getDrawable(
                                                tvDelayed.context,
                                                R.drawable.background_rect_green1f0_corners12_solid_body
                                            )
                                        } else {
                                            // Hiding the badge stops a stale label from an earlier
                                            // response staying visible.
                                            tvDelayed.hideView()
                                        }
                                    }
                                    // refresh and the button update run after buyPrice and the
                                    // badge are set, so both see this response.
                                    refresh()
                                    fragment.updateBuySellButtons()
                                }
                            }
                        } ?: run{
                            // A Success with null data shows the generic error toast, but only
                            // while the fragment still has a context.
                            fragment.context?.let { context ->
                                showToast(context, Toast.LENGTH_SHORT, message = fragment.getString(R.string.oops_message))
                            }
                        }
                    }

                    is UIState.Error<*> -> {
                        // Requires a non-null error; the buttons are still updated so they reflect
                        // the failed price load.
                        fragment.showError(assetStockCurrentPriceUIState.error!!)
                        fragment.updateBuySellButtons()
                    }
                }
            }

            else -> {
                // Any kind other than 0 to 3 is treated as the price history stream.
                val assetStockPriceHistoryUIState = value as UIState<*>
                fragment.apply {
                    when (assetStockPriceHistoryUIState) {
                        is UIState.Loading<*> -> {
                            // The shimmer is shown while loading, hidden on success and stopped on
                            // error.
                            setShimmerState(ShimmerState.SHOW)
                        }

                        is UIState.Success<*> -> {
                            // The shimmer is hidden before the data is checked, so a null payload
                            // also removes it.
                            setShimmerState(ShimmerState.HIDE)
                            assetStockPriceHistoryUIState.data?.let { priceHistory ->
                                onPriceHistoryLoaded(priceHistory as Pair<String, DemoGlobalStockPriceHistoryResponse?>)
                            } ?: run{
                                fragment.context?.let { context ->
                                    showToast(context, Toast.LENGTH_SHORT, message = fragment.getString(R.string.oops_message))
                                }
                            }

                            // Show the chart coachmark only once
                            if (fragment.mode.equals(
                                    "buy",
                                    ignoreCase = true
                                )
                                && !fragment.isLoaded == true
                            ) {
                                // The coachmark needs a non-empty list on the demo trading asset
                                // page and a fragment that is still added; otherwise it is
                                // skipped.
                                val dalmeDexList = fragment.demoTrading?.assetPage?.assetPageDalmeDex
                                if (!dalmeDexList.isNullOrEmpty() && fragment.isAdded) {
                                    val dalmeDexData = fragment.demoTrading?.assetPage?.assetPageDalmeDex
                                    if (!dalmeDexData.isNullOrEmpty()) {
                                        // Without a context no coachmark is built, yet isLoaded is
                                        // still set below.
                                        fragment.context?.let { context ->
                                            // Chart target view
                                            val targetView = binding!!.assetGraphLayout.priceLayout

                                            // The coachmark uses a custom layout, places itself
                                            // automatically, closes on a tap anywhere and
                                            // highlights the price layout with a corner radius of
                                            // 40.
                                            val guideView =
                                                GuideView.Builder(context)
                                                    .customView(
                                                        LayoutInflater.from(context)
                                                            .inflate(
                                                                R.layout.custom_target_view_coachmark,
                                                                null,
                                                                false
                                                            ).apply {
                                                                // Title
                                                                findViewById<AppCompatTextView>(R.id.tv_title).text =
                                                                    fragment.demoTrading?.assetPage?.assetPageDalmeDex?.getOrNull(
                                                                        0
                                                                    )?.title ?: ""
                                                                // Description
                                                                findViewById<AppCompatTextView>(R.id.tv_desc).apply {
                                                                    // Title and description come from the first list
                                                                    // entry, with an empty string when a field is
                                                                    // missing, and a newline is appended to the
                                                                    // description.
                                                                    text = (fragment.demoTrading?.assetPage?.assetPageDalmeDex?.getOrNull(
                                                                        0
                                                                    )?.description ?: "") + "\n"
                                                                }
                                                                // The next button and the dots row are cleared and
                                                                // hidden, so the coachmark shows a single step.
                                                                findViewById<AppCompatTextView>(R.id.tv_next).text = null
                                                                val llDots =
                                                                    findViewById<LinearLayout>(R.id.ll_dots)
                                                                val tvNext =
                                                                    findViewById<AppCompatTextView>(R.id.tv_next)
                                                                tvNext.hideView()
                                                                llDots.hideView()
                                                            }
                                                    )
                                                    .gravity(Gravity.auto)
                                                    .dismissType(DismissType.anywhere)
                                                    .targetView(targetView)
                                                    .radius(40f)
                                                    .fragment(fragment)
                                                    .build()

                                            // The guide is shown 500 ms later through the target
                                            // view's message queue rather than right away.
                                            targetView.postDelayed({
                                                guideView.show()
                                            }, 500L)

                                            // The guide is stored on the fragment so the fragment
                                            // can reach it after this method returns.
                                            fragment.guideView = guideView
                                        }
                                    }
                                }
                                // Set on the first Success in buy mode whether or not a guide was
                                // built, so later history loads never try again.
                                fragment.isLoaded = true
                            }

                        }

                        is UIState.Error<*> -> {
                            // STOP is used instead of HIDE on failure, and the error must be
                            // non-null or the assertion throws.
                            setShimmerState(ShimmerState.STOP)
                            showError(assetStockPriceHistoryUIState.error!!)
                        }
                    }
                }
            }
        }
    }

}

/*
 * Routes each LiveData emission for the stock index home screen into the activity, with one
 * observer instance per observed value chosen by type. Depending on type, onChanged casts the
 * untyped payload to the expected model, stores it on activity fields such as stockIndexPrice,
 * gssUser or assetConstData, and usually calls updateBottomLayout so the buy and sell section
 * reflects the new state. Types 8 (constant asset data) and 10 (socket connection state) can each
 * call registerSocketEvent, so whichever of the two arrives last triggers registration. Any type
 * above 10 handles live socket messages that match the event name taken from the constant data.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import android.util.Pair
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stockIndex.StockIndexHelper
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.ui.watchlist.WatchlistActivity
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.accountBalance.AccountBalanceResponse
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.stockIndex.StockIndexAccountBalanceResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexCurrentPriceResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexPriceResponse
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import com.pellator.domain.model.userProfile.GssUser
import kotlinx.coroutines.launch

/**
 * The constructor for the class
 * @param activity the activity whose state the observer updates
 * @param type the type/purpose of observer representation
 */
class StockIndexHomeObserver(
    val activity: StockIndexHomeActivity,
    /**
     * It selects which of the ViewModel's observed values this observer handles
     */
    val type: Int
) :
    Observer<Any?> {

    /**
     * Each branch casts data to the model its type carries, so a payload of another class throws
     * ClassCastException at that cast.
     */
    override fun onChanged(data: Any?) {
        when (type) {
            // The payload is ignored, and every emission opens the watchlist group screen again.
            0 -> {
                activity.startActivity(
                    WatchlistActivity.createGroupIntent(
                        activity
                    )
                )
            }
            1 -> {
                // Socket errors are only reported to analytics, and a null throwable is ignored.
                val exception = data as Throwable?
                if (exception != null) {
                    activity.eventHelper.trackContentDescription(
                        "exception_socket_connection",
                        exception.localizedMessage
                    )
                }
            }
            2 -> {
                // Only a non-empty link starts sharing, and the referral code passed is null when
                // none is saved in preferences.
                val link = data as String?
                if (link != null && link.length > 0) {
                    activity.gssUser?.allowTransaction
                    DeeplinkGenerator.shareAsset(
                        activity,
                        activity.indexName,
                        link,
                        activity.sharedPreferenceHelper.samplePreference.sharedPreferences.getString("REFERRAL_CODE", null),
                        activity.isLoggedIn
                    )
                    // Posting null means a later re-delivery of this LiveData fails the non-empty
                    // check above, so the same link is not shared twice.
                    DeeplinkGenerator.deeplinkLiveData.postValue(null)
                }
            }
            3 -> {
                // The list is cast unchecked to List<Int>, and the suspend call runs in
                // lifecycleScope, so it is cancelled when the activity is destroyed.
                val eventList = data as List<*>?
                activity.lifecycleScope.launch {
                    activity.addAssetsToMultipleWatchlist(eventList as List<Int>?)
                }
            }
            4 -> {
                // The pair holds the price response and an optional timeframe.
                val stockIndexData =
                    data as Pair<StockIndexPriceResponse?, String?>?
                activity.stockIndexPrice = stockIndexData!!.first
                // A null timeframe keeps the current activity.timeframe rather than clearing it.
                activity.timeframe = stockIndexData.second ?: activity.timeframe
                val activityBinding = activity.binding
                // The radio group is shown here, once price data has arrived.
                showView(activityBinding.assetGraphLayout.assetRadioGroup)
                activity.showTradingViewCoachmark()
                activity.updateGraphData(stockIndexData)

                //update buy sell button and icons state
                activity.updateBottomLayout()
                // The banner depends on the constant data from type 8, so it only shows once that
                // data is present when price data arrives.
                val bannerMessage = activity.assetConstData?.assetBannerMessage
                if (bannerMessage != null && bannerMessage.showMessage) {
                    // The match is exact and case-sensitive, so any other type keeps the layout's
                    // default background and split icons.
                    if(bannerMessage.messageType == "Info") {
                        activityBinding.assetGraphLayout.clBanner.background = ResourcesCompat.getDrawable(activity.resources,
                            R.drawable.round_bluee6f1_corners_solid_body, null)
                        hideView(activityBinding.assetGraphLayout.ivStockSplit)
                        hideView(activityBinding.assetGraphLayout.ivArrowStockSplit)
                    }
                    val message = bannerMessage.message
                    // If showMessage is true but the message is null, the banner keeps whatever
                    // visibility it had before.
                    if (message != null) {
                        activityBinding.assetGraphLayout.bannerText.text = message
                        activityBinding.assetGraphLayout.ivArrowStockSplit.visibility = if(bannerMessage.showArrowForPopup) View.VISIBLE else View.GONE
                        showView(activityBinding.assetGraphLayout.clBanner)
                    }
                } else {
                    hideView(activityBinding.assetGraphLayout.clBanner)
                }
            }
            5 -> {
                // The index-specific balance feeds the bottom buy and sell section, so the layout
                // is redrawn at once.
                activity.stockIndexBalance = data as StockIndexAccountBalanceResponse?
                activity.updateBottomLayout()
            }
            6 -> {
                // The account balance is only stored, and nothing is redrawn for this type.
                activity.accountBalance = data as AccountBalanceResponse?
            }
            7 -> {
                activity.gssUser = data as GssUser?
                // Update Buy and Sell section
                activity.updateBottomLayout()
            }
            8 -> {
                val data1 = data as AssetHomeConstData?
                if (activity.isLoggedIn) {
                    // Watchlist sync gets the new data directly and runs asynchronously, before
                    // the data is stored on the activity below.
                    activity.lifecycleScope.launch {
                        activity.syncWatchlistState(data1)
                    }
                }
                activity.assetConstData = data1
                activity.assetId = data1!!.watchlistAssetCode
                // symbolFilter ends up as the icon URL, or an empty string when the constant data
                // has no icon.
                activity.symbolFilter = if (activity.assetConstData == null) "" else activity.assetConstData?.icon ?: ""
                ImageHelper.loadImage(
                    activity, activity.symbolFilter, activity.binding.secondaryIcon,
                    R.color.graycc
                )
                activity.showTradingViewCoachmark()
                // The terms text is the legal description (or an empty string) followed by the
                // dark or light read-terms string, chosen by the current theme.
                activity.viewModel.tncText.value = ((if (activity.assetConstData == null) ""
                else activity.assetConstData?.legalDescription ?: "") +
                        if (isDarkMode()) activity.getString(R.string.read_tnc_dark) else activity.getString(
                            R.string.read_tnc
                        ))
                activity.updateBottomLayout()
                //Get the socket event name
                if (activity.assetConstData?.socketChannels?.descriptionScreen?.length?:0 > 0) {
                    activity.viewModel.socketEventName =
                        activity.assetConstData?.socketChannels?.descriptionScreen
                } else {
                    activity.viewModel.socketEventName = "asset_quote_price:stock_index:" + activity.indexSymbol
                }
                // This covers a socket that connected before the constant data arrived, and
                // registration is skipped while listOfEvents already has entries.
                if (activity.socketConnected && activity.assetConstData != null && activity.listOfEvents.isEmpty()) {
                    activity.registerSocketEvent()
                }
            }
            9 -> {
                // The key names the request that failed. A non-zero statusCode always shows a
                // toast, while unknown or null keys get nothing more.
                val error = data as Pair<String?, ErrorModel>
                val key = error.first
                val value = error.second
                if (value.statusCode != 0) {
                    showCustomToast(100, activity, value.getErrorMessage())
                }
                if (key != null) {
                    when (key) {
                        "getUserProfileError" -> {
                            activity.updateBottomLayout()
                        }
                        "getAccountBalanceError" -> {
                            activity.accountBalance = null
                        }
                        "getIndexPriceError" -> {
                            // A failed price request leaves the graph shimmer running instead of a
                            // chart.
                            activity.binding.assetGraphLayout.indexHomeGraphShimmerLayout.showShimmer(true)
                            activity.updateBottomLayout()
                        }
                        "getAssetHomeConstDataError" -> {
                            // With constant data cleared, later socket connections in type 10 no
                            // longer register the event.
                            activity.assetConstData = null
                            activity.updateBottomLayout()
                        }
                        "getIndexAccountBalanceError" -> {
                            activity.updateBottomLayout()
                        }
                    }
                }
            }
            10 -> {
                val socketDataResponse = data as SocketResponse?
                activity.socketConnected = socketDataResponse!!.isConnected
                if (activity.socketConnected) {
                    //When socket connected, register the socket event
                    if (activity.assetConstData != null) {
                        activity.registerSocketEvent()
                    }
                } else {
                    val exception = socketDataResponse.error
                    if (exception != null) {
                        activity.eventHelper.trackContentDescription(
                            "exception_socket_connection",
                            exception.localizedMessage
                        )
                    }
                }
            }
            else -> {
                // Exceptions delivered as data are reported. Any other payload is used only when
                // its event name equals viewModel.socketEventName, so messages from other channels
                // are dropped.
                val socketDataResponse = data as SocketDataResponse
                //Receiving the event name and data
                if (socketDataResponse.data != null) {
                    if (socketDataResponse.data is Exception) {
                        val exception = socketDataResponse.data as Exception
                        activity.eventHelper.trackContentDescription(
                            "exception_socket_connection",
                            exception.localizedMessage
                        )
                    } else {
                        val isMyEvent =
                            socketDataResponse.eventName != null &&
                                    socketDataResponse.eventName == activity.viewModel.socketEventName
                        if (isMyEvent) {
                            // Receiving the actual data for the event
                            val stockIndexCurrentPriceResponse =
                                socketDataResponse.data as StockIndexCurrentPriceResponse?
                            if (stockIndexCurrentPriceResponse != null && stockIndexCurrentPriceResponse.success) {
                                // The mid price drives the headline price, the subtitle and the
                                // change shown on the graph.
                                val lastPriceNew = stockIndexCurrentPriceResponse.midPrice
                                activity.lastPrice = lastPriceNew
                                with(activity.stockIndexGraphHelper) {
                                    formattedPrice = NumberFormatHelper.formatAmountForLocale(lastPriceNew.toString())
                                    binding.assetGraphLayout.currentPriceText.text = formattedPrice
                                    val entries = priceEntries
                                    if (entries != null && entries.isNotEmpty()) {
                                        // The change is measured from the y value of the first
                                        // graph entry to the live mid price.
                                        val difference = DifferenceModel.calculate(entries[0].y, lastPriceNew)
                                        // The difference is applied only after the graph helper
                                        // has built all four sets. Until then the live price
                                        // updates the text alone.
                                        if (buyPriceSet != null && priceSet != null
                                            && buyDataSets != null && priceDataSets != null) {
                                            updateDifference(difference,
                                                buyPriceSet!!, buyDataSets!!,
                                                priceSet!!, priceDataSets!!)
                                        }
                                    }
                                }
                                activity.binding.subtitleText.text =
                                    activity.getString(
                                        R.string.usd_balance_format, NumberFormatHelper.formatGroupedText(lastPriceNew.toString())
                                    )
                                val buyBackPrice = stockIndexCurrentPriceResponse.buyBackPrice
                                val sellPrice = stockIndexCurrentPriceResponse.sellPrice
                                // A null user counts as allowed. Note the crossover: the buy label
                                // shows sellPrice and the sell label shows buyBackPrice.
                                if (activity.gssUser == null || activity.gssUser!!.allowTransaction) {
                                    activity.binding.assetIndexBuySellButton.tvBuyPrice.text =
                                        StockIndexHelper.formatUsd(sellPrice)
                                    activity.binding.assetIndexBuySellButton.tvSellPrice.text =
                                        StockIndexHelper.formatUsd(buyBackPrice)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

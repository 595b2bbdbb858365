/*
 * Routes each value emitted by the stock page's LiveData to the activity, using the mode fixed at
 * construction to choose how the value is read and which activity state and views change. Many
 * branches store a field on the activity and then call updateBuySellSelection and
 * setupBottomLayout, so the trade buttons are rebuilt from the state just stored. Prices from the
 * socket and from the current-price request both go through showCurrentPrice. A loaded description
 * goes through onDescriptionLoaded, which builds the tab pager once and then subscribes the
 * socket, requests the position and refreshes the buttons.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.PellaTor.R
import com.pellator.Pluang.utils.AssetViewPagerAdapter
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPositionWrapper
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceHistoryResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import com.pellator.domain.model.userProfile.GssUser
import com.google.android.material.tabs.TabLayoutMediator
import app.stock.home.HomeRefreshListener
import kotlinx.coroutines.launch

/**
 * The stock page's observers, one mode for each LiveData the activity observes:
 * 0 watchlists picked in the watchlist dialog, 1 price socket connected, 2 share link generated,
 * 3 PALN holding, 4 instant-margin leverage holding, 5 intraday leverage holding,
 * 6 "create watchlist" picked in the dialog, 7 live price from the socket,
 * 8 leverage onboarding pages, 9 the user's US-stock account, 11 price history, 12 current price, 13 stock description, 14 the user's position.
 * Each mode casts the value to the type of the LiveData it is registered on.
 */
class GlobalStockHomeObserver(
    private val activity: GlobalStockHomeActivity,
    private val mode: Int
) : Observer<Any?> {

    /**
     * Generic casts such as UIState<GssUser> can only check the UIState part at runtime, so each
     * branch relies on the observer being registered on the LiveData whose type matches its mode.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // A mode that matches no branch makes onChanged do nothing.
        when (mode) {
            0 -> {
                // A null or non-list value returns early. The adding runs in the activity's
                // lifecycleScope, so it is cancelled if the activity is destroyed.
                val watchlistIds = value as? List<Int> ?: return
                activity.lifecycleScope.launch { activity.addAssetsToWatchlists(watchlistIds) }
            }
            1 -> {
                // A disconnected state or a null value is ignored, and only a connected socket
                // triggers subscribeSocket.
                val response = value as? SocketResponse ?: return
                if (response.isConnected) {
                    activity.subscribeSocket()
                }
            }
            2 -> {
                // The link is shared as plain text through the system chooser, titled with
                // globalIndexName, which stays null until a name is known.
                val link = value as? String ?: return
                val share = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, link)
                }
                activity.startActivity(Intent.createChooser(share, activity.globalIndexName))
            }
            3 -> {
                // A null value stores null and clears the holding. The selection is recomputed
                // before the bottom layout is rebuilt, the same order that modes 4, 5 and 14 use.
                activity.palnHoldingValue = value as Double?
                activity.updateBuySellSelection()
                activity.setupBottomLayout()
            }
            4 -> {
                activity.cfdLeverageHoldingValue = value as Double?
                activity.updateBuySellSelection()
                activity.setupBottomLayout()
            }
            5 -> {
                activity.cfdIntradayHoldingValue = value as Double?
                activity.updateBuySellSelection()
                activity.setupBottomLayout()
            }
            // The emitted value is not read: any emission opens the create-watchlist action.
            6 -> AddToWatchlistEditAction(activity).invoke()
            7 -> {
                // Events that are not socket data, or whose payload is not a price, return early.
                val event = value as? SocketDataResponse ?: return
                val price = event.data as? GlobalStockCurrentPriceResponse ?: return
                // Only an event named after this stock's description channel and marked success
                // updates the price, so events on other channels sharing the socket are dropped.
                if (event.eventName == activity.getDescriptionChannel() && price.success) {
                    showCurrentPrice(price)
                }
            }
            8 -> {
                // Loading and Error are ignored here. Only a Success carrying data opens the
                // pages, with the buy button as the source.
                val state = value as UIState<LeverageOnboardingPages>
                if (state is UIState.Success) {
                    state.data?.let {
                        activity.onboardingPagesHelper.showLeverageOnboardingPages(
                            it,
                            LeverageOnboardingAction(activity),
                            false,
                            GlobalStockOnboardingPagesHelper.Companion.LeverageEducationSource.BUY_BTN
                        )
                    }
                }
            }
            9 -> {
                val state = value as UIState<GssUser>
                when (state) {
                    is UIState.Success -> {
                        // A Success with null data still overwrites the stored user with null.
                        activity.user = state.data
                        activity.setupBottomLayout()
                    }
                    is UIState.Error -> activity.showError(state.error)
                    is UIState.Loading -> {}
                }
            }
            11 -> {
                val state = value as UIState<Pair<String, GlobalStockPriceHistoryResponse>>
                when (state) {
                    is UIState.Success -> {
                        // The graph shimmer is hidden on both success and error, so a failed
                        // request does not leave the loader running. Loading leaves it unchanged.
                        activity.viewModel.graphShimmerState.value = ShimmerState.HIDE
                        state.data?.let { activity.onPriceHistoryReceived(it) }
                    }
                    is UIState.Error -> {
                        activity.viewModel.graphShimmerState.value = ShimmerState.HIDE
                        activity.showError(state.error)
                    }
                    is UIState.Loading -> {}
                }
            }
            12 -> {
                // A Success with null data does nothing, and an error is only shown, leaving the
                // last price on screen.
                val state = value as UIState<GlobalStockCurrentPriceResponse>
                when (state) {
                    is UIState.Success -> state.data?.let { showCurrentPrice(it) }
                    is UIState.Error -> activity.showError(state.error)
                    is UIState.Loading -> {}
                }
            }
            13 -> {
                // As with the price, a Success with null data is skipped and errors go to
                // showError.
                val state = value as UIState<GlobalStockDescriptionResponse>
                when (state) {
                    is UIState.Success -> state.data?.let { onDescriptionLoaded(it) }
                    is UIState.Error -> activity.showError(state.error)
                    is UIState.Loading -> {}
                }
            }
            14 -> {
                val state = value as UIState<GlobalStockPositionWrapper>
                if (state is UIState.Success) {
                    // Error and Loading keep the previous positions, while a Success with null
                    // data sets positionResponse to null.
                    activity.positionResponse = state.data?.positions
                    activity.updateBuySellSelection()
                    activity.setupBottomLayout()
                }
            }
        }
    }

    /**
     * Shows the price on the chart and the toolbar; the buy and sell buttons take it from the
     * activity's currentPrice when the bottom layout is set up again.
     */
    private fun showCurrentPrice(price: GlobalStockCurrentPriceResponse) {
        // Storing the response first lets setupBottomLayout, called at the end, build the buttons
        // from it.
        activity.currentPrice = price
        // A response without pricePrecision keeps the decimal places set by an earlier response.
        price.pricePrecision?.let { activity.decimalPlaces = it }
        // The extended-hours mid price is used when present, otherwise the regular mid price. For
        // example, a mid price of 123.456 with decimalPlaces 2 is formatted to two decimals,
        // localized, and then placed into usd_balance_format.
        val text = String.format(
            activity.getString(R.string.usd_balance_format),
            NumberFormatHelper.formatAmountForLocale(
                NumberFormatHelper.formatWithPrecision(
                    price.extendedHoursMidPrice ?: price.midPrice,
                    activity.decimalPlaces
                )
            )
        )
        // The same text goes to the chart's price view and the toolbar.
        activity.binding.assetGraphLayout.priceView.setText(text)
        activity.binding.tvToolbarPrice.setText(text)
        activity.setupBottomLayout()
    }

    /**
     * The first description builds the tabs: stocks get the six pages of GlobalStockFragments,
     * ETFs the four of GlobalStockFragmentsEtf. Every description then updates the names, the
     * socket channels, the position request and the trade buttons.
     */
    private fun onDescriptionLoaded(description: GlobalStockDescriptionResponse) {
        activity.descriptionResponse = description
        activity.stockName = description.displayName
        // The display name becomes the page title only when no name was set before, so an earlier
        // name is kept. stockName, by contrast, is updated on every description.
        if (activity.globalIndexName == null) {
            activity.globalIndexName = description.displayName
            activity.viewModel.globalIndexName = description.displayName
        }
        // The symbol is shown while no name is known.
        activity.binding.tvToolbarHeader.text = activity.globalIndexName ?: activity.globalIndexSymbol
        activity.stockSymbol = description.watchlistAssetCode
        // The tabs' "facilitated by" label: the legal text and the terms link, as the index page builds it
        activity.viewModel.pairLiveData.value = Pair((description.legalDescription ?: "") +
                activity.getString(if (isDarkMode()) R.string.read_tnc_dark else R.string.read_tnc), description.tncUrl ?: "")
        // Any non-null cfdLeverage marks the asset as CFD_LEVERAGE. Otherwise assetType is reset
        // to null, so each description overwrites the earlier value.
        activity.assetType = description.cfdLeverage?.let { "CFD_LEVERAGE" }
        // The banner above the chart shows while the description carries a message to show, as the index page's does
        activity.binding.assetGraphLayout.clStockSplitInfo.visibility =
            if (description.assetBannerMessage?.showMessage == true) View.VISIBLE else View.GONE
        activity.setGraphType(null)
        // The pager is built only once, so later descriptions do not attach the adapter, callbacks
        // or tab mediator a second time.
        if (!activity.isViewPagerReady()) {
            // Matching ignores case, so "etf" also counts. A null securityType gives false and
            // builds the six stock tabs.
            val isEtf = description.securityType.equals("ETF", ignoreCase = true)
            val titles = if (isEtf) {
                listOf(R.string.overview, R.string.technicals, R.string.corporate_actions, R.string.about)
            } else {
                listOf(
                    R.string.overview, R.string.financials, R.string.technicals, R.string.analysis,
                    R.string.corporate_actions, R.string.about
                )
            }
            activity.viewPager = activity.binding.pager
            activity.viewPagerAdapter = AssetViewPagerAdapter(
                activity.supportFragmentManager,
                activity.lifecycle,
                if (isEtf) EtfFragmentFactory(activity) else FragmentFactory(activity)
            )
            // The title list and the fragment factory are chosen by the same isEtf flag, so they
            // stay paired: four titles for ETFs and six for stocks.
            activity.viewPagerAdapter.items.addAll(titles.map { activity.getString(it) })
            activity.viewPager.adapter = activity.viewPagerAdapter
            activity.viewPager.registerOnPageChangeCallback(GlobalStockHomePageChangeCallback(activity))
            // attach runs after the adapter is set, because TabLayoutMediator.attach throws if the
            // ViewPager2 has no adapter.
            TabLayoutMediator(activity.binding.chipTabs, activity.viewPager, HomeRefreshListener(activity)).attach()
            activity.binding.chipTabs.addOnTabSelectedListener(GreenBadgeTabListener(activity))
        }
        // These steps run for every description: the socket is subscribed, the position is fetched
        // again, the buttons are rebuilt and the refresh spinner stops.
        activity.subscribeSocket()
        activity.viewModel.getStockPosition(activity.stockId, true, activity.getStockType())
        activity.updateBuySellSelection()
        activity.setupBottomLayout()
        activity.binding.swipeRefresh.isRefreshing = false
    }
}

/*
 * One Observer type serves several LiveData streams, and observerType, fixed at construction,
 * picks how each value is read. 0 treats it as a locale-change flag and reloads the tiles. 1
 * merges ticker prices into the fragment's assets and advances the paging window. 2 requests
 * socket data once the socket is connected. 3 tracks a socket error. Any other number applies
 * socket price events. Each branch casts data to the type it expects, so a type that does not
 * match the observerType throws ClassCastException. All state read or written is owned by the
 * fragment.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.synoRio.feed.TickerPriceItem
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import kotlinx.coroutines.launch

class WatchlistLiveDataObserver(private val fragment: WatchlistAssetListingFragment, private val observerType: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (observerType) {
            // The tiles reload only when the flag is true and the view is RESUMED. Otherwise the
            // change is dropped, not queued.
            0 -> {
                val isLocaleChangedObserver = data as Boolean
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    if (isLocaleChangedObserver) {
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.loadCustomWatchlistTiles()
                        }
                    }
                }
            }
            1 -> {
                // Generic arguments are erased at runtime, so this cast checks only that data is a
                // UIState.
                val result = data as UIState<Map<String, TickerPriceItem?>?>
                if (fragment.isAdded) {
                    when (result) {
                        is UIState.Success -> {
                            val pricingWatchlistResponse: Map<String, TickerPriceItem?>? = result.value
                            if (pricingWatchlistResponse != null && fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                                if (pricingWatchlistResponse.isNotEmpty()) {
                                    if (!fragment.assets.isNullOrEmpty()) {
                                        // Each price key is compared with every asset's id. A
                                        // matching asset takes the new display, or null when the
                                        // price value is null, and its adapter position is
                                        // refreshed. Keys that match no asset are ignored.
                                        for ((key, value) in pricingWatchlistResponse) {
                                            fragment.assets?.forEach { item ->
                                                if (item.assetInfo?.id == key) {
                                                    item.display = value?.display
                                                    item.position?.let {
                                                        fragment.assetAdapter?.notifyItemChanged(it)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Advance the loaded window by up to 10 items, capped at the last index
                                    fragment.lastVisiblePosition = fragment.loadedPosition
                                    // Example: 25 assets with loadedPosition 10 gives 20, because
                                    // 25 > 20. The next call gives 24, because 25 > 30 is false.
                                    // With an empty list the value becomes -1.
                                    fragment.loadedPosition = if (fragment.assets?.size!! > fragment.loadedPosition + 10) {
                                        fragment.loadedPosition + 10
                                    } else {
                                        fragment.assets?.size!! - 1
                                    }
                                    fragment.isLoading = true
                                }
                            }
                        }
                        is UIState.Error -> {
                            ErrorHelper.fromThrowable(result.error)
                        }
                        is UIState.Loading -> {}
                        else -> {}
                    }
                }
            }
            2 -> {
                val result = data as UIState<SocketResponse?>
                when (result) {
                    is UIState.Success -> {
                        val socketResponse = result.value
                        // Nothing is requested until the socket reports connected and at least one
                        // subscription id exists.
                        if (socketResponse != null && socketResponse.isConnected) {
                            val subscriptionIds = fragment.subscriptionIds
                            if (!subscriptionIds.isNullOrEmpty()) {
                                fragment.viewModel.receiveSocketData(subscriptionIds)
                            }
                        }
                    }
                    is UIState.Error -> {
                        // Socket errors are tracked under the fixed text "onError" instead of the
                        // error's message.
                        fragment.eventHelper.trackContentDescription("exception_socket_connection_explore", "onError")
                    }
                    else -> {}
                }
            }
            3 -> {
                // A null error is ignored.
                val error = data as Throwable?
                if (error != null) fragment.eventHelper.trackContentDescription("exception_socket_connection_explore", error.localizedMessage)
            }
            else -> {
                // This branch is reached by any observerType outside 0–3.
                val response = data as SocketDataResponse

                // A payload holding an Exception goes to ErrorHelper. Any other payload updates
                // prices only for visible assets, and only when the event has a name.
                when (response.data) {
                    is Exception -> {
                        ErrorHelper.fromThrowable(response.data as Exception)
                    }
                    else -> {
                        // Apply live socket prices to the subscribed assets
                        response.eventName?.let {
                            fragment.socketPriceHelper?.updateDataFromSocket(response, fragment.visibleAssets)
                        }
                    }
                }
            }
        }
    }
}

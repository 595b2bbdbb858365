/*
 * Applies live socket prices to watchlist assets and redraws the affected rows.
 * updateDataFromSocket takes the mid price from a response and, for each asset subscribed to its
 * event name, calls refreshPricing. refreshPricing gets the change from the last close and
 * dividend through LivePricingHelper. updateDisplay then writes the display fields in place and
 * notifies the adapter at the asset's position.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing

import android.content.Context
import com.pellator.Pluang.ui.synoRio.adapters.assetAdapter.SynoRioAssetAdapter
import com.pellator.Pluang.ui.synoRio.helpers.socketPricing.LivePricingHelper
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.model.socket.SocketData
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo

class WatchlistSocketPriceHelper(private val context: Context?, private val adapter: SynoRioAssetAdapter?) {

    fun refreshPricing(assetItem: AssetInfo?, ltp: Double, fid: String?) {
        // Without an adapter, no display field is written at all.
        if (adapter == null) return
        assetItem?.display?.lastClosingPrice
            ?.toDouble()
            ?.let { lastClose ->
                assetItem.display?.dividendAmount.toDoubleOrZero()
                    .let { dividendAmount ->
                        LivePricingHelper.calculateDifference(
                            lastClosingPrice = lastClose,
                            currentPrice = ltp,
                            dividendAmount = dividendAmount,
                            assetType = "GSS"
                        )
                    }
            }.let {
                // With no last closing price, the chain yields null and updateDisplay still runs:
                // the price text is set and percentageColor is cleared.
                updateDisplay(assetItem, fid, it?.first, it?.second?.second)
            }
    }

    fun updateDisplay(assetItem: AssetInfo?, currentPrice: String?, difference: String?, differenceType: String?) {
        assetItem?.display?.apply {
            currentPrice?.let { currentPriceDisplay = it }
            difference?.let { percentageDisplay = it }
            if (assetItem.assetInfo?.category?.equals("cryptoCurrency", true) == true) {
                currentPrice?.let { assetItem.display?.currentPrice = currentPrice.toDouble() }
            }
            // Unlike the other fields, this one is assigned even when null.
            percentageColor = differenceType
            // An asset without a position has its fields changed, but no row is redrawn.
            assetItem.position?.toInt()?.let { position ->
                adapter?.notifyItemChanged(position)
            }
        }
    }

    /** Each price the feed sends goes to the subscribed assets whose subscription it answers. */
    fun updateDataFromSocket(response: SocketDataResponse, assets: List<AssetInfo>) {
        val price = (response.data as? SocketData)?.currentPrice?.midPrice ?: return
        assets.filter { matchesSubscription(it, response.eventName.orEmpty()) }
            .forEach { refreshPricing(it, price, price.toString()) }
    }

    companion object {
        /**
         * An empty event name, or an empty or missing subscription id, never matches, so two blank
         * values do not pair up.
         */
        fun matchesSubscription(assetItem: AssetInfo, subscription: String): Boolean =
            subscription.isNotEmpty() &&
                    !assetItem.assetInfo?.subscriptionId.isNullOrEmpty() &&
                    subscription == assetItem.assetInfo?.subscriptionId

    }
}

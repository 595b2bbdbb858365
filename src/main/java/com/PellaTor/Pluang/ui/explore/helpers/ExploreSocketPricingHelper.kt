/*
 * Applies live socket price events to a list of explore asset items and refreshes their rows in
 * the adapter. handleSocketResponse picks a branch by event-name prefix, casts the payload to that
 * branch's price type, and updates every item whose subscription id equals the full event name. US
 * stock and stock index prices are formatted as dollar text and go through updateItemPrice, which
 * adds the change against the last closing price. Crypto computes its change inline and calls
 * updateItemDisplay directly, which mutates the item's display fields in place and notifies the
 * adapter at the item's stored position.
 */
package com.pellator.Pluang.ui.explore.helpers

import android.content.Context

import com.PellaTor.R
import com.pellator.Pluang.ui.explore.exploreListing.adapter.ExploreAssetAdapter
import com.pellator.Pluang.ui.synoRio.helpers.socketPricing.LivePricingHelper
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexCurrentPriceResponse
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.socket.SocketData
import com.pellator.domain.model.socket.SocketDataResponse

import java.math.BigDecimal

/**
 * When adapter is null, stock and index events change nothing, while crypto events still update
 * item data but no row is refreshed.
 */
class ExploreSocketPricingHelper(
    private val context: Context?,
    private val adapter: ExploreAssetAdapter?,
) {

    /**
     * Returns early on a null or empty list or a null response, and ignores events whose name
     * matches none of the three prefixes.
     */
    fun handleSocketResponse(list: ArrayList<SubAssetItem>?, res: SocketDataResponse?) {
        if (list.isNullOrEmpty() || res == null) {
            return
        }

        val eventName = res.eventName
        when {
            eventName?.startsWith("asset_price:us_stock:")==true -> {
                val globalStock: GlobalStockCurrentPriceResponse =
                    res.data as GlobalStockCurrentPriceResponse
                if (list.isNotEmpty() && globalStock.success) {
                    for (item in list) {
                        if (matchesSubscriptionId(item, eventName)) {
                            // Format the currency with dollar sign for display
                            val dollarSign: String? = context?.getString(R.string.dollar_sign)
                            // The sell price is rounded to two decimals, then locale-formatted and
                            // prefixed with the dollar-sign resource.
                            val symbolicPrice =
                                NumberFormatHelper.formatAmountForLocale(
                                    NumberFormatHelper.formatWithPrecision(
                                        globalStock.sellPrice,
                                        2
                                    )
                                )
                            val currencyPrice = "$dollarSign$symbolicPrice"
                            updateItemPrice(item, globalStock.sellPrice, currencyPrice)
                        }
                    }
                }
            }

            // Stock indices use the mid price rather than a sell price, for both the displayed
            // text and the change calculation.
            eventName?.startsWith("asset_quote_price:stock_index:")==true -> {
                val stockIndex: StockIndexCurrentPriceResponse =
                    res.data as StockIndexCurrentPriceResponse
                if (list.isNotEmpty() && stockIndex.success) {
                    for (item in list) {
                        if (matchesSubscriptionId(item, eventName)) {
                            // Format the currency with dollar sign for display
                            val dollarSign: String? = context?.getString(R.string.dollar_sign)
                            val symbolicPrice =
                                NumberFormatHelper.formatAmountForLocale(
                                    NumberFormatHelper.formatWithPrecision(
                                        stockIndex.midPrice,
                                        2
                                    )
                                )
                            val currencyPrice = "$dollarSign$symbolicPrice"
                            updateItemPrice(item, stockIndex.midPrice, currencyPrice)
                        }
                    }
                }
            }

            eventName?.startsWith("asset_price:crypto:")==true -> {
                val cryptoData: SocketData =
                    res.data as SocketData
                if (list.isNotEmpty() && cryptoData.success) {
                    for (item in list) {
                        if (matchesSubscriptionId(item, eventName)) {
                            // Price change is only computed when a last closing price is known
                            val pricingResult =
                                item.display?.lastPriceAndPercentageChange?.lastClosingPrice?.toDouble()
                                    ?.let { lastClosingPrice ->
                                        LivePricingHelper.calculateDifference(
                                            cryptoData.currentPrice?.sellPrice.toDoubleOrZero(),
                                            lastClosingPrice,
                                            0.0, "Crypto"
                                        )
                                    }
                            // Crypto display text is the raw sell price as a plain decimal,
                            // avoiding scientific notation: 1.0E-5 becomes "0.000010" and a
                            // missing price becomes "0.0".
                            updateItemDisplay(
                                item,
                                BigDecimal.valueOf(cryptoData.currentPrice?.sellPrice.toDoubleOrZero())
                                    .toPlainString(),
                                pricingResult?.first,
                                pricingResult?.second?.first,
                                pricingResult?.second?.second
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A null price or percentage keeps the previous text, but the arrow icon and colour are always
     * overwritten, so a null result clears them.
     */
    private fun updateItemDisplay(
        item: SubAssetItem?,
        currentPriceDisplay: String?,
        percentageDisplay: String?,
        arrowIcon: String?,
        percentageColor: String?
    ) {

        item?.display?.let {
            currentPriceDisplay?.let { fromSocket ->
                it.lastPriceAndPercentageChange?.currentPriceDisplay = fromSocket
            }

            percentageDisplay?.let { fromSocket ->
                it.lastPriceAndPercentageChange?.percentageDisplay = fromSocket
            }

            // Only crypto items get the numeric price parsed back from the display text; this
            // relies on the crypto branch passing a plain number without a currency sign.
            if (item.assetCategory?.equals(
                    "cryptoCurrency",
                    ignoreCase = true
                ) == true && currentPriceDisplay != null
            ) {
                item.display?.lastPriceAndPercentageChange?.currentPrice =
                    currentPriceDisplay.toDouble()
            }

            it.lastPriceAndPercentageChange?.arrowIcon = arrowIcon
            it.lastPriceAndPercentageChange?.percentageColor = percentageColor
            // A null position skips the notify, so the new values appear only when the row is next
            // bound.
            val position = item.position?.toInt()
            position?.let { adapter?.notifyItemChanged(it) }
        }
    }

    /**
     * Does nothing when there is no adapter; otherwise computes the change from the raw price,
     * passing the item's dividend amount (0 when missing) and the "GSS" category.
     */
    private fun updateItemPrice(
        item: SubAssetItem?,
        rawPrice: Double,
        displayPrice: String?
    ) {
        if (adapter != null) {

            val lastClosingPrice =
                item?.display?.lastPriceAndPercentageChange?.lastClosingPrice?.toDouble()
            // Price change is only computed when a last closing price is known
            val pricingResult = lastClosingPrice?.let {
                LivePricingHelper.calculateDifference(
                    rawPrice, it,
                    item?.display?.lastPriceAndPercentageChange?.dividendAmount.toDoubleOrZero(), "GSS"
                )
            }

            updateItemDisplay(
                item,
                displayPrice,
                pricingResult?.first,
                pricingResult?.second?.first,
                pricingResult?.second?.second
            )
        }
    }

    companion object {
        /**
         * The prefix check only selects the branch; items are chosen by exact equality between
         * their subscription id and the whole event name, and empty ids on either side never
         * match.
         */
        private fun matchesSubscriptionId(item: SubAssetItem, subscriptionId: String): Boolean {
            return subscriptionId.isNotEmpty() &&
                    !item.info?.subscriptionId.isNullOrEmpty() &&
                    subscriptionId == item.info?.subscriptionId
        }
    }
}

/*
 * Opens the price alert type dialog for the current global stock, filled from the activity's
 * price, name, symbol and id, with the currency fixed to USD.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper

internal class BottomSheetNotificationsAction(private val activity: GlobalStockHomeActivity, private val alertValue: String) : () -> Unit {
    override fun invoke() {
        // countryCode holds the current price's buyBackPrice; if the price or that value is null,
        // no dialog opens.
        val countryCode = activity.currentPrice?.buyBackPrice
        if (countryCode != null) {
            // The subcategory is null when isPalnType() is true, else cfd_leverage; the icon
            // removes every F_US from the symbol, e.g. ABCF_US becomes ABC, and is null for an
            // empty symbol.
            PriceAlertHelper.showAlertTypeDialog(
                activity = activity,
                assetCategory = "GLOBAL_STOCK",
                assetSubcategory = if (activity.isPalnType()) null else "cfd_leverage",
                currentPrice = countryCode,
                assetSymbol = alertValue,
                assetName = activity.globalIndexName,
                icon = activity.globalIndexSymbol?.takeIf { it.isNotEmpty() }?.replace("F_US", ""),
                currency = "USD",
                stockId = activity.stockId.toString(),
                eventTrackingCategory = "USSS",
                eventTrackingSubCategory = null,
                displaySymbol = activity.globalIndexSymbol,
                eventHelper = activity.eventHelper
            )
        }
    }
}

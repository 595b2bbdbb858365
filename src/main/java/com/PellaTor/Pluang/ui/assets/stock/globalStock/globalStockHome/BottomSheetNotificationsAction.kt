package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper

internal class BottomSheetNotificationsAction(private val activity: GlobalStockHomeActivity, private val alertValue: String) : () -> Unit {
    override fun invoke() {
        // No dialog opens until a current price with a buy-back price has loaded, because that
        // value becomes the alert price.
        val countryCode = activity.currentPrice?.buyBackPrice
        if (countryCode != null) {
            // PALN type sends no asset type key; any other type sends "cfd_leverage". The icon
            // drops "F_US" from the symbol, e.g. "ABCF_US" gives "ABC", and an empty or null
            // symbol gives no icon.
            PriceAlertHelper.showAlertTypeDialog(
                activity = activity,
                origin = "GLOBAL_STOCK",
                assetTypeKey = if (activity.isPalnType()) null else "cfd_leverage",
                priceForAlert = countryCode,
                buy_back_price = alertValue,
                ticker_name = activity.globalIndexName,
                assetLabel = activity.selectedTab,
                ticker = activity.stockId.toString(),
                selectedCurrencyCode = "USD",
                assetClass = "USSS",
                request = activity.viewModel.sellReviewRequest,
                assetIconUrl = activity.globalIndexSymbol?.takeIf { it.isNotEmpty() }?.replace("F_US", ""),
                eventHelper = activity.eventHelper
            )
        }
    }
}

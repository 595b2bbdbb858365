package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.app.Activity
import android.content.Intent

/**
 * The crypto buy screen (CryptoBuySellActivity), not in the build yet, opened by name: the extras
 * are those that its own intent factory (CryptoBuySellActivity.createIntent) puts; buySell is the
 * screen alone, for the coin page's sell, which puts the extras itself.
 */
object CryptoBuySellIntents {
    fun buySell(activity: Activity): Intent =
        Intent().setClassName(activity, "com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellActivity")

    fun createIntent(
        activity: Activity, minBuyAmount: Long, maxBuyAmount: Long, cryptoCurrency: String?, cryptoCurrencyName: String?,
        icon: String?, precision: Int, pricePrecision: Int, assetId: String?, transactionSocketEvent: String?,
        transactionBidAskEvent: String?, signalId: String?, influencerCode: String?,
    ): Intent = buySell(activity).apply {
        putExtra("mode", "buy")
        putExtra("cryptoCurrency", cryptoCurrency)
        putExtra("cryptoCurrencyName", cryptoCurrencyName)
        putExtra("icon", icon)
        putExtra("minBuyAmount", minBuyAmount)
        putExtra("maxBuyAmount", maxBuyAmount)
        putExtra("precision", precision)
        putExtra("pricePrecision", pricePrecision)
        putExtra("assetId", assetId)
        putExtra("transactionSocketEvent", transactionSocketEvent)
        putExtra("transactionBidAskEvent", transactionBidAskEvent)
        putExtra("redirectToScreenName", CryptoTransactionRedirectScreenName.CRYPTO_ADP)
        putExtra("signalId", signalId)
        putExtra("orderType", null as String?)
        putExtra("influencerCode", influencerCode)
    }
}

package com.pellator.Pluang.ui.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pellator.domain.model.wallet.usd.ForexFeesDetails

/**
 * The intents of the screens that the wallet screens open and that are not in the build yet, so
 * that the wallet screens compile without them. Each screen is named, not referenced; the extras
 * are those that the screen's own intent factory puts and the screen reads.
 */
object WalletIntents {
    private const val UI = "com.pellator.Pluang.ui."

    private fun screen(activity: Activity, className: String): Intent = Intent().setClassName(activity, className)

    /** The Gson that the screens opened here read their JSON extras with. */
    val gson = com.google.gson.Gson()

    /** Transaction history, with the extras of NewTransactionActivity.createIntent for a transaction type. */
    @JvmStatic
    fun newTransaction(activity: Activity, transactionType: String?): Intent =
        screen(activity, UI + "transactionHistory.NewTransactionActivity").apply {
            putExtra("transactionType", transactionType)
            putExtra("mode", null as String?)
            putExtra("globalStockSymbol", null as String?)
            putExtra("pocketId", null as String?)
            putExtra("isIndoFlow", false)
            putExtra("redirectToHomeScreen", false)
            putExtra("toastText", null as String?)
            putExtra("stock_ids", null as IntArray?)
            putExtra("isErrorToast", null as Boolean?)
        }

    /** The IDR margin conversion, with the extras of IdrMarginConversionActivity.createIntent. */
    fun idrMarginConversion(
        context: android.content.Context, transactionType: String, conversionRate: Double, idrBalance: Long,
        usdLeverageBalance: Double, isFromMargin: Boolean, details: ForexFeesDetails?
    ): Intent = Intent().setClassName(context, UI + "wallet.IdrMarginConversionActivity").apply {
        putExtra("transaction_type", transactionType)
        putExtra("conversion_rate", conversionRate)
        putExtra("idr_balance", idrBalance)
        putExtra("usd_leverage_balance", usdLeverageBalance)
        putExtra("is_from_margin", isFromMargin)
        putExtra("forex_fees_details", gson.toJson(details))
    }

}

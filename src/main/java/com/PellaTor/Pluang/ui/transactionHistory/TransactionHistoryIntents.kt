package com.pellator.Pluang.ui.transactionHistory

import android.app.Activity
import android.content.Intent

/**
 * The intents of the detail screens that a history row opens and that are not in the build yet, so
 * that the history compiles without them. Each screen is named, not referenced; the extras are those
 * that the screen's own intent factory (or the history's own call) puts and the screen reads.
 */
object TransactionHistoryIntents {
    private const val UI = "com.pellator.Pluang.ui."

    private fun screen(activity: Activity?, className: String): Intent =
        Intent().setClassName(activity!!, className)

    /** CryptoWalletOrderDetailsActivity.createIntent: a crypto deposit's or withdrawal's details. */
    fun cryptoWalletOrderDetails(activity: Activity?, transactionId: String?): Intent =
        screen(activity, UI + "assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsActivity")
            .putExtra("transactionId", transactionId)

}

package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.app.Activity
import android.content.Intent

/**
 * The crypto wallet screens that are not in the build yet, opened by name: the extras are those
 * that their own screens read in onCreate.
 */
object CryptoWalletIntents {
    const val SEND_RECEIVE_HISTORY = "com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveHistoryActivity"

    /** The send/receive history, with the extras its onCreate reads. */
    fun sendReceiveHistory(activity: Activity, mode: String?, cryptoCurrencySymbol: String?): Intent =
        Intent().setClassName(activity, SEND_RECEIVE_HISTORY).apply {
            putExtra("mode", mode)
            putExtra("cryptoCurrencySymbol", cryptoCurrencySymbol)
        }

    const val WALLET_ORDER_DETAILS = "com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsActivity"

    /** A deposit's or withdrawal's detail, as CryptoWalletOrderDetailsActivity.createIntent puts it. */
    fun walletOrderDetails(activity: Activity?, transactionId: String?): Intent =
        Intent().setClassName(activity!!, WALLET_ORDER_DETAILS).putExtra("transactionId", transactionId)
}

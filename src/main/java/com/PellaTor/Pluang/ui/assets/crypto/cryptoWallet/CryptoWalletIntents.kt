package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.app.Activity
import android.content.Intent

/**
 * The send/receive screen, opened by name while it is not in the build: the extras that its own
 * CryptoSendReceiveActivity.createIntent puts and its onCreate reads.
 */
object CryptoWalletIntents {
    const val SEND_RECEIVE = "com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveActivity"

    fun sendReceive(activity: Activity, mode: String?, cryptoCurrency: String?, cryptoCurrencyName: String?, assetId: Long, logo: String?): Intent =
        Intent().setClassName(activity, SEND_RECEIVE).apply {
            putExtra("mode", mode)
            putExtra("assetId", assetId)
            putExtra("logo", logo)
            putExtra("cryptoCurrency", cryptoCurrency)
            putExtra("cryptoCurrencyName", cryptoCurrencyName)
        }
}

/*
 * Adapts the activity's openTransactionHistory into a () -> Unit callback.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

internal class OpenTransactionHistoryAction(
    private val receiver: CryptoHomeActivity
) : () -> Unit {

    override fun invoke() {
        receiver.openTransactionHistory()
    }
}

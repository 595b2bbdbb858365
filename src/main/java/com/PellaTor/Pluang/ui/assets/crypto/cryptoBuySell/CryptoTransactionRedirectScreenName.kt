/*
 * Screens a transaction can name as its redirect target, passed as a serializable extra.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

enum class CryptoTransactionRedirectScreenName {
    SIGNALS_SCREEN,
    TRANSACTION_HISTORY_SCREEN,
    CRYPTO_ADP,
    CRYPTO_TRANSACTION_HISTORY_SCREEN
}

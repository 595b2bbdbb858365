/*
 * Holds an optional list of tutorial entries, which is null when absent.
 */
package com.pellator.domain.model.assets.crypto.cryptoWallet

data class CryptoSendReceiveTutorialResponse(
    val tutorials: List<TutorialData>?
)

/*
 * Holds a tutorial's title, description and URL, each possibly null.
 */
package com.pellator.domain.model.assets.crypto.cryptoWallet

data class TutorialData(
    val title: String?,
    val description: String?,
    val url: String?
)

/*
 * Wraps one nullable list of CardRows entries for a wallet card.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class LeverageWalletCard(
    val cardRows: List<CardRows>?
)

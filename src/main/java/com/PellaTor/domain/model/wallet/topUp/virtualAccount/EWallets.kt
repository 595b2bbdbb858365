/*
 * Holds an e-wallet's name and icon, both nullable and reassignable.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

data class EWallets(
    var name: String?,
    var icon: String?
)

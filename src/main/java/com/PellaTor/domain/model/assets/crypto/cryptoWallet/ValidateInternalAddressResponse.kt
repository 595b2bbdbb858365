/*
 * Carries whether an address is internal, with an optional message for the user.
 */
package com.pellator.domain.model.assets.crypto.cryptoWallet

data class ValidateInternalAddressResponse(
    val isInternal: Boolean,
    val isInternalUserMessage: String?
)

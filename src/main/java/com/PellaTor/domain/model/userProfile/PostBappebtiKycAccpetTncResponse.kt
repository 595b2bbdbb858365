/*
 * Immutable data class holding two non-null flags, one for gold and one for crypto.
 */
package com.pellator.domain.model.userProfile

data class PostBappebtiKycAccpetTncResponse(
    val goldTnc: Boolean,
    val cryptoTnc: Boolean
)

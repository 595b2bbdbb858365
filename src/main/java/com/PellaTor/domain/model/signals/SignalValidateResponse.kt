/*
 * Signal validation result with two required flags and three nullable strings.
 */
package com.pellator.domain.model.signals

data class SignalValidateResponse(
    val validate: Boolean,
    val orderType: String?,
    val bappebtiKycStatus: String?,
    val message: String?,
    val status: Boolean
)

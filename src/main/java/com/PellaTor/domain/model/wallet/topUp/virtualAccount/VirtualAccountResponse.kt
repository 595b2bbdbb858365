/*
 * Wraps a virtual account response whose data defaults to null.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

data class VirtualAccountResponse(
    val data: VirtualAccountResponseData? = null
)

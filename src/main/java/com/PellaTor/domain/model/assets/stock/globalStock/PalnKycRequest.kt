/*
 * Bundles a client id, optional status text and the palnTncAccepted flag.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class PalnKycRequest(
    val clientId: Int,
    val status: String?,
    val palnTncAccepted: Boolean
)

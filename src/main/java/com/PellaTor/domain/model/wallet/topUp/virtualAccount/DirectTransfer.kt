/*
 * Describes one direct-transfer option; feeTag is the only var, so it alone can be changed after
 * construction.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

data class DirectTransfer(
    val name: String?,
    val icon: String?,
    val statusInfo: String?,
    val status: String?,
    val topupId: Long?,
    var feeTag: String?
)

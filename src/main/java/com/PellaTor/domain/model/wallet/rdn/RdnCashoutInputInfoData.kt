/*
 * Holds Long minimum and maximum amount limits plus optional available-balance popup content.
 */
package com.pellator.domain.model.wallet.rdn

data class RdnCashoutInputInfoData (
    val minimumAmount: Long,
    val maximumAmount: Long,
    val availableBalanceInformation: InfoPopupData?
)

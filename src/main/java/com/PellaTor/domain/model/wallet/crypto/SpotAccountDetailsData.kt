/*
 * Groups the display strings and yesterday's profit and loss for a spot account with its deposit,
 * withdrawal, empty-balance and maintenance flags.
 */
package com.pellator.domain.model.wallet.crypto

data class SpotAccountDetailsData(
    val title: String?,
    val icon: String?,
    val currentValue: String?,
    val yesterdayPnl: YesterdayPnlData?,
    val isDepositEnabled: Boolean,
    val isWithdrawEnabled: Boolean,
    val isEmptyBalance: Boolean,
    val isSendReceiveUnderMaintenance: Boolean
)

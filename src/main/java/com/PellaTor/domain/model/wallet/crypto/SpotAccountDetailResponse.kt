/*
 * Bundles a spot crypto account's balance, holdings and small-balance popup with flags for
 * deposit, withdrawal, empty balance, review page and send/receive maintenance.
 */
package com.pellator.domain.model.wallet.crypto

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

/**
 * The balance, holdings and popup are nullable and may be absent, while every Boolean flag always
 * carries a value.
 */
data class SpotAccountDetailResponse(
    val balance: SpotBalanceBalance?,
    val isDepositEnabled: Boolean,
    val isWithdrawEnabled: Boolean,
    val isEmptyBalance: Boolean,
    val holdings: List<ElnoLixResponse>?,
    val smallBalancePopup: RdnAccountBalanceInformation?,
    val showInReviewPage: Boolean,
    val isSendReceiveUnderMaintenance: Boolean
)

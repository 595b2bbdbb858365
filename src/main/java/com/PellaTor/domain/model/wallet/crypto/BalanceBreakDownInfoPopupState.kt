/*
 * Lists the two states a balance breakdown popup can take.
 */
package com.pellator.domain.model.wallet.crypto

enum class BalanceBreakDownInfoPopupState {
    NORMAL,
    BREAKDOWN
}

/*
 * Holds two nullable flags; because null differs from false, readers must choose a fallback.
 */
package com.pellator.domain.model.accountBalance

data class CashoutCTA(
    val isBankEnabled: Boolean?,
    val isEwalletEnabled: Boolean?
)

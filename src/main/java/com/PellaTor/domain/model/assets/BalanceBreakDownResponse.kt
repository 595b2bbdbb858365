/*
 * Immutable balance breakdown: title, total, reward, available amount and description, all
 * nullable strings.
 */
package com.pellator.domain.model.assets

data class BalanceBreakDownResponse(
    val title: String?,

    val total: String?,

    val reward: String?,

    val available: String?,

    val description: String?
)

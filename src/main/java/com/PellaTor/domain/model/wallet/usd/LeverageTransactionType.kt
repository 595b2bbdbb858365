/*
 * Lists two transaction kinds, and each carries its lowercase spelling in lower.
 */
package com.pellator.domain.model.wallet.usd

enum class LeverageTransactionType(val lower: String) {
    WITHDRAW("withdraw"),
    DEPOSIT("deposit"),
}

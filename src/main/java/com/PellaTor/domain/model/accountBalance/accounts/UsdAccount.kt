package com.pellator.domain.model.accountBalance.accounts

/**
 * Unlike the other account models, not Serializable, and its balance can be reassigned.
 */
data class UsdAccount(
    var balance: Double
)

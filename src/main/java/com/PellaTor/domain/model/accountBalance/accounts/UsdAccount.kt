package com.pellator.domain.model.accountBalance.accounts

import java.io.Serializable

/**
 * Unlike the other account models, its balance can be reassigned.
 */
data class UsdAccount(
    var balance: Double
) : Serializable

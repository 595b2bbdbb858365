/*
 * Holds a nullable title and value pair; being a data class, equality compares both fields.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class FilterItemValues(
    val title: String?,
    val value: String?
)

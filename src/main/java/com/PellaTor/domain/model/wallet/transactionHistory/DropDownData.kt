/*
 * Groups four nullable strings, icon, key, value and viewType, compared by value as a data class.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class DropDownData(
    val icon: String?,
    val key: String?,
    val value: String?,
    val viewType: String?
)

/*
 * Describes one filter option with its nullable list of values; only title, isSelected and
 * multiSelect can change, and both flags start false.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class FilterItem(
    var title: String?,
    val queryParam: String?,
    val actionTitle: String?,
    val values: ArrayList<FilterItemValues>?,
    var isSelected: Boolean = false,
    var multiSelect: Boolean = false
)

/*
 * Describes one selectable payment option tied to a user bank id and placed by index within a
 * parent group.
 */
package com.pellator.domain.model.assets.mutualFunds

/**
 * parentIndex, type, amount and isSelected are var, so they can change after construction.
 */
data class FundPaymentMethod(
    var parentIndex: Int,
    val index: Int,
    val userBankId: Long,
    var type: String?,
    val title: String? = null,
    val description: String? = null,
    val accountHolderName: String? = null,
    val icon: String? = null,
    val bankName: String? = null,
    val category: String? =null,
    var amount:String? = null,
    var isSelected: Boolean,
)

/*
 * One reward history entry with amounts, status texts, transaction kind, pricing and optional
 * order details in meta; every field is nullable and has no default.
 */
package com.pellator.domain.model.missions

/**
 * Only amount, date, id, quantity, icon and meta can be reassigned after construction; the other
 * fields are read-only.
 */
data class MissionsRewardHistoryItemResponse (
        var amount: Double?,
        var date:String?,
        var id:String?,
        var quantity:Double?,
        var icon:String?,
        val info: String?,
        val status: String?,
        val displayStatus: String?,
        val title: String?,
        val transactionStatus: String?,
        val type: String?,
        val tableId: Double?,
        val transactionType: String?,
        val transactionSubType: String?,
        val unitPrice: String?,
        val currency: String?,
        val availableOn: String?,
        var meta: MissionsMetaResponse?
)

/*
 * Carries amend-confirmation texts, transaction id, permission flags and invoice key-value rows.
 */
package com.pellator.domain.model.assets.stock

import com.pellator.domain.model.assets.KeyValueModel

class IndoStockAmendConfirmResponse(
    val description: String?,
    val icon: String?,
    val title: String?,
    val transactionId: Int?,
    val allowAmend: Boolean?,
    val allowCancel: Boolean,
    val invoiceDetails: List<KeyValueModel>?
)

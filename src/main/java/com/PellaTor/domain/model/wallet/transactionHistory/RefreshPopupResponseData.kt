/*
 * Wraps exactly one PopupDetails, which is required and cannot be null.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class RefreshPopupResponseData(
    val popupForRefresh: PopupDetails
)

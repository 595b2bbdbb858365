package com.pellator.domain.model.wallet.transactionHistory

import com.pellator.domain.model.pocket.BuyingPowerPopupRowData

/**
 * Every field is nullable, so callers must handle a missing title, description, rows or url.
 */
data class InfoPopup(
    val description: String?,
    val title: String?,
    val rows: List<BuyingPowerPopupRowData>?,
    val url: String?,
    /** Whether a tap on the description opens the RDN (resp. IDN) terms and conditions. */
    val isRDNTermsAndConditionClicked: Boolean = false,
    val isIDNTermsAndConditionClicked: Boolean = false,
)

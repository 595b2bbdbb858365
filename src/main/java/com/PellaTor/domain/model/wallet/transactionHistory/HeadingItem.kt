/*
 * Holds a heading's icon, currency and text, all nullable; only text can be reassigned after
 * construction.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class HeadingItem(
    val icon: String?,
    var text: String?,
    val currency: String?
)

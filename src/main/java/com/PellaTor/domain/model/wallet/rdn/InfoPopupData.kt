/*
 * Immutable pair of nullable strings, a title and a description, for a popup.
 */
package com.pellator.domain.model.wallet.rdn

data class InfoPopupData(
    val title: String?,
    val description: String?
)

/*
 * All four popup texts, including both button labels, are non-null and must be supplied.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class DecimalButtonPopupData(
    val popupTitle: String,
    val popupDescription: String,
    val popupButtonOne: String,
    val popupButtonTwo: String
)

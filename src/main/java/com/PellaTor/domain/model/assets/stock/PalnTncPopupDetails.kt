/*
 * Holds a popup's title, text and terms URL; each may be null.
 */
package com.pellator.domain.model.assets.stock

data class PalnTncPopupDetails(
    val title: String?,
    val text: String?,
    val tncUrl: String?
)

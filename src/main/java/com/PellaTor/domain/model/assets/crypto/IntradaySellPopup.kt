/*
 * Holds three nullable strings, a title, a description and a link, as one immutable value.
 */
package com.pellator.domain.model.assets.crypto

data class IntradaySellPopup(
    val title: String?,
    val description: String?,
    val link: String?
)

/*
 * Immutable toolbar message: showMessage and the two arrow flags are required booleans, while
 * every text field and the URL may be null.
 */
package com.pellator.domain.model.assets.stock

data class AssetToolbarMessage(
    val showMessage: Boolean,
    val message: String?,
    val clickAction: String?,
    val title: String?,
    val description: String?,
    val messageType: String?,
    val showArrowButton: Boolean,
    val showArrowForPopup: Boolean,
    val url: String?
)

/*
 * Immutable announcement settings for a crypto asset page, where the title and icon may be null.
 */
package com.pellator.domain.model.assets.crypto

data class CryptoAssetPageAnnouncement(
    val showFullPageAnnouncement: Boolean,
    val title: String?,
    val icon: String?,
)

/*
 * Holds banner text and icon, plus a flag saying whether the banner is active.
 */
package com.pellator.domain.model.wallet.crypto

data class PluangCuanBannerData(
    val isPluangCuanActive: Boolean,
    val title: String?,
    val description: String?,
    val icon: String?
)

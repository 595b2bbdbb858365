/*
 * Groups an icon's url and action string with an optional FullScreenDetails and InfoPopup; every
 * field may be null.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class IconData(
    val url: String?,
    val action: String?,
    val fullScreenDetails: FullScreenDetails?,
    val infoPopup: InfoPopup?
)

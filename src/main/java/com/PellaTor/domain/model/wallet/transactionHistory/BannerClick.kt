/*
 * Pairs optional label text with a click action that is never null.
 */
package com.pellator.domain.model.wallet.transactionHistory

import com.pellator.domain.model.synoRio.ClickAction

data class BannerClick(
    val text: String?,
    val clickAction: ClickAction
)

/*
 * Pairs nullable card text with an optional RdnAccountBalanceInformation as its click action.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

data class NonTradableCardResponse(
    val text: String?,
    val clickAction: RdnAccountBalanceInformation?
)

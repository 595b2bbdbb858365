/*
 * Holds a titled value with optional account balance information and a disclaimer, all nullable.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

data class TagData(
    val title: String?,
    val value: String?,
    val info: RdnAccountBalanceInformation?,
    val disclaimer: String?
)

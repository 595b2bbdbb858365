/*
 * Groups optional banner text, a URL and an RdnAccountBalanceInformation value, each of which may
 * be null.
 */
package com.pellator.domain.model.wallet.transactionHistory

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

data class BannerInfoData(
    val text: String?,
    val url: String?,
    val info: RdnAccountBalanceInformation?
)

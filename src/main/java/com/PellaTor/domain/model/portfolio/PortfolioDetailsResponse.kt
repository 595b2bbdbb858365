/*
 * Immutable portfolio summary that pairs nullable identity fields with a list of detail entries
 * and a list of account balance information; either list may be null.
 */
package com.pellator.domain.model.portfolio

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

data class PortfolioDetailsResponse(
    val name: String?,
    val id:Int?,
    val icon:String?,
    val code:String?,
    val portfolioDetails:List<PortfolioDetails>?,
    val portfolioInformation:List<RdnAccountBalanceInformation>?

)

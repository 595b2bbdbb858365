/*
 * Pairs nullable PositionItem rows with RdnAccountBalanceInformation field descriptions; either
 * list may be absent.
 */
package com.pellator.domain.model.assets.stock

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

data class GlobalStockOverviewFinancial(
    val items: List<PositionItem>?,
    val fieldDescription: List<RdnAccountBalanceInformation>?
)

/*
 * Optional text and link pair, held by UsdMarginTile as its withdrawableBalanceExplanation.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class WithdrawableBalanceInfo(
    val text: String?,
    val url: String?,
)

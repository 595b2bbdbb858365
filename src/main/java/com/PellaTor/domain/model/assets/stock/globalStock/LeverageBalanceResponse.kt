/*
 * Groups a nullable list of LeverageWalletCard with three nullable sections, including HeaderInfo,
 * so any part may be missing.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class LeverageBalanceResponse(
    val cards: List<LeverageWalletCard>?,
    val headerInfo: HeaderInfo?,
    val marginCallBanner: MarginCallBanner?,
    val usdMarginTile: UsdMarginTile?
)

/*
 * Gives each of six global-stock sections a fixed zero-based position, 0 to 5.
 */
package com.pellator.domain.model.assets.stock.globalStock

enum class GlobalStockFragments(val position: Int) {
    OVERVIEW(0),
    FINANCIAL(1),
    TECHNICAL(2),
    ANALYSIS(3),
    CORP_ACTION(4),
    ABOUT(5)
}

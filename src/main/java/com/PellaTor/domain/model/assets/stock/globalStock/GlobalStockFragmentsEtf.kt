/*
 * Four sections for ETFs; positions differ from GlobalStockFragments, e.g. TECHNICAL is 1 here, 2
 * there.
 */
package com.pellator.domain.model.assets.stock.globalStock

enum class GlobalStockFragmentsEtf(val position: Int) {
    OVERVIEW(0),
    TECHNICAL(1),
    CORP_ACTION(2),
    ABOUT(3)
}

/*
 * Holds a portfolio summary: a label, a display value string, a raw value defaulting to 0.0,
 * movements, a holding flag and a wallet balance.
 */
package com.pellator.domain.model.synoRio

class SynoRioPortfolio {

    var portfolioText: String? = null
    var portfolioFormattedValue: String? = null
    var portfolioValue = 0.0
    var movements: SynoRioPortfolioMovements? = null
    var hasHolding: Boolean = false
    var walletBalance: String? = null
}

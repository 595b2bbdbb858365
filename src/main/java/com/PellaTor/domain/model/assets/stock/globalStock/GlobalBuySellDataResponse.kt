/*
 * Pairs a wallet balance with leverage data; either may be null or reassigned later.
 */
package com.pellator.domain.model.assets.stock.globalStock

import com.pellator.domain.model.accountBalance.WalletBalance

data class GlobalBuySellDataResponse (

    var accountBalanceResponse: WalletBalance?,
    var leverageData: GlobalStockLeverageResponse?,
)

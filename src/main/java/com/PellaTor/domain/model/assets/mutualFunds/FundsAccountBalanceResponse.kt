/*
 * Mutable balance holder whose balance, estimatedBalance and pendingSell all start at 0.0.
 */
package com.pellator.domain.model.assets.mutualFunds

class FundsAccountBalanceResponse {
    var balance: Double = 0.0
    var estimatedBalance: Double = 0.0
    var pendingSell: Double = 0.0
}

/*
 * Holds a crypto account balance that starts at 0.0 and a breakdown that starts null; both are
 * read-only outside the class.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.assets.BalanceBreakDownResponse

class CryptoAccountBalanceResponse {
    var balance: Double = 0.0
        private set
    var balanceBreakDown: BalanceBreakDownResponse? = null
        private set
}

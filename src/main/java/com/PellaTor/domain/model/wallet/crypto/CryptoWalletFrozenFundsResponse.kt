/*
 * Groups frozen-fund transaction data with full-screen detail content; both fields are mutable and
 * nullable, so either may be absent or replaced later.
 */
package com.pellator.domain.model.wallet.crypto

import com.pellator.domain.model.wallet.transactionHistory.FullScreenDetails
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData

data class CryptoWalletFrozenFundsResponse(
    var transactionsResponseData: TransactionsResponseData?,
    var fullScreenDetails: FullScreenDetails?
)

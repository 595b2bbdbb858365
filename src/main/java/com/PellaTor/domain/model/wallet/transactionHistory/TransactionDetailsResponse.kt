/*
 * Pairs a status code with a transaction detail payload that starts null.
 */
package com.pellator.domain.model.wallet.transactionHistory

class TransactionDetailsResponse {
    var statusCode = 0
    var data: TransactionDetailsResponseData? = null
}

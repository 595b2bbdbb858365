/*
 * Mutable request whose three fields all start null and are set after construction.
 */
package com.pellator.domain.model.assets.crypto

class TransactionCancelOrderRequest {
    var cryptocurrency: String? = null
    var pin: String? = null
    var transactionType: String? = null
}

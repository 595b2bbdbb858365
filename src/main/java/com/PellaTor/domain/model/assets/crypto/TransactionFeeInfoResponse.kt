/*
 * Mutable nullable title, description and url, compared by identity because the class is not a
 * data class.
 */
package com.pellator.domain.model.assets.crypto

class TransactionFeeInfoResponse {
    var title: String? = null
    var description: String? = null
    var url: String? = null
}

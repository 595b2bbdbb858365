/*
 * Mutable record of one top-up, holding user and account ids, payment and vendor channel
 * references, status, Long amount, fee and nominal, times and display text.
 */
package com.pellator.domain.model.wallet.topUpInformation

import java.sql.Timestamp

class TopUpInformationData {
    var id: Long = 0
    var userId: Long = 0
    var accountId: Long = 0
    var paymentChannel: String? = null
    var vendorChannel: String? = null
    var vendorTransactionId: String? = null
    var status: String? = null
    var amount: Long = 0
    var fee: Long = 0
    var nominal: Long = 0
    /**
     * Anyone can read this, but only code inside this class can assign it; assetInfo follows the
     * same rule.
     */
    var information: String? = null
        private set
    var validPaymentTime: String? = null
    var paymentTime: String? = null
    var icon: String? = null
    var transactionReceipt: String? = null
    var assetInfo: String? = null
        private set
    var createdAt: Timestamp? = null
    var updatedAt: Timestamp? = null
}

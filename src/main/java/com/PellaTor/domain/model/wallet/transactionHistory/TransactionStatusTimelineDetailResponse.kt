/*
 * Records one step of a transaction's status timeline: the move from fromState to toState, its
 * timestamp, the actor's id and role, and the linked cash-out and quataRel identifiers.
 */
package com.pellator.domain.model.wallet.transactionHistory

import java.sql.Timestamp

class TransactionStatusTimelineDetailResponse {
    var id: Long = 0
    var cashOut: String? = null
    var cashOutId: Long = 0
    var quataRelId: Long = 0
    var quataRel: String? = null
    var createdAt: Timestamp? = null
    var title: String? = null
    var fromState: String? = null
    var toState: String? = null
    var vendorTransactionId: String? = null
    var description: String? = null
    var stateType: String? = null
    var actorId: Long = 0
    var actorRole: String? = null
    var information: String? = null
}

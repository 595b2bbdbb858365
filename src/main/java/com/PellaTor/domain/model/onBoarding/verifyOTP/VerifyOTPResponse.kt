/*
 * A mutable response holder in which ids default to zero, both flags to false and the other fields
 * to null.
 */
package com.pellator.domain.model.onBoarding.verifyOTP

import java.sql.Timestamp

class VerifyOTPResponse {
    var accountId: Long = 0

    var userId: Long = 0

    var clientId: Long = 0

    var phone: String? = null

    var email: String? = null

    var name: String? = null

    var pin: String? = null

    var accessToken: String? = null

    var tnc: Boolean = false

    /**
     * Uses java.sql.Timestamp, which holds a date-time down to nanoseconds.
     */
    var createdAt: Timestamp? = null

    var bappebtiKycStatus: String? = null

    var displayTncUpdate: Boolean = false

}

/*
 * Groups a top-up's creation time, account name, amount and payment time limit in milliseconds.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

import java.sql.Timestamp

data class PaymentDetails(
    val topupCreated: Timestamp?,
    val pluangAccountName: String?,
    val amount: Long,
    val paymentTtlInMilliSeconds: Long,
)

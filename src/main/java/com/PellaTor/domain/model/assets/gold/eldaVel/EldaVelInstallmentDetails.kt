/*
 * Holds one installment's amounts, status and due date; equality covers every mutable field, so
 * mutating one breaks hash lookups.
 */
package com.pellator.domain.model.assets.gold.eldaVel

import java.sql.Timestamp

data class EldaVelInstallmentDetails(
    @JvmField var installmentAmount: Long,
    var moneyPaid: Long,
    var moneyFine: Long,
    @JvmField var status: String?,
    var installmentIndex: Long,
    var dueDate: Timestamp?,
    @JvmField var installmentPaymentId: Long?
)

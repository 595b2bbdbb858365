/*
 * Holds cancellation fee parts as Long amounts, each zero until set; totalFine is stored as its
 * own field, not summed from the others here.
 */
package com.pellator.domain.model.assets.gold.eldaVel

class EldaVelCancelFeeResponse {

    var adminFee: Long = 0
    var cashBack: Long = 0
    var downPayment: Long = 0
    var fine: Long = 0
    var latePaymentFine: Long = 0
    var totalCommissionAmountPaid: Long = 0
    var totalFine: Long = 0

}

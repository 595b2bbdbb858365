/*
 * Holds a serializable installment calculation result made of fees, prices, amounts and tenure,
 * each zero until set.
 */
package com.pellator.domain.model.assets.gold.eldaVel

import java.io.Serializable

class CalculateEldaVelResponse: Serializable {

    var adminFee: Long = 0
    @JvmField
    var downPayment: Long = 0
    var downPaymentAmount: Long = 0
    var goldAmount: Double = 0.00
    var goldPrice: Long = 0
    var installmentAmount: Long = 0
    @JvmField
    var pealtyPercentage: Long = 0
    var tenure: Int = 0
    var totalAmount: Long = 0
    @JvmField
    var totalGoldPrice: Long = 0
    var totalInstallment: Long = 0

}

/*
 * Holds the inputs for a gold transaction request as one mutable data class, with amount and fees
 * as Double and an optional address proof file.
 */
package com.pellator.domain.model.assets.gold.goldTransaction

import java.io.File

data class QuataRelRequest(
    var amount: Double,
    var address: String,
    var fee: Double,
    var shippingMethod: String,
    var deliveryFee: Double,
    var printingFee: Double,
    var printingFeeType: String?,
    var addressType: String?,
    var addressProof: File?,
    var insuranceFee: Double,
    var denomination: List<QuataRelDenomination>?,
    var cityId : Long
)

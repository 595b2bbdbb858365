/*
 * Order details nested in a reward history entry; all fields are nullable, and amounts and prices
 * are kept as strings.
 */
package com.pellator.domain.model.missions

data class MissionsMetaResponse (
        var orderType:String?,
        var executionPercentage:Double?,
        var status:String?,
        var transactionAmount:String?,
        var transactionQuantity:String?,
        var limitPrice:String?
)

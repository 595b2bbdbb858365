/*
 * Bundles the fields for a fund switch review: nullable source and target fund codes, a non-null
 * amount and a nullable switch type.
 */
package com.pellator.domain.model.assets.mutualFunds.switchMf

data class SwitchFundReviewRequest(val sourceFundCode : String?, val targetFundCode : String?,val amount : Double,
                                   val switchType : String?)

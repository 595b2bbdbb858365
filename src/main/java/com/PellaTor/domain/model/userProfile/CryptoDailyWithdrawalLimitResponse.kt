/*
 * Pairs a required unit amount with a currency that may be null.
 */
package com.pellator.domain.model.userProfile

data class CryptoDailyWithdrawalLimitResponse(
        val units:Double,
        val currency:String?
)

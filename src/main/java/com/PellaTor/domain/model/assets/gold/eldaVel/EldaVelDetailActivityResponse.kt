/*
 * Pairs a detail response with an account balance response, and either one may be null.
 */
package com.pellator.domain.model.assets.gold.eldaVel

import com.pellator.domain.model.accountBalance.AccountBalanceResponse

data class EldaVelDetailActivityResponse(
    var eldaVelDetailResponse: EldaVelDetailResponse? = null,
    var accountBalanceResponse: AccountBalanceResponse? = null
)

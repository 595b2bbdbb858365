/*
 * Groups UserBankAccountResponse, User and UserKyc2 values in one object; all three are mutable
 * and default to null, so it can be built empty and filled later.
 */
package com.pellator.domain.model.assets.mutualFunds

import com.pellator.domain.model.userBankAccount.UserBankAccountResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.UserKyc2

data class FundVerificationResponse(var userBankAccountResponse: UserBankAccountResponse? = null, var user: User? = null, var userKyc2: UserKyc2? = null)

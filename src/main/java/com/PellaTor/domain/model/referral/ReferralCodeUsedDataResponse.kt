/*
 * Holds a used referral code plus oppUserId and oppAccountId, each nullable.
 */
package com.pellator.domain.model.referral

data class ReferralCodeUsedDataResponse(val referralCodeUsed:String?,val oppUserId:String?,val oppAccountId:String?)

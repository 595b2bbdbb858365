/*
 * Carries a single non-null status flag for a remind response.
 */
package com.pellator.domain.model.referral

 data class ReferralRemindResponse(val status:Boolean)

/*
 * Holds one referee entry: step label, text and status, each nullable.
 */
package com.pellator.domain.model.referral

data class RefereeData(val step:String?,val text:String?, val status:Boolean?)

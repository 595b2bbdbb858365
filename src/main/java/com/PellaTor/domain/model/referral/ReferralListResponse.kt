/*
 * Holds one page of referral items with paging counters and the user's status.
 */
package com.pellator.domain.model.referral

class ReferralListResponse(){
    /**
     * Counters start at zero rather than null.
     */
    var page: Long=0
    var totalElements:Long=0
    var totalPageCount=0
    var userReferralStatus:String?=null
    val referrals:List<ReferralItemDataResponse>?=null
}

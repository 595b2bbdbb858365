/*
 * Serializable, mutable bank account record where every field but bankId is nullable, and bankId
 * defaults to zero rather than null.
 */
package com.pellator.domain.model.assets.mutualFunds

import java.io.Serializable

class UserBankDetails:Serializable {
    var accountName:String? = null
    var accountNumber:String? = null
    var bankId:Int = 0
    var bankCode:String? = null
    var bankName:String? = null
    var bankLogo:String? = null
    var status:String? = null
    var biMemberCode:String? = null
    var bankRoutes: List<String>? = null

}

/*
 * Serializable, mutable virtual account record whose fields all start as null, so callers must
 * handle absent values, including the boxed flags and the expected amount.
 */
package com.pellator.domain.model.assets.mutualFunds

import java.io.Serializable

class VirtualAccount:Serializable {
    var bankCode:String? = null
    var bankIcon:String? = null
    var accountNumber:String? = null
    var name:String? = null
    var status:String? = null
    var isClosed:Boolean? = null
    var isSingleUse:Boolean? = null
    var id:String? = null
    var merchantCode:String? = null
    var ownerId:String? = null
    var externalId:String? = null
    var expectedAmount:Int? = null
}

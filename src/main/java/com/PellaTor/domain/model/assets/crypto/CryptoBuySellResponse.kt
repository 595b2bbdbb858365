/*
 * Mutable result of a crypto buy or sell transaction. Numeric fields default to zero, and text and
 * time fields default to null, so a number missing from the data reads as zero rather than null.
 */
package com.pellator.domain.model.assets.crypto

import java.io.Serializable
import java.sql.Timestamp

/**
 * Implementing Serializable allows Java serialization of instances, and each field type declared
 * here is itself serializable.
 */
class CryptoBuySellResponse : Serializable{
    var accountId : Int = 0
    var clientId : Int = 0
    var cryptoCurrencyId : Int = 0
    var id : Int = 0
    var partnerId : Int = 0
    var quantity : Double = 0.0
    var status : String? = null
    var totalPrice : Double = 0.0
    var transactionFee : Long = 0
    var unitPrice : Double = 0.0
    var refId : String? = null
    var transactionType : String? = null
    var createdAt: Timestamp? = null
    var fee : Float = 0F
    var info : String? = null
    var vendorTransactionId : String? = null
    var description : String? = null
    var userId : Int = 0
    var taxationFee : Double = 0.0
    var orderType : String? = null
    var updatedAt : Timestamp? = null
}

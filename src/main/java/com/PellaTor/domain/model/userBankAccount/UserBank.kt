/*
 * Mutable Serializable bank-account record; ids default to 0, flags to false, other fields to null
 * until set.
 */
package com.pellator.domain.model.userBankAccount

import java.io.Serializable
import java.sql.Timestamp

class UserBank: Serializable {
    var id: Long = 0
    var accountNumber:String? = null
    var accountName:String? = null
    /**
     * Nothing here keeps bankId and bank in step.
     */
    var bankId: Long = 0
    var bank:Bank? = null
    var aliasName:String? = null
    var defaultUserBank = false
    var kseiStatus:String? = null
    var rejectionReason:String? = null
    var kseiBankOrder = 0
    var status:String? = null
    var created: Timestamp? = null
    var updated: Timestamp? = null
    var forexBank = false
    var isSelected=false

}

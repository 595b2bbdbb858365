/*
 * Gson fills these nullable fields from snake_case JSON keys; id matches as is, and missing keys
 * stay null.
 */
package com.pellator.domain.model.userBankAccount

import com.google.gson.annotations.SerializedName

class IrisResult {

    @SerializedName("account_no")
    val accountNo:String? = null

    @SerializedName("account_name")
    val accountName:String? = null

    val id:String? = null

    @SerializedName("bank_name")
    val bankName:String? = null


}

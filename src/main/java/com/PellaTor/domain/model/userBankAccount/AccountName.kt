/*
 * Holds an account number, bank name and account name read from snake_case JSON keys through Gson,
 * plus mutable beneficiary name-check details.
 */
package com.pellator.domain.model.userBankAccount

import com.google.gson.annotations.SerializedName

data class AccountName(
    @SerializedName("account_no") val accountNo: String? = null,
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("account_name") val accountName: String? = null,
    var beneficiaryNameInfo: BeneficiaryNameInfo?
)

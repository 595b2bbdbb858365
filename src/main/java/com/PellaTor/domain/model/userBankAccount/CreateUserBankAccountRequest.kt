/*
 * Fields for adding a user bank account, with forexBank defaulting to false.
 */
package com.pellator.domain.model.userBankAccount

class CreateUserBankAccountRequest {
    var accountHolderName: String? = null
    var accountNumber: String? = null
    var bankCode: String? = null
    var forexBank: Boolean = false
}

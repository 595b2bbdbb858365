/*
 * Mutable holder for an account name validation result, covering bank, user details, rejection
 * code and virtual account data.
 */
package com.pellator.domain.model.userBankAccount

class AccountNameValidationResponse {
    var bank: Bank? = null
    var irisResult: IrisResult? = null
    var rejectionCode: String? = null
    var userDetails: UserDetails? = null
    var validationStatus: Boolean? = null
    var virtualAccountName: String? = null
    /**
     * Every other field starts null, but this flag starts false.
     */
    var virtualAccountStatus: Boolean = false
}

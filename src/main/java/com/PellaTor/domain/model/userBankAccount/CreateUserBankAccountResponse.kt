/*
 * Carries the created UserBank, which is null when the response is built with no arguments.
 */
package com.pellator.domain.model.userBankAccount

data class CreateUserBankAccountResponse(
    var userBank: UserBank? = null
)

/*
 * Holds a delete result whose success flag is false unless set.
 */
package com.pellator.domain.model.userBankAccount

data class DeleteUserBankResponse(
        var success:Boolean = false
)

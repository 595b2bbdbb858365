package com.pellator.domain.model.userBankAccount

/**
 * userBanks is null when unset, which callers must treat apart from an empty list.
 */
data class UserBankAccountResponse(
        var userBanks:List<UserBank>? = null
)

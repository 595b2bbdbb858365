package com.pellator.domain.model.userBankAccount

/**
 * userBanks is null when unset, which callers must treat apart from an empty list.
 */
data class UserBankAccountResponse @JvmOverloads constructor(
        var userBanks:List<UserBank>? = null,
        /** The investor profile that goes with the user's fund bank accounts. */
        var riskProfile: RiskProfile? = null
) {
    data class RiskProfile(var risk: String? = null)
}

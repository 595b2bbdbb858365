/*
 * Turns the account list from WalletViewModel.getUserBankAccount into a filtered list and
 * publishes it in userBankAccountsState; errors go to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse
import io.reactivex.observers.DisposableSingleObserver

class GetUserBankAccountObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<UserBankAccountResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.userBankAccountsState)
    }

    override fun onSuccess(t: UserBankAccountResponse) {
        val userBanks = arrayListOf<UserBank>()

        t.userBanks?.let {
            if (it.isNotEmpty()) {
                it.forEach { userBank ->
                    if (!userBank.forexBank) {
                        userBanks.add(userBank)
                    }
                }
                // The default UserBank() is inserted at index 0 whenever the response list was
                // non-empty, even if every entry was forex. Example: [a, forex b, c] becomes
                // [UserBank(), a, c]; a null or empty list publishes an empty list.
                userBanks.add(0, UserBank())
            }
        }
        viewModel.userBankAccountsState.value = UIState.Success(userBanks)
    }

}

/*
 * Loads bank accounts, UserKyc1And2 data and mutual fund accounts for the bank list, and can add a
 * fund bank account. Each of these goes through a use case whose result a dedicated observer
 * writes into one LiveData field. Every method builds a new single-use observer, and all failures
 * share the errors field, so the last failing request decides its value. No call depends on
 * another, so they may be started in any order.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse
import com.pellator.domain.model.userProfile.UserKyc1And2
import com.pellator.domain.usecases.bank.AddMutualFundBankAccountUseCase
import com.pellator.domain.usecases.bank.GetMutualFundBankUseCase
import com.pellator.domain.usecases.bank.GetUserBankAccountUseCase
import com.pellator.domain.usecases.user.GetUserKyc1And2UseCase

class BankListViewModel(private val getUserBankAccountUseCase: GetUserBankAccountUseCase, private val addUserFundBankAccountsUseCase: AddMutualFundBankAccountUseCase, private val getUserKyc1And2UseCase: GetUserKyc1And2UseCase,
                        private val getMutualFundUseCase: GetMutualFundBankUseCase)
    : BaseViewModel<Any>(){

    /**
     * Shared by all four requests; a watcher sees only the most recent failure.
     */
    val errors: MutableLiveData<ErrorModel> = MutableLiveData()
    val userBankAccountResponse: MutableLiveData<UserBankAccountResponse> = MutableLiveData()
    val userMutualFundAccounts: MutableLiveData<List<UserBank>> = MutableLiveData()
    /**
     * Kept separate from userMutualFundAccounts, so a watcher can tell the result of an add from a
     * plain fetch.
     */
    val addedMutualFundBanks: MutableLiveData<List<UserBank>> = MutableLiveData()
    val userKyc1And2 : MutableLiveData<UserKyc1And2> = MutableLiveData()

    fun getUserBankAccounts() {
        getUserBankAccountUseCase.execute(BankListUserBankAccountsObserver(this), GetUserBankAccountUseCase.Params.create())
    }

    /**
     * The result goes to userKyc1And2, not to a field named after this method.
     */
    fun getData() {
        getUserKyc1And2UseCase.execute(BankListDataObserver(this), GetUserKyc1And2UseCase.Params.create())
    }

    fun getUserMutualFundAccount() {
        getMutualFundUseCase.execute(BankListUserMutualFundAccountObserver(this), GetMutualFundBankUseCase.Params.create())
    }

    fun addUserFundBank(request: FundDefaultBankAddRequest) {
        addUserFundBankAccountsUseCase.execute(BankListAddUserFundBankObserver(this), AddMutualFundBankAccountUseCase.Params(request))
    }
}
